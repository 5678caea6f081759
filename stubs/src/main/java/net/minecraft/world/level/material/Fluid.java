// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Fluid {
    protected final StateDefinition<Fluid, FluidState> stateDefinition;
    private FluidState defaultFluidState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
        createFluidStateDefinition(builder);
        this.stateDefinition = builder.create(FluidState::new);
        registerDefaultState(stateDefinition.any());
    }

    protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {}

    protected final void registerDefaultState(FluidState state) { this.defaultFluidState = state; }

    public final FluidState defaultFluidState() { return defaultFluidState; }

    public Holder<Fluid> builtInRegistryHolder() { return BuiltInRegistries.FLUID.wrapAsHolder(this); }

    public boolean isEmpty() { return false; }

    public boolean isSame(Fluid fluid) { return fluid == this; }

    /**
     * Every fluid gets 5 unless it overrides this; in Minecraft each fluid supplies its own delay.
     */
    public int getTickDelay(LevelReader level) { return 5; }

    /**
     * Air unless overridden, where Minecraft makes each fluid supply its bucket.
     */
    public Item getBucket() { return Items.AIR; }

    public abstract FluidType getFluidType();

    public abstract boolean isSource(FluidState state);

    public abstract int getAmount(FluidState state);

    protected abstract BlockState createLegacyBlock(FluidState state);

    public float getOwnHeight(FluidState state) { return state.getAmount() / 9.0F; }

    public float getHeight(FluidState state, BlockGetter level, BlockPos pos) {
        return isSame(level.getFluidState(pos.above()).getType()) ? 1.0F : getOwnHeight(state);
    }

    protected void animateTick(Level level, BlockPos pos, FluidState state, RandomSource random) {}

    protected void tick(ServerLevel level, BlockPos pos, BlockState blockState, FluidState fluidState) {}

    @Override
    public String toString() {
        return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}";
    }
}
