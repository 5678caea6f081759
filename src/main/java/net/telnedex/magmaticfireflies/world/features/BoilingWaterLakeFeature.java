package net.telnedex.magmaticfireflies.world.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.telnedex.magmaticfireflies.blocks.shell.ShellBlock;
import net.telnedex.magmaticfireflies.blocks.shell.ShellBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class BoilingWaterLakeFeature extends Feature<BoilingWaterLakeFeature.Configuration> {
	private static final BlockState AIR;

	public static final Codec<Configuration> CODEC = RecordCodecBuilder.create(
		in -> in.group(
			BlockStateProvider.CODEC.fieldOf("fluid").forGetter(Configuration::fluid),
			BlockStateProvider.CODEC.fieldOf("barrier").forGetter(Configuration::barrier),
			BlockStateProvider.CODEC.fieldOf("barrier_top").forGetter(Configuration::barrierTop),
			ShellConfiguration.CODEC.fieldOf("shell_configuration").forGetter(Configuration::shellConfiguration)
		).apply(in, Configuration::new)
	);

	public BoilingWaterLakeFeature(Codec<Configuration> pCodec) {
		super(pCodec);
	}

	/**
	 * Creates a new boiling water lake.
	 * The {@code fluid} is used as the fluid of the lake
	 * The {@code barrier} is used to surround the lake
	 * The {@code barrier_top} is used for the barrier beside the topmost fluid layer
	 * The {@code shell_configuration} is used to configure
	 * how the shells will be placed.
	 * @param context Context, given by the game
	 * @return {@code true} if the generation was successful, {@code false} otherwise
	 */
	public boolean place(FeaturePlaceContext<Configuration> context) {
		BlockPos blockPos = context.origin();
		WorldGenLevel worldGenLevel = context.level();
		RandomSource randomSource = context.random();
		Configuration config = context.config();
		// The grid reaches 4 blocks below the origin, so an origin this close to the world floor
		// is rejected.
		if (blockPos.getY() <= worldGenLevel.getMinY() + 4) {
			return false;
		} else {
			// Grid layer y = 4 sits at the origin's height. Layers 0 to 3 hold fluid and layers 4
			// to 7 are cleared.
			blockPos = blockPos.below(4);
			// 16 x 16 x 8 = 2048 cells, indexed as (x * 16 + z) * 8 + y. For example, cell (1, 2,
			// 3) is at (1 * 16 + 2) * 8 + 3 = 147.
			boolean[] whereToPlaceBlocks = new boolean[2048];
			int ellipsoids = randomSource.nextInt(4) + 4;
			for(int j = 0; j < ellipsoids; ++j) {
				double xLength = randomSource.nextDouble() * 6.0D + 3.0D;
				double yLength = randomSource.nextDouble() * 4.0D + 2.0D;
				double zLength = randomSource.nextDouble() * 6.0D + 3.0D;
				// Keeps each ellipsoid at least one cell from the grid edge. For example, xLength
				// 3 gives a centre between 2.5 and 13.5.
				double xCenter = randomSource.nextDouble() * (16.0D - xLength - 2.0D) + 1.0D + xLength / 2.0D;
				// With yLength 6 the factor is -2, so the centre still ends up between 3 and 5.
				double yCenter = randomSource.nextDouble() * (8.0D - yLength - 4.0D) + 2.0D + yLength / 2.0D;
				double zCenter = randomSource.nextDouble() * (16.0D - zLength - 2.0D) + 1.0D + zLength / 2.0D;
				// The outermost cells are never marked, so every lake cell has a neighbour inside
				// the grid for the border checks.
				for(int x = 1; x < 15; ++x) {
					for(int z = 1; z < 15; ++z) {
						for(int y = 1; y < 7; ++y) {
							double dx = (x - xCenter) / (xLength / 2.0D);
							double dy = (y - yCenter) / (yLength / 2.0D);
							double dz = (z - zCenter) / (zLength / 2.0D);
							double oval = dx*dx + dy*dy + dz*dz;
							if (oval < 1.0D) {
								whereToPlaceBlocks[(x * 16 + z) * 8 + y] = true;
							}
						}
					}
				}
			}

			BlockState fluid = config.fluid().getState(worldGenLevel, randomSource, blockPos);

			for(int x = 0; x < 16; ++x) {
				for(int z = 0; z < 16; ++z) {
					for(int y = 0; y < 8; ++y) {
						// True for an unmarked cell that shares a face with a lake cell.
						boolean bordersLake = !whereToPlaceBlocks[(x * 16 + z) * 8 + y] &&
							(x < 15 && whereToPlaceBlocks[((x + 1) * 16 + z) * 8 + y] ||
							x > 0 && whereToPlaceBlocks[((x - 1) * 16 + z) * 8 + y] ||
							z < 15 && whereToPlaceBlocks[(x * 16 + z + 1) * 8 + y] ||
							z > 0 && whereToPlaceBlocks[(x * 16 + (z - 1)) * 8 + y] ||
							y < 7 && whereToPlaceBlocks[(x * 16 + z) * 8 + y + 1] ||
							y > 0 && whereToPlaceBlocks[(x * 16 + z) * 8 + (y - 1)]);
						if (bordersLake) {
							BlockState toCheck = worldGenLevel.getBlockState(blockPos.offset(x, y, z));
							// All checks finish before anything is written, so a rejected lake
							// leaves the world unchanged. Above the water line the border must be
							// open air.
							if (y >= 4 && !toCheck.isAir()) {
								return false;
							}

							// Below the water line the border must be solid or already this fluid,
							// so the lake cannot leak.
							if (y < 4 && !toCheck.isSolid() && worldGenLevel.getBlockState(blockPos.offset(x, y, z)) != fluid) {
								return false;
							}
						}
					}
				}
			}

			for(int x = 0; x < 16; ++x) {
				for(int z = 0; z < 16; ++z) {
					for(int y = 0; y < 8; ++y) {
						if (whereToPlaceBlocks[(x * 16 + z) * 8 + y]) {
							BlockPos toPlaceAt = blockPos.offset(x, y, z);
							if (this.canReplaceBlock(worldGenLevel.getBlockState(toPlaceAt))) {
								boolean isAboveSeaLine = y >= 4;
								if (isAboveSeaLine) {
									worldGenLevel.setBlock(toPlaceAt, AIR, Block.UPDATE_CLIENTS);
									worldGenLevel.scheduleTick(toPlaceAt, AIR.getBlock(), 0);
									// Lets blocks resting on the cleared cell be updated later.
									markAboveForPostProcessing(worldGenLevel, toPlaceAt);
								} else {
									maybePlaceShell(worldGenLevel, toPlaceAt, fluid, randomSource, config.shellConfiguration());
								}
							}
						}
					}
				}
			}

			// Each state is picked once per lake, so the whole rim uses the same states.
			BlockState barrier = config.barrier().getState(worldGenLevel, randomSource, blockPos);
			BlockState barrierTop = config.barrierTop.getState(worldGenLevel, randomSource, blockPos);
			// An air barrier turns the rim off entirely.
			if (!barrier.isAir()) {
				for(int x = 0; x < 16; ++x) {
					for(int z = 0; z < 16; ++z) {
						for(int y = 0; y < 8; ++y) {
							boolean bordersLake = !whereToPlaceBlocks[(x * 16 + z) * 8 + y] &&
								(x < 15 && whereToPlaceBlocks[((x + 1) * 16 + z) * 8 + y] ||
								x > 0 && whereToPlaceBlocks[((x - 1) * 16 + z) * 8 + y] ||
								z < 15 && whereToPlaceBlocks[(x * 16 + z + 1) * 8 + y] ||
								z > 0 && whereToPlaceBlocks[(x * 16 + (z - 1)) * 8 + y] ||
								y < 7 && whereToPlaceBlocks[(x * 16 + z) * 8 + y + 1] ||
								y > 0 && whereToPlaceBlocks[(x * 16 + z) * 8 + (y - 1)]);
							// The rim is always placed below the water line, and in about half the
							// cells above it.
							if (bordersLake && (y < 4 || randomSource.nextInt(2) != 0)) {
								BlockState existingBlockState = worldGenLevel.getBlockState(blockPos.offset(x, y, z));
								if (existingBlockState.isSolid() && !existingBlockState.is(BlockTags.LAVA_POOL_STONE_CANNOT_REPLACE)) {
									BlockPos toPlacePos = blockPos.offset(x, y, z);
									// y == 3 is the topmost fluid layer.
									worldGenLevel.setBlock(toPlacePos, y == 3 ? barrierTop : barrier, Block.UPDATE_CLIENTS);
									markAboveForPostProcessing(worldGenLevel, toPlacePos);
								}
							}
						}
					}
				}
			}

			return true;
		}
	}

	public record Configuration(
		BlockStateProvider fluid,
		BlockStateProvider barrier,
		BlockStateProvider barrierTop,
		ShellConfiguration shellConfiguration
	) implements FeatureConfiguration {}

	/**
	 * Checks whether a block may be replaced by the lake.
	 * @param state State to replace
	 * @return {@code true} if the state may be replaced, {@code false} otherwise
	 */
	private boolean canReplaceBlock(BlockState state) {
		return !state.is(BlockTags.FEATURES_CANNOT_REPLACE);
	}

	/**
	 * Random chance to place the shell as a boiling water logged block with the list of components available
	 * under {@code shellConfiguration}. If not, place the fluid.
	 * Note that a shell will not spawn over a block without a sturdy top face.
	 * @param level Level to modify
	 * @param pos Position to place the shell / fluid
	 * @param fluid Fluid to place in case of not shell placed
	 * @param random Random used for the chances and the shell state
	 * @param shellConfiguration List of data to probabilistically apply to the placed shell
	 */
	private void maybePlaceShell(WorldGenLevel level, BlockPos pos, BlockState fluid, RandomSource random, ShellConfiguration shellConfiguration) {
		// A 10% chance, and only when the block below has a sturdy top face. Otherwise the cell
		// gets plain fluid.
		if (random.nextFloat() < 0.1 && level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP)) {
			boolean open = shellConfiguration.chanceOpen() > random.nextFloat();
			level.setBlock(pos, shellConfiguration.toPlace().getState(level, random, pos).setValue(ShellBlock.BOILING_WATER_LOGGED, true).setValue(ShellBlock.SHELL_OPEN, open), Block.UPDATE_CLIENTS);
			// Loot is only added to closed shells, and only when a ShellBlockEntity is actually
			// present.
			if (!open &&
					shellConfiguration.chanceWithLoot() > random.nextFloat() &&
					level.getBlockEntity(pos) instanceof ShellBlockEntity shellBlockEntity) {
				shellBlockEntity.setLootTable(shellConfiguration.lootTable(), shellConfiguration.lootTableSeed());
			}
		} else {
			level.setBlock(pos, fluid, Block.UPDATE_CLIENTS);
		}
	}

	static {
		AIR = Blocks.CAVE_AIR.defaultBlockState();
	}
}
