// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.Structure.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

public abstract class Structure {
    private static final Codec<StructureSettings> SETTINGS_CODEC = Codec.of(s -> s, o -> (StructureSettings) o);
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) {
        // Nests the settings under a "settings" key, where Minecraft's codec writes their fields
        // inline.
        return SETTINGS_CODEC.fieldOf("settings").forGetter(s -> s.settings);
    }

    public abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public abstract StructureType<?> type();

    public void afterPlace(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random,
                           BoundingBox boundingBox, ChunkPos chunkPos, PiecesContainer pieces) {
    }

    public record StructureSettings(HolderSet<Biome> biomes, Map<MobCategory, StructureSpawnOverride> spawnOverrides,
                                    GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation) {
    }

    /**
     * Keeps five of Minecraft's context fields; seed, biome source and template manager are
     * absent.
     */
    public record GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, LevelHeightAccessor heightAccessor,
                                    ChunkPos chunkPos, WorldgenRandom random) {
    }

    /**
     * Holds only the position, without Minecraft's pieces generator.
     */
    public record GenerationStub(BlockPos position) {
    }
}
