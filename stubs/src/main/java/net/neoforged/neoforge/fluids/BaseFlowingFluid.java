// Stand-in for NeoForge's net.neoforged.neoforge.fluids.BaseFlowingFluid: a fluid whose source, flowing form and block come from suppliers.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class BaseFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected BaseFlowingFluid(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Fluid getFlowing() {
        return properties.flowing.get();
    }

    @Override
    public Fluid getSource() {
        return properties.still.get();
    }

    @Override
    public FluidType getFluidType() {
        return properties.fluidType.get();
    }

    @Override
    public Item getBucket() {
        // If bucket(...) was never called this throws a NullPointerException, where NeoForge
        // returns the air item.
        return properties.bucket.get();
    }

    @Override
    public int getTickDelay(LevelReader level) {
        return properties.tickRate;
    }

    @Override
    protected int getDropOff(LevelReader level) {
        return properties.levelDecreasePerBlock;
    }

    @Override
    protected BlockState createLegacyBlock(FluidState state) {
        // If block(...) was never called this throws a NullPointerException, where NeoForge gives
        // an air block state.
        return liquidBlockState(properties.block.get(), state);
    }

    public static class Flowing extends BaseFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }

        @Override
        protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.createFluidStateDefinition(builder);
            builder.add(LEVEL);
        }

        @Override
        public boolean isSource(FluidState state) {
            return false;
        }

        @Override
        public int getAmount(FluidState state) {
            return state.getValue(LEVEL);
        }
    }

    public static class Source extends BaseFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }

        @Override
        public boolean isSource(FluidState state) {
            return true;
        }

        @Override
        public int getAmount(FluidState state) {
            return 8;
        }
    }

    public static class Properties {
        private final Supplier<FluidType> fluidType;
        private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends LiquidBlock> block;
        private Supplier<? extends Item> bucket;
        private int levelDecreasePerBlock = 1, tickRate = 5;

        public Properties(Supplier<FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties block(Supplier<? extends LiquidBlock> block) {
            this.block = block;
            return this;
        }

        public Properties bucket(Supplier<? extends Item> bucket) {
            this.bucket = bucket;
            return this;
        }
    }
}
