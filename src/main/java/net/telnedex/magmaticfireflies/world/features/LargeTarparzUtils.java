package net.telnedex.magmaticfireflies.world.features;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**Shape and placement helpers of {@link LargeTarparzFeature}: tarparz columns grow in air or (boiling) water and root in netherrack or mauveine nylium.*/
final class LargeTarparzUtils {

    private LargeTarparzUtils() {}

    /**Height of the column at a distance {@code radius} from its centre; the shape narrows towards the tip.*/
    static double getTarparzHeight(double radius, double maxRadius, double scale, double minRadius) {
        // Clamping to minRadius keeps relative above 0 when minRadius is positive, so the log
        // never reaches negative infinity. At radius == maxRadius, relative is 0.384.
        double relative = Math.max(radius, minRadius) / maxRadius * 0.384;
        // At relative 0.384 this is about 0.209 - 0.528 + 0.319 ≈ 0, so the height falls to zero
        // at the column's edge.
        double shape = 0.75 * Math.pow(relative, 4.0 / 3.0) - Math.pow(relative, 2.0 / 3.0) - Math.log(relative) / 3.0;
        // Negative shape beyond the edge becomes 0. Dividing by 0.384 and multiplying by maxRadius
        // gives a height in the same units as the radius.
        return Math.max(scale * shape, 0.0) / 0.384 * maxRadius;
    }

    /**Whether the centre and a ring of the given radius around it are all solid ground.*/
    static boolean isCircleMostlyEmbeddedInStone(WorldGenLevel level, BlockPos center, int radius) {
        // A centre that is air or fluid fails at once, before any ring sample.
        if (isEmptyOrWaterOrLava(level, center)) return false;
        // The step 6 / radius gives about one sample per radian at radius 6. At radius 0 the step
        // is infinite, so only angle 0, the centre itself, is checked.
        for (float angle = 0.0F; angle < (float) (Math.PI * 2); angle += 6.0F / radius) {
            // The int casts truncate toward zero, so ring samples sit slightly inside the true
            // circle.
            if (isEmptyOrWaterOrLava(level, center.offset((int) (Mth.cos(angle) * radius), 0, (int) (Mth.sin(angle) * radius)))) return false;
        }
        return true;
    }

    static boolean isEmptyOrWater(LevelAccessor level, BlockPos pos) {
        return isEmptyOrWater(level.getBlockState(pos));
    }

    static boolean isEmptyOrWaterOrLava(LevelAccessor level, BlockPos pos) {
        return isEmptyOrWaterOrLava(level.getBlockState(pos));
    }

    static boolean isEmptyOrWater(BlockState state) {
        return state.isAir() || state.is(Blocks.WATER) || state.is(ModFluids.BOILING_WATER_LIQUID_BLOCK.get());
    }

    static boolean isEmptyOrWaterOrLava(BlockState state) {
        // Lava counts as empty here, so a ring touching lava is not embedded.
        return isEmptyOrWater(state) || state.is(Blocks.LAVA);
    }

    static boolean isTarparzBaseOrLava(BlockState state) {
        // Lava counts as a valid base, unlike in the embedding check.
        return state.is(Blocks.NETHERRACK) || state.is(ModBlocks.MAUVEINE_NYLIUM.get()) || state.is(Blocks.LAVA);
    }
}
