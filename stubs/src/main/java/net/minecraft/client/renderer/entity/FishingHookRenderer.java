// Stand-in for Minecraft's net.minecraft.client.renderer.entity.FishingHookRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;

public class FishingHookRenderer {
    public static HumanoidArm getHoldingArm(Player player) {
        return player.getMainHandItem().getItem() instanceof FishingRodItem ? player.getMainArm() : player.getMainArm().getOpposite();
    }
}
