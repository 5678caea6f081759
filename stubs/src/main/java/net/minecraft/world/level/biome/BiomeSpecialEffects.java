// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSpecialEffects.
package net.minecraft.world.level.biome;

public record BiomeSpecialEffects(int waterColor) {
    public static class Builder {
        private int waterColor;

        public Builder waterColor(int color) { waterColor = color; return this; }
        public BiomeSpecialEffects build() { return new BiomeSpecialEffects(waterColor); }
    }
}
