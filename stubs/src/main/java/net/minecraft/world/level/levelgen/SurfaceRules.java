// Stand-in for Minecraft's net.minecraft.world.level.levelgen.SurfaceRules (rules are kept as plain data; not evaluated).
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class SurfaceRules {
    /**
     * StoneDepthCheck keeps only the side; Minecraft's also holds an offset, a surface-depth flag
     * and a secondary depth range.
     */
    public static final ConditionSource ON_FLOOR = new StoneDepthCheck(false);
    public static final ConditionSource ON_CEILING = new StoneDepthCheck(true);

    public interface RuleSource {}

    public interface ConditionSource {}

    public record StateRule(BlockState state) implements RuleSource {}
    public record SequenceRule(List<RuleSource> sequence) implements RuleSource {}
    public record TestRule(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {}
    public record StoneDepthCheck(boolean ceiling) implements ConditionSource {}
    public record YConditionSource(VerticalAnchor anchor, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {}
    public record Hole() implements ConditionSource {}
    public record NoiseThresholdConditionSource(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold) implements ConditionSource {}
    public record VerticalGradientConditionSource(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove) implements ConditionSource {}
    public record NotConditionSource(ConditionSource target) implements ConditionSource {}
    public record BiomeConditionSource(List<ResourceKey<Biome>> biomes) implements ConditionSource {}

    public static RuleSource state(BlockState state) { return new StateRule(state); }
    public static RuleSource sequence(RuleSource... rules) { return new SequenceRule(List.of(rules)); }
    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) { return new TestRule(condition, rule); }
    public static ConditionSource yStartCheck(VerticalAnchor anchor, int multiplier) { return new YConditionSource(anchor, multiplier, true); }
    public static ConditionSource yBlockCheck(VerticalAnchor anchor, int multiplier) { return new YConditionSource(anchor, multiplier, false); }
    public static ConditionSource hole() { return new Hole(); }
    public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold) { return new NoiseThresholdConditionSource(noise, minThreshold); }
    public static ConditionSource verticalGradient(String name, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove) { return new VerticalGradientConditionSource(name, trueAtAndBelow, falseAtAndAbove); }
    public static ConditionSource not(ConditionSource target) { return new NotConditionSource(target); }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) { return new BiomeConditionSource(List.of(biomes)); }
}
