/*
 * Places one shell block against the nearest sturdy surface around the feature origin, searching
 * outward along the six axis directions for up to four blocks. The configuration supplies the
 * block state, whether the shell spawns open, and a loot table that a closed shell may receive
 * through its block entity. The search stops at the first valid spot, so each call places at most
 * one shell.
 */
package net.telnedex.magmaticfireflies.world.features;

import com.mojang.serialization.Codec;

import java.util.List;

import net.telnedex.magmaticfireflies.blocks.shell.ShellBlock;
import net.telnedex.magmaticfireflies.blocks.shell.ShellBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Util;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.storage.loot.LootTable;

public class ShellFeature extends Feature<ShellConfiguration> {

	/**
	 * This is an exclusive upper bound, so the loop tries distances 1 to 4 and never finds a
	 * support five blocks away.
	 */
	private final static int tries = 5;

	public ShellFeature(Codec<ShellConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<ShellConfiguration> context) {
		ShellConfiguration shellConfiguration = context.config();
		WorldGenLevel worldgenLevel = context.level();
		BlockPos pos = context.origin();
		BlockState shellState = shellConfiguration.toPlace().getState(worldgenLevel, context.random(), pos);
		ResourceKey<LootTable> lootTable = shellConfiguration.lootTable();
		long lootTableSeed = shellConfiguration.lootTableSeed();
		RandomSource random = context.random();

		// The state must carry the face and facing properties set below, so any other block is
		// rejected with an exception.
		if (!(shellState.getBlock() instanceof FaceAttachedHorizontalDirectionalBlock)) {
			throw new IllegalArgumentException(shellState.getBlock() + " does not extend FaceAttachedHorizontalDirectionalBlock");
		}

		// nextFloat lies in [0, 1), so a chanceOpen of 0.5 opens about half the shells, 0 never
		// opens one and 1 always does.
		boolean open = shellConfiguration.chanceOpen() > random.nextFloat();
		shellState = shellState.setValue(ShellBlock.SHELL_OPEN, open);

		// The closest distances are tried first, and each distance checks directions in
		// Direction.values() order (down, up, then horizontal), so a floor one block below wins
		// over a wall one block away. A spot qualifies when the block at distance i has a sturdy
		// face toward the origin and the cell at i - 1 is empty; at i = 1 that cell is the origin.
		for (byte i = 1; i < tries; i++) {
			for (Direction direction : Direction.values()) {
				if (
						worldgenLevel.getBlockState(pos.relative(direction, i))
						.isFaceSturdy(worldgenLevel, pos.relative(direction, i), direction.getOpposite()) &&
								worldgenLevel.isEmptyBlock(pos.relative(direction, i - 1))
				) {
					// Floor and ceiling shells get a random horizontal facing, while a wall shell
					// faces away from the wall it hangs on.
					if (direction == Direction.DOWN) {
						worldgenLevel.setBlock(
								pos.relative(direction, i - 1),
								shellState
										.setValue(ShellBlock.FACE, AttachFace.FLOOR)
										.setValue(ShellBlock.FACING, getRandomFacing(random)),
								Block.UPDATE_CLIENTS
						);
					} else if (direction == Direction.UP) {
						worldgenLevel.setBlock(
								pos.relative(direction, i - 1),
								shellState
										.setValue(ShellBlock.FACE, AttachFace.CEILING)
										.setValue(ShellBlock.FACING, getRandomFacing(random)),
								Block.UPDATE_CLIENTS
						);
					} else {
						worldgenLevel.setBlock(
								pos.relative(direction, i - 1),
								shellState
										.setValue(ShellBlock.FACE, AttachFace.WALL)
										.setValue(ShellBlock.FACING, direction.getOpposite()),
								Block.UPDATE_CLIENTS
						);
					}

					// Loot is rolled only for a closed shell, and the table is set only if the
					// placed position holds a ShellBlockEntity.
					if (
							!open &&
									shellConfiguration.chanceWithLoot() > random.nextFloat() &&
									lootTable != null &&
									worldgenLevel.getBlockEntity(pos.relative(direction, i - 1)) instanceof ShellBlockEntity blockEntity
					) {
						blockEntity.setLootTable(lootTable, lootTableSeed);
					}

					return true;
				}
			}
		}

		// No sturdy surface with free space in front of it was found within four blocks.
		return false;
	}

	private static Direction getRandomFacing(RandomSource random) {
		return Util.getRandom(List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST), random);
	}

}
