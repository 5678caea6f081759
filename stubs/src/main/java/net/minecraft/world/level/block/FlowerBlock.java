// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
    /**
     * The stew effect and its duration are dropped here, while Minecraft's flower keeps them for
     * suspicious stew.
     */
    public FlowerBlock(Holder<MobEffect> suspiciousStewEffect, float effectSeconds, Properties properties) {
        super(properties);
    }
}
