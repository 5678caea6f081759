// Stand-in for Minecraft's net.minecraft.world.level.levelgen.GenerationStep.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration { LAKES, SURFACE_STRUCTURES, UNDERGROUND_DECORATION, VEGETAL_DECORATION }
}
