// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.fluids.FluidType;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Fluid getType() { return owner; }

    public FluidType getFluidType() { return owner.getFluidType(); }

    public boolean isEmpty() { return owner.isEmpty(); }

    public boolean isSource() { return owner.isSource(this); }

    public int getAmount() { return owner.getAmount(this); }

    public float getHeight(BlockGetter level, BlockPos pos) { return owner.getHeight(this, level, pos); }

    public boolean is(Fluid fluid) { return owner == fluid; }

    public boolean is(TagKey<Fluid> tag) { return owner.builtInRegistryHolder().is(tag); }

    public BlockState createLegacyBlock() { return owner.createLegacyBlock(this); }

    public void tick(ServerLevel level, BlockPos pos, BlockState blockState) { owner.tick(level, pos, blockState, this); }
}
