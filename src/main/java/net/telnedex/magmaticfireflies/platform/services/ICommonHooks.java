/*
 * Supplies default hook points for boiling-water checks and for feature and crop growth, which
 * implementations can override.
 */
package net.telnedex.magmaticfireflies.platform.services;

import net.telnedex.magmaticfireflies.init.ModTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jspecify.annotations.Nullable;

public interface ICommonHooks {
    default boolean inBoilingWater(LivingEntity livingEntity) {
        // Any fluid height above zero counts, so touching boiling water is enough;
        // submergedInBoilingWater instead needs the eyes to be inside it.
        return livingEntity.getFluidHeight(ModTags.Fluids.BOILING_WATER) > 0;
    }

    default boolean submergedInBoilingWater(LivingEntity livingEntity) {
        return livingEntity.isEyeInFluid(ModTags.Fluids.BOILING_WATER);
    }

    default boolean fireBlockGrowFeature(final LevelAccessor level, final RandomSource rand, final BlockPos pos, final @Nullable Holder<ConfiguredFeature<?, ?>> holder) {
        // Returns true for any input, including a null holder.
        return true;
    }

    default boolean canCropGrow(final Level level, final BlockPos pos, final BlockState state, final boolean def) {
        // Passes the caller's own def value back unchanged; fireCropGrowPost likewise does nothing
        // by default.
        return def;
    }

    default void fireCropGrowPost(final Level level, final BlockPos pos, final BlockState state) {}
}
