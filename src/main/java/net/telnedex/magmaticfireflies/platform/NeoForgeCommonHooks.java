/*
 * Answers cross-platform gameplay hooks using NeoForge: two checks test a living entity's
 * surroundings against the boiling water fluid tag, and three methods pass crop growth and tree
 * feature growth through NeoForge's event hooks. The fluid checks read the level's fluid state at
 * block positions derived from the entity, while the growth methods reduce event outcomes to plain
 * booleans or simply fire the event.
 */
package net.telnedex.magmaticfireflies.platform;

import net.telnedex.magmaticfireflies.init.ModTags;
import net.telnedex.magmaticfireflies.platform.services.ICommonHooks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.level.BlockGrowFeatureEvent;

import org.jspecify.annotations.Nullable;

public class NeoForgeCommonHooks implements ICommonHooks {
    @Override
    public boolean inBoilingWater(LivingEntity livingEntity) {
        FluidState fluidState = livingEntity.level().getFluidState(livingEntity.blockPosition());
        if (fluidState.is(ModTags.Fluids.BOILING_WATER)) {
            return true;
        }
        // Checking the block above as well catches an entity whose feet block lacks boiling water
        // but whose body is in it, e.g. feet at y=64 in air with boiling water at y=65 returns
        // true.
        FluidState fluidStateAbove = livingEntity.level().getFluidState(livingEntity.blockPosition().above());
        return fluidStateAbove.is(ModTags.Fluids.BOILING_WATER);
    }

    @Override
    public boolean submergedInBoilingWater(LivingEntity livingEntity) {
        int eyeBlockX = livingEntity.getBlockX();
        double eyeY = livingEntity.getEyeY();
        int eyeBlockZ = livingEntity.getBlockZ();
        // Uses the feet block's X and Z with the eye height for Y, so the position is the block
        // containing the eyes.
        BlockPos pos = BlockPos.containing(eyeBlockX, eyeY, eyeBlockZ);
        FluidState fluidState = livingEntity.level().getFluidState(pos);
        if (!fluidState.isEmpty() && fluidState.is(ModTags.Fluids.BOILING_WATER)) {
            // Counts only when the fluid surface reaches the eyes: with the eye block at y=70,
            // eyeY=70.6 and a fluid height of 0.5, 70.5 is below 70.6, so the entity is not
            // submerged.
            return pos.getY() + fluidState.getHeight(livingEntity.level(), pos) >= eyeY;
        }
        return false;
    }

    @Override
    public boolean fireBlockGrowFeature(LevelAccessor level, RandomSource rand, BlockPos pos, @Nullable Holder<ConfiguredFeature<?, ?>> holder) {
        BlockGrowFeatureEvent event = EventHooks.fireBlockGrowFeature(level, rand, pos, holder);
        // Returns true when growth may proceed; a canceled event yields false.
        return !event.isCanceled();
    }

    @Override
    public boolean canCropGrow(Level level, BlockPos pos, BlockState state, boolean def) {
        return CommonHooks.canCropGrow(level, pos, state, def);
    }

    @Override
    public void fireCropGrowPost(Level level, BlockPos pos, BlockState state) {
        CommonHooks.fireCropGrowPost(level, pos, state);
    }
}
