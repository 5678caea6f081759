/*
 * Grows a giant mushroom in world generation: a two-part stem topped by a stepped cap with a
 * hanging skirt. place picks the height and width, either at random or from a 2x2 patch of the
 * configured mushroom block around the origin. It places nothing unless canPlace passes, then runs
 * placeStem and placeCap. placeStem returns the position just above the stem, and placeCap builds
 * downward from it. Every write first passes canBeReplaced, which treats replaceable states and
 * the cap block as free.
 */
package net.telnedex.magmaticfireflies.world.features;

import static net.minecraft.core.Direction.Axis.X;
import static net.minecraft.core.Direction.Axis.Y;
import static net.minecraft.core.Direction.Axis.Z;

import com.mojang.serialization.Codec;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class GoldenMushroomFeature extends Feature<GoldenMushroomConfiguration> {

	public GoldenMushroomFeature(Codec<GoldenMushroomConfiguration> config) {
		super(config);
	}

	/**
	 * Returns false without touching the level when no 2x2 patch is found or canPlace fails;
	 * otherwise it builds the stem, then the cap at the position placeStem returns.
	 */
	public boolean place(FeaturePlaceContext<GoldenMushroomConfiguration> pContext) {
		GoldenMushroomConfiguration goldMushroomConfig = pContext.config();
		BlockPos origin = pContext.origin();
		WorldGenLevel level = pContext.level();
		RandomSource random = pContext.random();
		BlockState stem = goldMushroomConfig.stem().getState(level, random, origin);
		BlockState cap = goldMushroomConfig.cap().getState(level, random, origin);
		Block mushroom = goldMushroomConfig.mushroom();
		boolean planted = goldMushroomConfig.planted();
		BlockPos.MutableBlockPos pos = origin.mutable();
		boolean replacePlants = true;
		int height;
		int size;
		// Wild growth: height 5..8 and size = truncated height * 0.45, so 5 or 6 gives size 2 and
		// 7 or 8 gives size 3.
		if (!planted) {
			height = random.nextIntBetweenInclusive(5, 8);
			size = (int)(height * 0.45F);
		} else {
			boolean twobytwo = false;
			// Tries the four 2x2 squares that contain the origin, in the order (0,0), (0,-1),
			// (-1,0), (-1,-1). A later match overwrites pos, so the last matching square sets the
			// stem's minimum-x, minimum-z corner.
			for(int x = 0; x >= -1; x--) {
				for(int z = 0; z >= -1; z--) {
					if (isTwoByTwoMushroom(mushroom, level, origin, x, z)) {
						pos = origin.offset(x, 0, z).mutable();
						twobytwo = true;
					}
				}
			}

			if (!twobytwo) {
				return false;
			}

			// A planted mushroom always gets a 2-wide stem and a height of 5 or 6.
			height = random.nextIntBetweenInclusive(5, 6);
			size = 2;
		}

		if (canPlace(level, pos, height, size, cap, true)) {
			// placeStem moves only its own local position, so the cap's starting point comes
			// solely from this return value.
			pos = placeStem(level,
				height,
				size,
				pos,
				stem,
				cap,
				true,
				random).mutable();
			placeCap(level, height, size, pos, cap, true);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds a size-wide column of height blocks from pos, root flares on its first two layers, a
	 * jog at the top, and a second column shifted by the jog. With height 5, the lower column
	 * fills y+0..y+4, the jog sits at y+4 and y+5, and the upper column fills y+5..y+9.
	 */
	private BlockPos placeStem(WorldGenLevel pLevel, int height, int size, BlockPos.MutableBlockPos pos, BlockState stemBlock, BlockState capBlock, boolean replaceExisting, RandomSource rand) {
		for(int yLayer = 0; yLayer < height; ++yLayer) {
			for(int xLayer = 0; xLayer < size; ++xLayer) {
				for(int zLayer = 0; zLayer < size; ++zLayer) {
					// capBlock is the target here, so blocks that already hold the cap block are
					// overwritten with stem.
					if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Y, yLayer).relative(Z, zLayer), capBlock, replaceExisting)) {
						setBlock(pLevel, pos.relative(X, xLayer).relative(Y, yLayer).relative(Z, zLayer), stemBlock);
					}
				}
			}
		}

		// The step of size + 1 gives exactly two passes, one per side. For size 2 that is x = -1
		// and x = 2 with along 0..1; for size 3 it is x = -1 and x = 3 with along 0..2.
		for(int xLayer = -1; xLayer <= size; xLayer += size + 1) {
			for(int along = -(size/2 - 1); along < size; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, xLayer).relative(Z, along), stemBlock);
				}
			}
		}

		for(int zLayer = -1; zLayer <= size; zLayer += size + 1) {
			for(int along = -(size/2 - 1); along < size; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, along).relative(Z, zLayer), stemBlock);
				}
			}
		}
		// One layer up the flare repeats, but each block is placed with a 50% chance, so the roots
		// taper unevenly.
		pos = pos.offset(0, 1, 0).mutable();

		for(int xLayer = -1; xLayer <= size; xLayer += size + 1) {
			for(int along = -(size/2 - 1); along < size; ++along) {
				if (rand.nextBoolean() && canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, xLayer).relative(Z, along), stemBlock);
				}
			}
		}

		for(int zLayer = -1; zLayer <= size; zLayer += size + 1) {
			for(int along = -(size/2 - 1); along < size; ++along) {
				if (rand.nextBoolean() && canBeReplaced(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, along).relative(Z, zLayer), stemBlock);
				}
			}
		}

		// Random sideways shift for the upper part of the stem
		int xBridge = rand.nextIntBetweenInclusive(-1, 1);
		// The pair's difference chooses one of three patterns, and the same pattern is drawn on
		// two layers to link the two columns.
		int zBridge = rand.nextIntBetweenInclusive(-1, 1);
		// pos was one above the origin, so it is now at origin y + height, one block above the
		// lower column.
		pos = pos.offset(0, height - 1, 0).mutable();

		// Equal offsets, such as (0,0) or (1,1), add single blocks at +z and +x.
		if (xBridge - zBridge == 0) {
			if (canBeReplaced(pLevel, pos.relative(Z, 1), capBlock, replaceExisting)) {
				setBlock(pLevel, pos.relative(Z, 1), stemBlock);
			}
			if (canBeReplaced(pLevel, pos.relative(X, 1), capBlock, replaceExisting)) {
				setBlock(pLevel, pos.relative(X, 1), stemBlock);
			}
		} else if (Math.abs(xBridge - zBridge) == 2) {
			if (canBeReplaced(pLevel, pos, capBlock, replaceExisting)) {
				setBlock(pLevel, pos, stemBlock);
			}
			if (canBeReplaced(pLevel, pos.relative(X, 1).relative(Z, 1), capBlock, replaceExisting)) {
				setBlock(pLevel, pos.relative(X, 1).relative(Z, 1), stemBlock);
			}
		} else {
			// A difference of ±1, such as (0,1), fills a random part of a size x size square.
			for(int xLayer = 0; xLayer < size; xLayer++) {
				for(int zLayer = 0; zLayer < size; zLayer++) {
					if (rand.nextBoolean() && canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock, replaceExisting)) {
						setBlock(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), stemBlock);
					}
				}
			}
		}
		// Drops one layer and shifts by the jog, so the same pattern lands on the top layer of the
		// lower column at the offset spot.
		pos = pos.offset(xBridge, -1, zBridge).mutable();

		if (xBridge - zBridge == 0) {
			if (canBeReplaced(pLevel, pos.relative(Z, 1), capBlock, replaceExisting)) {
				setBlock(pLevel, pos.relative(Z, 1), stemBlock);
			}
			if (canBeReplaced(pLevel, pos.relative(X, 1), capBlock, replaceExisting)) {
				setBlock(pLevel, pos.relative(X, 1), stemBlock);
			}
		} else if (Math.abs(xBridge - zBridge) == 2) {
			if (canBeReplaced(pLevel, pos, capBlock, replaceExisting)) {
				setBlock(pLevel, pos, stemBlock);
			}
			if (canBeReplaced(pLevel, pos.relative(X, 1).relative(Z, 1), capBlock, replaceExisting)) {
				setBlock(pLevel, pos.relative(X, 1).relative(Z, 1), stemBlock);
			}
		} else {
			for(int xLayer = 0; xLayer < size; xLayer++) {
				for(int zLayer = 0; zLayer < size; zLayer++) {
					if (rand.nextBoolean() && canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock, replaceExisting)) {
						setBlock(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), stemBlock);
					}
				}
			}
		}
		// Back up to origin y + height, now at the shifted x and z, where the upper column starts.
		pos = pos.offset(0, 1, 0).mutable();

		for(int yLayer = 0; yLayer < height; ++yLayer) {
			for(int xLayer = 0; xLayer < size; ++xLayer) {
				for(int zLayer = 0; zLayer < size; ++zLayer) {
					if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Y, yLayer).relative(Z, zLayer), capBlock, replaceExisting)) {
						setBlock(pLevel, pos.relative(X, xLayer).relative(Y, yLayer).relative(Z, zLayer), stemBlock);
					}
				}
			}
		}

		// This is origin y + 2 * height at the shifted column; for height 5 that is y+10, the
		// first layer of the cap.
		return pos.offset(0, height, 0);
	}

	/**
	 * radius is the stem width. Each lower ring grows by 2, so r2, r3 and r4 are 4, 6 and 8 for
	 * width 2, or 5, 7 and 9 for width 3.
	 */
	private void placeCap(WorldGenLevel pLevel, int height, int radius, BlockPos.MutableBlockPos pos, BlockState capBlock, boolean replaceExisting) {
		int r1 = radius;

		for(int x = 0; x < radius; ++x) {
			for(int z = 0; z < radius; ++z) {
				if (canBeReplaced(pLevel, pos.relative(X, x).relative(Z, z), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, x).relative(Z, z), capBlock);
				}
			}
		}

		// Two passes again. For radius 2 the top layer gains one-block ledges at x = -1 and x = 2
		// over z 0..1, plus the matching z ledges below.
		for(int xLayer = -(r1/2); xLayer <= radius; xLayer += radius + 1) {
			for(int along = -(r1/2 - 1); along < radius; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock);
				}
			}
		}

		for(int zLayer = -(r1/2); zLayer <= radius; zLayer += radius + 1) {
			for(int along = -(r1/2 - 1); along < radius; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock);
				}
			}
		}

		pos = pos.below().mutable();
		int r2 = r1 + 2;

		// One layer down, this fills the four corners the ledges left open, at (-1,-1), (-1,2),
		// (2,-1) and (2,2) for radius 2.
		for(int xLayer = -(r1/2); xLayer <= radius; xLayer += radius + 1) {
			for(int zLayer = -(r1/2); zLayer <= radius; zLayer += radius + 1) {
				if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock);
				}
			}
		}

		// For r2 = 4 the sides run at x = -2 and x = 3 over z -1..2, which keeps the cap centred
		// on a stem that covers 0..1.
		for(int xLayer = -(r2/2); xLayer <= r2; xLayer += r2 + 1) {
			for(int along = -(r2/2 - 1); along < r2 - 1; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock);
				}
			}
		}

		for(int zLayer = -(r2/2); zLayer <= r2; zLayer += r2 + 1) {
			for(int along = -(r2/2 - 1); along < r2 - 1; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock);
				}
			}
		}

		pos = pos.below().mutable();
		int r3 = r2 + 2;

		// The previous ring's corners close the gaps diagonally, for example (-2,-2) and (3,3)
		// when r2 = 4.
		for(int xLayer = -(r2/2); xLayer <= r2; xLayer += r2 + 1) {
			for(int zLayer = -(r2/2); zLayer <= r2; zLayer += r2 + 1) {
				if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock);
				}
			}
		}

		// For r3 = 6 the sides sit at -3 and 4 but keep the r2 span, z -1..2.
		for(int xLayer = -(r3/2); xLayer <= r3; xLayer += r3 + 1) {
			for(int along = -(r2/2 - 1); along < r2 - 1; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock);
				}
			}
		}

		for(int zLayer = -(r3/2); zLayer <= r3; zLayer += r3 + 1) {
			for(int along = -(r2/2 - 1); along < r2 - 1; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock);
				}
			}
		}

		pos = pos.below().mutable();
		int r4 = r3 + 2;

		// On the fourth layer the r3 sides widen to along -2..3 for r3 = 6.
		for(int xLayer = -(r3/2); xLayer <= r3; xLayer += r3 + 1) {
			for(int along = -(r3/2 - 1); along < r3 - 2; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock);
				}
			}
		}

		for(int zLayer = -(r3/2); zLayer <= r3; zLayer += r3 + 1) {
			for(int along = -(r3/2 - 1); along < r3 - 2; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock);
				}
			}
		}

		// The centre of each edge is pushed out to the r4 ring: -4 and 5 over 0..1 when the width
		// is 2.
		for(int xLayer = -(r4/2); xLayer <= r4; xLayer += r4 + 1) {
			for(int along = -(r1/2 - 1); along < radius; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock);
				}
			}
		}

		for(int zLayer = -(r4/2); zLayer <= r4; zLayer += r4 + 1) {
			for(int along = -(r1/2 - 1); along < radius; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock);
				}
			}
		}

		// The r3 blocks just placed in that same centre span hold the cap block, so canBeReplaced
		// passes and they are cleared to air. This leaves a notch behind each pushed-out edge.
		for(int xLayer = -(r3/2); xLayer <= r3; xLayer += r3 + 1) {
			for(int along = -(r1/2 - 1); along < radius; ++along) {
				if (canBeReplaced(pLevel, pos.relative(Z, along).relative(X, xLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(Z, along).relative(X, xLayer), Blocks.AIR.defaultBlockState());
				}
			}
		}

		for(int zLayer = -(r3/2); zLayer <= r3; zLayer += r3 + 1) {
			for(int along = -(r1/2 - 1); along < radius; ++along) {
				if (canBeReplaced(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock, replaceExisting)) {
					setBlock(pLevel, pos.relative(X, along).relative(Z, zLayer), Blocks.AIR.defaultBlockState());
				}
			}
		}

		// The skirt repeats for radius layers below, so 2 or 3 layers.
		for(int h = 0; h < radius; h++) {
			pos = pos.below().mutable();

			// -4 equals -(r4/2) for both r4 = 8 and r4 = 9, so this matches the computed rings.
			for(int xLayer = -4; xLayer <= r4; xLayer += r4 + 1) {
				for(int along = -(r2/2 - 1); along < r2 - 1; ++along) {
					if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock, replaceExisting)) {
						setBlock(pLevel, pos.relative(X, xLayer).relative(Z, along), capBlock);
					}
				}
			}

			for(int zLayer = -4; zLayer <= r4; zLayer += r4 + 1) {
				for(int along = -(r2/2 - 1); along < r2 - 1; ++along) {
					if (canBeReplaced(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock, replaceExisting)) {
						setBlock(pLevel, pos.relative(X, along).relative(Z, zLayer), capBlock);
					}
				}
			}

			// -3 equals -(r3/2) for both widths; these are the outer corner blocks.
			for(int xLayer = -3; xLayer <= r3; xLayer += r3 + 1) {
				for(int zLayer = -3; zLayer <= r3; zLayer += r3 + 1) {
					if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock, replaceExisting)) {
						setBlock(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock);
					}
				}
			}

			// These two loops fill the diagonal steps between the side walls and the corners,
			// pairing the r3 columns with the r2 rows and the reverse.
			for(int xLayer = -(r3/2); xLayer <= r3; xLayer += r3 + 1) {
				for(int zLayer = -(r2/2); zLayer <= r2; zLayer += r2 + 1) {
					if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock, replaceExisting)) {
						setBlock(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock);
					}
				}
			}

			for(int xLayer = -(r2/2); xLayer <= r2; xLayer += r2 + 1) {
				for(int zLayer = -(r3/2); zLayer <= r3; zLayer += r3 + 1) {
					if (canBeReplaced(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock, replaceExisting)) {
						setBlock(pLevel, pos.relative(X, xLayer).relative(Z, zLayer), capBlock);
					}
				}
			}
		}

	}

	/**
	 * A position counts as free when it already holds the target's block or its state reports
	 * itself replaceable. The flag argument does not affect the result.
	 */
	private static boolean canBeReplaced(LevelAccessor pLevel, BlockPos pPos, BlockState targetBlock, boolean replaceExisting) {
		BlockState state = pLevel.getBlockState(pPos);

		if(state.is(targetBlock.getBlock()))
			return true;
		else
			return state.canBeReplaced();
	}

	/**
	 * Checks only the single column above pos, from y+1 to y + 2*height - 1 (y+1..y+9 for height
	 * 5). It does not check the full footprint or the shifted upper column.
	 */
	private static boolean canPlace(LevelAccessor pLevel, BlockPos pPos, int pHeight, int pRadius, BlockState targetBlock, boolean replaceExisting) {
		for(int h = 1; h < pHeight * 2; h++) {
			if (!canBeReplaced(pLevel, pPos.relative(Y, h), targetBlock, replaceExisting)) {
				return false;
			}
		}

		// Every block of the (size + 2)-square under the stem must be MAUVEINE_NYLIUM. For size 2
		// that is x and z from -1 to 2 at y - 1.
		for(int rx = 0; rx < pRadius + 2; rx++) {
			for(int rz = 0; rz < pRadius + 2; rz++) {
				if(!pLevel.getBlockState(pPos.relative(X, rx - 1).relative(Z, rz - 1).relative(Y, -1)).is(ModBlocks.MAUVEINE_NYLIUM.get())) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * True only when all four blocks of the 2x2 square whose minimum corner is pos + offset are
	 * the given block.
	 */
	public static boolean isTwoByTwoMushroom(Block block, BlockGetter level, BlockPos pos, int xOffset, int zOffset) {
		return level.getBlockState(pos.offset(xOffset, 0, zOffset)).is(block)
			&& level.getBlockState(pos.offset(xOffset + 1, 0, zOffset)).is(block)
            && level.getBlockState(pos.offset(xOffset, 0, zOffset + 1)).is(block)
            && level.getBlockState(pos.offset(xOffset + 1, 0, zOffset + 1)).is(block);
	}
}
