/*
 * Scatters crystal clusters and buds around an origin by making 128 random placement attempts
 * inside a 7x7x7 cube centred on it. Each attempt picks a growth stage from the configuration and
 * gives it a random facing. It keeps the block only where the spot is empty, the state can survive
 * there, and the block behind it is not tagged as a growth blocker.
 */
package net.telnedex.magmaticfireflies.world.features;

import com.mojang.serialization.Codec;

import net.telnedex.magmaticfireflies.init.ModTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class SmallClusterFeature extends Feature<SmallClusterConfiguration> {

	public SmallClusterFeature(Codec<SmallClusterConfiguration> deserializer) {
		super(deserializer);
	}

	@Override
	public boolean place(FeaturePlaceContext<SmallClusterConfiguration> context) {
		SmallClusterConfiguration config = context.config();
		BlockPos pos = context.origin();
		WorldGenLevel worldGenLevel = context.level();
		RandomSource random = context.random();
		int placedCount = 0;

		for (int i = 0; i < 128; i++) {
			BlockState clusterState;

			// Of the six outcomes, 0, 1 and 3 each pick one stage, while 2, 4 and 5 fall to the
			// default, so large buds come up about half the time.
			switch (random.nextInt(6)) {
				case 0:
					// 0 is small
					clusterState = config.smallBud().getState(worldGenLevel, random, pos);
					break;
				case 1:
					// 1 is medium
					clusterState = config.mediumBud().getState(worldGenLevel, random, pos);
					break;
				case 3:
					clusterState = config.cluster().getState(worldGenLevel, random, pos);
					break;
				default:
					// default is large
					clusterState = config.largeBud().getState(worldGenLevel, random, pos);
					break;
			}

			// If the rolled provider yields air for this stage, the full cluster state is used
			// instead.
			if (clusterState.is(Blocks.AIR)) {
				clusterState = config.cluster().getState(worldGenLevel, random, pos);
			}

			if (!clusterState.getBlock().getStateDefinition().getProperties().contains(BlockStateProperties.FACING)) {
				throw new IllegalArgumentException(clusterState.getBlock() + " does not have " + BlockStateProperties.FACING);
			}

			Direction direction = Direction.getRandom(random);
			BlockState clusterStateWithFacing = clusterState.setValue(BlockStateProperties.FACING, direction);
			// Each axis offset is the difference of two values in 0..3. That gives -3 to 3, with 0
			// most likely (4 of 16 pairs) and ±3 least likely (1 of 16 each).
			BlockPos placePos = pos.offset(
					random.nextInt(4) - random.nextInt(4),
					random.nextInt(4) - random.nextInt(4),
					random.nextInt(4) - random.nextInt(4)
			);

			// The block opposite the facing is the one the crystal grows from, and a tagged
			// blocker stops placement even where canSurvive allows it.
			if (
					worldGenLevel.isEmptyBlock(placePos) &&
							clusterStateWithFacing.canSurvive(worldGenLevel, placePos) &&
							!worldGenLevel.getBlockState(placePos.relative(direction.getOpposite())).is(ModTags.Blocks.CRYSTAL_GROW_BLOCKER)
			) {
				worldGenLevel.setBlock(placePos, clusterStateWithFacing, Block.UPDATE_CLIENTS);
				placedCount++;
			}
		}

		// Blocks from earlier attempts stay even when this returns false; the result only reports
		// whether more than 10 of the 128 attempts succeeded.
		return placedCount > 10;
	}

}
