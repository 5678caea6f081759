/*
 * Builds the Nether surface rule tree. It places bedrock at the floor and roof, netherrack under
 * the roof and as the fallback, and lava in low holes. In the Mauveine forest it places either
 * palistrom wart blocks or a nylium variant, depending on whether a surface is a floor, a ceiling
 * or both. The leaf rule sources are static fields, built once and shared by every call to
 * makeNetherRules.
 */
package net.telnedex.magmaticfireflies.world.biome;

import net.telnedex.magmaticfireflies.blocks.mauveine.MauveineNyliumBlock;
import net.telnedex.magmaticfireflies.init.ModBiomes;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class ModSurfaceRuleData {
    /**
     * The static initialisers call ModBlocks.PALISTROM_WART_BLOCK.get() and the
     * MauveineNyliumBlock state getters when the class loads, so those must already return valid
     * values by then.
     */
    private static final SurfaceRules.RuleSource NETHERRACK = makeStateRule(Blocks.NETHERRACK);
    private static final SurfaceRules.RuleSource MAUVEINE_NYLIUM_TOP = SurfaceRules.state(MauveineNyliumBlock.getTopNyliumState());
    private static final SurfaceRules.RuleSource MAUVEINE_NYLIUM_BOTTOM = SurfaceRules.state(MauveineNyliumBlock.getBottomNyliumState());
    private static final SurfaceRules.RuleSource MAUVEINE_NYLIUM_MIDDLE = SurfaceRules.state(MauveineNyliumBlock.getMiddleNyliumState());
    private static final SurfaceRules.RuleSource PALISTROM_WART_BLOCK = makeStateRule(ModBlocks.PALISTROM_WART_BLOCK.get());
    private static final SurfaceRules.RuleSource BEDROCK = makeStateRule(Blocks.BEDROCK);
    private static final SurfaceRules.RuleSource LAVA = makeStateRule(Blocks.LAVA);

    public static SurfaceRules.RuleSource makeNetherRules() {
        // With a surface depth multiplier of 0, the threshold stays fixed at y 30.
        SurfaceRules.ConditionSource isAbove31 = SurfaceRules.yStartCheck(VerticalAnchor.absolute(30), 0);
        // Passes at or above y 32; its negation below marks positions under 32, where holes get
        // lava.
        SurfaceRules.ConditionSource is32 = SurfaceRules.yBlockCheck(VerticalAnchor.absolute(32), 0);
        SurfaceRules.ConditionSource isHole = SurfaceRules.hole();

        // Noise conditions pass when the sampled noise is at or above the given minimum. So
        // not(netherrack) keeps Mauveine surfaces where netherrack noise is below 0.54, and wart
        // blocks need nether-wart noise of at least 1.17.
        SurfaceRules.ConditionSource netherrack = SurfaceRules.noiseCondition(Noises.NETHERRACK, 0.54D);
        SurfaceRules.ConditionSource noiseConditionNetherWart = SurfaceRules.noiseCondition(Noises.NETHER_WART, 1.17D);
        // Passes within five blocks of the top of the world. The bedrock rules run earlier, so
        // this only fills what the roof gradient left.
        SurfaceRules.ConditionSource isTop5Blocks = SurfaceRules.yBlockCheck(VerticalAnchor.belowTop(5), 0);

        // The sequence uses the first rule that yields a state, so order matters: bedrock, then
        // the top band, then floor rules, then ceiling rules, with netherrack for anything left. A
        // floor that is also a ceiling is tested first and yields the middle nylium, a plain floor
        // yields the top nylium, and a plain ceiling yields the bottom nylium. In each case wart
        // blocks win where their noise passes, and a position whose nested rule yields nothing
        // falls through to the next rule. The roof uses not() on a gradient that is true low and
        // false high, so bedrock appears near the top.
        return SurfaceRules.sequence(
                //Bedrock floor and roof
                SurfaceRules.ifTrue(SurfaceRules.verticalGradient("bedrock_floor", VerticalAnchor.bottom(), VerticalAnchor.aboveBottom(5)), BEDROCK),
                SurfaceRules.ifTrue(SurfaceRules.not(SurfaceRules.verticalGradient("bedrock_roof", VerticalAnchor.belowTop(5), VerticalAnchor.top())), BEDROCK),
                // Netherrack in the top five blocks below the roof
                SurfaceRules.ifTrue(isTop5Blocks, NETHERRACK),
                // Option one: the floor
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.sequence(
                        // Floor that is also a ceiling
                        SurfaceRules.ifTrue(SurfaceRules.ON_CEILING,
                                SurfaceRules.sequence(
                                        //Lava in holes below level 32
                                        SurfaceRules.ifTrue(SurfaceRules.not(is32), SurfaceRules.ifTrue(isHole, LAVA)),
                                        //In the Mauveine forest put wart blocks or nylium
                                        SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.MAUVEINE_FOREST),
                                                SurfaceRules.ifTrue(SurfaceRules.not(netherrack),
                                                        SurfaceRules.ifTrue(isAbove31,
                                                                SurfaceRules.sequence(
                                                                        SurfaceRules.ifTrue(noiseConditionNetherWart, PALISTROM_WART_BLOCK), MAUVEINE_NYLIUM_MIDDLE
                                                                ))))
                                )),
                        SurfaceRules.ifTrue(SurfaceRules.not(is32), SurfaceRules.ifTrue(isHole, LAVA)),
                        SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.MAUVEINE_FOREST),
                                SurfaceRules.ifTrue(SurfaceRules.not(netherrack),
                                        SurfaceRules.ifTrue(isAbove31,
                                                SurfaceRules.sequence(
                                                        SurfaceRules.ifTrue(noiseConditionNetherWart, PALISTROM_WART_BLOCK), MAUVEINE_NYLIUM_TOP
                                                ))))
                )),
                // Option two: The true ceiling
                SurfaceRules.ifTrue(SurfaceRules.ON_CEILING,
                        SurfaceRules.sequence(
                                SurfaceRules.ifTrue(SurfaceRules.not(is32), SurfaceRules.ifTrue(isHole, LAVA)),
                                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.MAUVEINE_FOREST),
                                        SurfaceRules.ifTrue(SurfaceRules.not(netherrack),
                                                SurfaceRules.ifTrue(isAbove31,
                                                        SurfaceRules.sequence(
                                                                SurfaceRules.ifTrue(noiseConditionNetherWart, PALISTROM_WART_BLOCK), MAUVEINE_NYLIUM_BOTTOM
                                                        ))))
                        )),
                NETHERRACK
        );
    }

    private static SurfaceRules.RuleSource makeStateRule(Block block) {
        return SurfaceRules.state(block.defaultBlockState());
    }
}
