// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidType;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
        @Override public boolean isEmpty() { return true; }
        @Override public FluidType getFluidType() { return NeoForgeMod.EMPTY_TYPE.value(); }
        @Override public boolean isSource(FluidState state) { return false; }
        @Override public int getAmount(FluidState state) { return 0; }
        @Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
    });
    public static final FlowingFluid WATER = register("water", new Liquid(false));
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new FlowingLiquid(false));
    public static final FlowingFluid LAVA = register("lava", new Liquid(true));
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new FlowingLiquid(true));

    private static <T extends Fluid> T register(String name, T fluid) {
        return Registry.register(BuiltInRegistries.FLUID, Identifier.withDefaultNamespace(name), fluid);
    }

    /** Water and lava: the source has no LEVEL property, the flowing one has. */
    private static class Liquid extends FlowingFluid {
        private final boolean lava;

        /**
         * Neither water nor lava overrides getBucket, so both give air here, unlike Minecraft's
         * water and lava buckets.
         */
        Liquid(boolean lava) { this.lava = lava; }

        @Override public Fluid getSource() { return lava ? LAVA : WATER; }
        @Override public Fluid getFlowing() { return lava ? FLOWING_LAVA : FLOWING_WATER; }
        @Override public FluidType getFluidType() { return (lava ? NeoForgeMod.LAVA_TYPE : NeoForgeMod.WATER_TYPE).value(); }
        @Override public boolean isSource(FluidState state) { return !state.hasProperty(LEVEL); }
        @Override public int getAmount(FluidState state) { return isSource(state) ? 8 : state.getValue(LEVEL); }
        /**
         * Lava waits 30 ticks in every dimension here; Minecraft's lava waits 10 in ultra-warm
         * dimensions.
         */
        @Override public int getTickDelay(LevelReader level) { return lava ? 30 : 5; }
        /**
         * Lava loses 2 per block everywhere here; Minecraft's loses 1 in ultra-warm dimensions.
         */
        @Override protected int getDropOff(LevelReader level) { return lava ? 2 : 1; }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return liquidBlockState((LiquidBlock) (lava ? Blocks.LAVA : Blocks.WATER), state);
        }
    }

    private static final class FlowingLiquid extends Liquid {
        FlowingLiquid(boolean lava) { super(lava); }

        @Override
        protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.createFluidStateDefinition(builder);
            builder.add(LEVEL);
        }
    }
}
