// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect (a kind of status effect with a colour).
package net.minecraft.world.effect;

public class MobEffect {
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        // The category is ignored here; the game keeps it.
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
