/*
 * Holds per-frame firefly data copied from the entity and derives the glow tint from it. The
 * nested Access record adapts this state to MagmaticFireflyAccess, so calls made through that
 * interface write straight into these fields.
 */
package net.telnedex.magmaticfireflies.entities.client.magmaticfirefly;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyAccess;
import net.minecraft.client.color.ColorLerper;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

public class MagmaticFireflyRenderState extends LivingEntityRenderState {
    public boolean isOnGround;
    public int color;
    public boolean isJeb;
    public boolean isPowered;
    public float fossilization;
    public float wingPhase;

    private int getGlowColor() {
        return isJeb ? ColorLerper.getLerpedColor(ColorLerper.Type.SHEEP, this.ageInTicks) : this.color;
    }

    /**
     * Fossilization is scaled by 1.5 and clamped. For example, 0.4 gives a gray blend of 0.6, and
     * any value of about 0.667 or more gives full gray. Alpha is 143 while invisible and 255
     * otherwise.
     */
    public int getColorAdjusted() {
        return ARGB.color(this.isInvisible ? 143 : 255, toGray(getGlowColor(), Mth.clamp(fossilization * 1.5f, 0, 1)));
    }

    /**
     * Blends each channel toward the luma gray, weighted 0.299/0.587/0.114, by t. The input alpha
     * is dropped and the result has alpha 0, so callers must add alpha. For example, red 0xFF0000
     * gives gray 76; at t=1 that is 0x4C4C4C, and at t=0.5 red drops to 165.
     */
    public static int toGray(int argb, float t) {
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;

        int gray = (int)(0.299f * r + 0.587f * g + 0.114f * b);

        int newR = (int)(r + (gray - r) * t);
        int newG = (int)(g + (gray - g) * t);
        int newB = (int)(b + (gray - b) * t);

        return (newR << 16) | (newG << 8) | newB;
    }

    /**
     * Each call wraps this same state, so writes through the returned access change this object.
     */
    public MagmaticFireflyAccess getAccess() {
        return new MagmaticFireflyRenderState.Access(this);
    }

    /**
     * heal has no effect on the state, and useItemStack returns its stack unchanged. increaseSize
     * adds 0.5 to scale and always reports success.
     */
    private record Access(MagmaticFireflyRenderState renderState) implements MagmaticFireflyAccess {
        public ItemStack useItemStack(ItemStack stack) {
            return stack;
        }

        public void setColor(int color) {
            this.renderState.color = color;
        }

        public void heal(float value) {
        }

        public void addEffect(MobEffectInstance mobEffectInstance) {
            if (mobEffectInstance.is(MobEffects.INVISIBILITY)) {
                this.renderState.isInvisible = true;
            }
        }

        public void setPowered(boolean powered) {
            this.renderState.isPowered = true;
        }

        @Override
        public void startFossilization(int duration) {
            renderState.fossilization = 0.9f;
        }

        @Override
        public boolean increaseSize() {
            renderState.scale += 0.5f;
            return true;
        }
    }
}
