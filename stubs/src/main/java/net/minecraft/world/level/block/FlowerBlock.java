// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
    private final Holder<MobEffect> suspiciousStewEffect;
    private final int effectSeconds;

    public FlowerBlock(Holder<MobEffect> suspiciousStewEffect, float effectSeconds, Properties properties) {
        super(properties);
        this.suspiciousStewEffect = suspiciousStewEffect;
        this.effectSeconds = (int) effectSeconds;
    }

    public Holder<MobEffect> getSuspiciousStewEffect() { return suspiciousStewEffect; }

    public int getEffectDuration() { return effectSeconds * 20; }
}
