/*
 * Tracks a per-player heat value kept by the attachment handler. tickPlayer picks a heating rate
 * from contact with boiling water, and tickInCauldron picks one from the cauldron's fill level.
 * Both feed into tick, which scales the rise by heat resistance, cools the player when no source
 * applies, and deals damage above fixed thresholds. Immunity resets heat to zero.
 */
package net.telnedex.magmaticfireflies.fluids;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.init.ModAttributes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

public final class Heat {

    public static final double MAX_HEAT_RESISTANCE = 10D;
    /**
     * Heat stops rising once it passes 1020, so the divide by 4 in getHeatColor maps it onto
     * 0..255, clamped.
     */
    public static final int MAX_HEAT = 255 * 4;
    public static final int MIN_HEAT_FOR_DAMAGE = 800;
    public static final int MIN_HEAT_FOR_FIRE_DAMAGE = 900;

    public static int getHeatColor(Player player) {
        return Math.clamp(
                MagmaticFireflies.ATTACHMENT_HANDLER.getHeat(player) / 4, 0, 255
        );
    }

    public static int getHeat(Player player) {
        return MagmaticFireflies.ATTACHMENT_HANDLER.getHeat(player);
    }

    /**
     * True on multiples of 4, e.g. 8 but not 6.
     */
    public static boolean shouldSync(int heat) {
        return heat % 4 == 0;
    }

    private static void tick(ServerPlayer player, int scale, boolean hurt) {
        int heat = MagmaticFireflies.ATTACHMENT_HANDLER.getHeat(player);
        double heatResistance = player.getAttributeValue(ModAttributes.HEAT_RESISTANCE);
        boolean isImmune = player.fireImmune() || player.hasEffect(MobEffects.FIRE_RESISTANCE) || heatResistance >= MAX_HEAT_RESISTANCE;
        if (isImmune) {
            // Immune players drop straight to zero heat and take no damage; the write is skipped
            // when heat is already zero.
            if (heat != 0) MagmaticFireflies.ATTACHMENT_HANDLER.setHeat(player, 0);
            return;
        }
        if (heatResistance < 0) {
            MagmaticFireflies.ERROR_HANDLER.warn("Heat Resistance cannot be negative");
        }
        if (scale > 0 && heat <= MAX_HEAT) {
            // Resistance shrinks the gain linearly and the cast truncates: resistance 4 with scale
            // 4 gives 2.4 and adds 2; resistance 8 with scale 2 gives 0.4 and adds nothing.
            double amount = ((MAX_HEAT_RESISTANCE - heatResistance) / MAX_HEAT_RESISTANCE) * scale;
            heat += (int) amount;
        } else if (scale <= 0 && heat > 0) {
            // Cooling is a flat 2 per call, and the clamp below keeps heat from going under zero.
            heat -= 2;
        }
        if (heat < 0) {
            heat = 0;
        }
        MagmaticFireflies.ATTACHMENT_HANDLER.setHeat(player, heat);
        // Only the tickPlayer path hurts; above 900 both damage types apply, 2 damage per call in
        // total.
        if (heat > MIN_HEAT_FOR_DAMAGE && hurt) {
            player.hurtServer(player.level(), player.damageSources().hotFloor(), 1);
        }
        if (heat > MIN_HEAT_FOR_FIRE_DAMAGE && hurt) {
            player.hurtServer(player.level(), player.damageSources().inFire(), 1);
        }
    }

    public static void tickPlayer(ServerPlayer player) {
        int scale = 0;
        if (MagmaticFireflies.COMMON_HOOKS.inBoilingWater(player)) {
            if (MagmaticFireflies.COMMON_HOOKS.submergedInBoilingWater(player)) {
                scale = 4;
            } else {
                scale = 2;
            }
            player.clearFreeze();
        }
        tick(player, scale, true);
    }

    public static void tickInCauldron(ServerPlayer player, int level) {
        tick(player, level * 2, false);
    }
}
