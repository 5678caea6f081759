/*
 * Defines a jigsaw structure that finds a solid floor above sea level in a random column of the
 * chunk, grows its pieces from there, and then fills the space under them with a foundation.
 * findGenerationPoint scans a noise column downward from a sampled start height. It returns empty
 * if it reaches sea level, and otherwise hands the spawn point and start pool to JigsawPlacement.
 * After the pieces are placed, afterPlace walks each column of the given box and extends the
 * pieces' lowest layer downward with the foundation provider until it meets solid ground.
 */
package net.telnedex.magmaticfireflies.world.structures;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.telnedex.magmaticfireflies.init.ModStructures;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldGenerationContext;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

import org.jetbrains.annotations.NotNull;

public class NetherHouseStructure extends Structure {

	/**
	 * Besides the shared structure settings, every field is required except start_jigsaw_name,
	 * which decodes to an empty Optional when absent.
	 */
	private static final MapCodec<NetherHouseStructure> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
			instance
					.group(
							settingsCodec(instance),
							StructureTemplatePool.CODEC.fieldOf("start_pool")
									.forGetter(structure -> structure.startPool),
							Identifier.CODEC.optionalFieldOf("start_jigsaw_name")
									.forGetter(structure -> structure.startJigsawName),
							HeightProvider.CODEC.fieldOf("start_height")
									.forGetter(structure -> structure.startHeight),
							BlockStateProvider.CODEC.fieldOf("foundation")
									.forGetter(structure -> structure.foundation)
					)
					.apply(instance, NetherHouseStructure::new)
	);

	public static final StructureType<NetherHouseStructure> TYPE = () -> NetherHouseStructure.MAP_CODEC;
	private final Holder<StructureTemplatePool> startPool;
	private final Optional<Identifier> startJigsawName;
	private final HeightProvider startHeight;
	/**
	 * Provider for the blocks that afterPlace stacks under the pieces; it is asked again for each
	 * position it fills.
	 */
	private final BlockStateProvider foundation;

	public NetherHouseStructure(
			StructureSettings config,
			Holder<StructureTemplatePool> startPool, Optional<Identifier> startJigsawName,
			HeightProvider startHeight,
			BlockStateProvider foundation
	) {
		super(config);

		this.startPool = startPool;
		this.startJigsawName = startJigsawName;
		this.startHeight = startHeight;
		this.foundation = foundation;
	}

	@Override
	public void afterPlace(
			WorldGenLevel level,
			StructureManager structureManager,
			ChunkGenerator generator,
			RandomSource random,
			BoundingBox boundingBox,
			ChunkPos chunkPos,
			PiecesContainer piecesContainer
	) {
		// A column gets a foundation only if its block at the pieces' lowest Y is non-empty and
		// lies inside an actual piece, so empty spots in that bottom layer stay unsupported.
		BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
		final int minBuildHeight = level.getMinY();
		BoundingBox pieceBox = piecesContainer.calculateBoundingBox();
		int startY = pieceBox.minY();

		for (int x = boundingBox.minX(); x <= boundingBox.maxX(); ++x) {
			for (int z = boundingBox.minZ(); z <= boundingBox.maxZ(); ++z) {
				mutableBlockPos.set(x, startY, z);

				if (!level.isEmptyBlock(mutableBlockPos) && pieceBox.isInside(mutableBlockPos) && piecesContainer.isInsidePiece(mutableBlockPos)) {
					// Fills downward from one block below the bottom layer, replacing air and
					// liquids, until a solid non-liquid block is hit. The loop stops above the
					// world's minimum Y, so that lowest layer is never filled. With the bottom
					// layer at Y 40 and ground at Y 35, Y 39 down to 36 become foundation.
					for (int yIterated = startY - 1; yIterated > minBuildHeight; --yIterated) {
						mutableBlockPos.setY(yIterated);

						if (!level.isEmptyBlock(mutableBlockPos) && !level.getBlockState(mutableBlockPos).liquid()) {
							break;
						}

						level.setBlock(mutableBlockPos, foundation.getState(level, level.getRandom(), mutableBlockPos), Block.UPDATE_CLIENTS);
					}
				}
			}
		}
	}

	@NotNull
	@Override
	public Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
		WorldgenRandom random = context.random();
		// nextInt(16) keeps the start column inside this chunk's 16 by 16 block area.
		int blockX = context.chunkPos().getMinBlockX() + random.nextInt(16);
		int blockZ = context.chunkPos().getMinBlockZ() + random.nextInt(16);
		int seaLevel = context.chunkGenerator().getSeaLevel();
		WorldGenerationContext generationContext = new WorldGenerationContext(context.chunkGenerator(), context.heightAccessor());
		int sampleY = this.startHeight.sample(random, generationContext);
		// The noise column gives the terrain before any blocks exist in a level, so the
		// sturdy-face test below runs against an empty block getter.
		NoiseColumn noiseColumn = context.chunkGenerator().getBaseColumn(blockX, blockZ, context.heightAccessor(), context.randomState());
		BlockPos.MutableBlockPos sampleMutablePos = new BlockPos.MutableBlockPos(blockX, sampleY, blockZ);

		// Each pass compares the block at sampleY with the one below it and stops on air resting
		// on soul sand or on a block with a sturdy top. With start 100, air at 100 and soul sand
		// at 99, the loop ends with sampleY 99. The sea-level check runs before the decrement, so
		// a floor found exactly at sea level still ends at the cutoff.
		do {
			if (sampleY <= seaLevel) break;

			BlockState blockState = noiseColumn.getBlock(sampleY);
			--sampleY;
			BlockState blockStateBelow = noiseColumn.getBlock(sampleY);

			if (blockState.isAir() && (blockStateBelow.is(Blocks.SOUL_SAND) || blockStateBelow.isFaceSturdy(EmptyBlockGetter.INSTANCE, sampleMutablePos.setY(sampleY), Direction.UP))) {
				break;
			}
		} while (true);

		// Reaching sea level without a floor, or finding the floor only at sea level, means no
		// structure starts in this chunk.
		if (sampleY <= seaLevel) {
			return Optional.empty();
		} else {
			// The start sits in the air block just above the found floor.
			BlockPos posSpawn = new BlockPos(blockX, sampleY + 1, blockZ);
			int size = 2;
			JigsawStructure.MaxDistance maxDistanceFromCenter = new JigsawStructure.MaxDistance(10);
			Optional<Heightmap.Types> projectStartToHeightmap = Optional.empty();
			// Pieces grow at most 2 jigsaw steps from the start piece, within a maximum distance
			// of 10. With no heightmap given, the start stays at the scanned height.
			return JigsawPlacement.addPieces(
					context,
					this.startPool,
					this.startJigsawName,
					2,
					posSpawn,
					false,
					projectStartToHeightmap,
					maxDistanceFromCenter,
					PoolAliasLookup.EMPTY,
					JigsawStructure.DEFAULT_DIMENSION_PADDING,
					JigsawStructure.DEFAULT_LIQUID_SETTINGS
			);
		}
	}

	@NotNull
	@Override
	public StructureType<?> type() {
		return ModStructures.NETHER_HOUSE_STRUCTURES.get();
	}

}
