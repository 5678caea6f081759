/*
 * Registers the magmatic firefly variants and, once the registry exists, indexes them by biome and
 * by the block they sit on. bootstrap must run before lookups. It builds a weighted list per biome
 * for random picks, stores the heaviest entry per biome as that biome's primary variant, and fills
 * a block-to-variant map. It then sets the init flag that the getAll methods require. Before that
 * the maps are empty, so lookups find nothing.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

public final class MagmaticFireflyVariants {

    /**
     * Each constant passes a name and a builder supplier to the platform registrar; the builder
     * takes an ARGB colour, biome weights and the block the variant belongs to.
     */
    public static final Supplier<MagmaticFireflyVariant> CRIMSON = MagmaticFireflies.PLATFORM.registerMagmaticFireflyVariant("crimson",
            () -> MagmaticFireflyVariant.of(0xFF90596D)
                    .addBiome(Biomes.CRIMSON_FOREST, 10)
                    .setBlock(Blocks.CRIMSON_NYLIUM)
                    .build()
    );
    public static final Supplier<MagmaticFireflyVariant> WARPED = MagmaticFireflies.PLATFORM.registerMagmaticFireflyVariant("warped",
            () -> MagmaticFireflyVariant.of(0xFF3A8E8C)
                    .addBiome(Biomes.WARPED_FOREST, 10)
                    .setBlock(Blocks.WARPED_NYLIUM)
                    .build()
    );
    public static final Supplier<MagmaticFireflyVariant> MAUVEINE = MagmaticFireflies.PLATFORM.registerMagmaticFireflyVariant("mauveine",
            () -> MagmaticFireflyVariant.of(0xFF5C3165)
                    .addBiome(ModBiomes.MAUVEINE_FOREST, 10)
                    .setBlock(ModBlocks.MAUVEINE_NYLIUM.get())
                    .build()
    );
    /**
     * Palistrom shares three biomes at low weight; in the mauveine forest it competes 2 against
     * 10, so random picks land on it 2 times in 12.
     */
    public static final Supplier<MagmaticFireflyVariant> PALISTROM = MagmaticFireflies.PLATFORM.registerMagmaticFireflyVariant("palistrom",
            () -> MagmaticFireflyVariant.of(0xFFFFC621)
                    .addBiome(ModBiomes.MAUVEINE_FOREST, 2)
                    .addBiome(Biomes.WARPED_FOREST, 1)
                    .addBiome(Biomes.CRIMSON_FOREST, 1)
                    .setBlock(ModBlocks.PALISTROM_WART_BLOCK.get())
                    .build()
    );
    public static final Supplier<MagmaticFireflyVariant> ASHY = MagmaticFireflies.PLATFORM.registerMagmaticFireflyVariant("ashy",
            () -> MagmaticFireflyVariant.of(0xFF5F5B5B)
                    .addBiome(Biomes.BASALT_DELTAS, 10)
                    .setBlock(Blocks.BASALT)
                    .build()
    );
    /**
     * Normal lists no biomes, so it never enters BY_BIOME, and it is flagged as not spawning
     * naturally.
     */
    public static final Supplier<MagmaticFireflyVariant> NORMAL = MagmaticFireflies.PLATFORM.registerMagmaticFireflyVariant("normal",
            () -> MagmaticFireflyVariant.of(0xFFCD3E00)
                    .setSpawnsNaturally(false)
                    .build()
    );

    private static final Map<ResourceKey<Biome>, WeightedList<MagmaticFireflyVariant>> BY_BIOME =
            new HashMap<>();
    private static final Map<ResourceKey<Biome>, MagmaticFireflyVariant> BY_BIOME_PRIMARY =
            new HashMap<>();
    private static final Map<Block, MagmaticFireflyVariant> BY_BLOCK =
            new HashMap<>();
    /**
     * Set only by bootstrap; all is a fixed-size list view backed by allArray, so both getters
     * expose the same array.
     */
    private static List<MagmaticFireflyVariant> all;
    private static MagmaticFireflyVariant[] allArray;
    private static boolean init = false;

    /**
     * Has no body; calling it loads the class, so the static registrations above run.
     */
    public static void init() {
    }

    public static void bootstrap(Registry<MagmaticFireflyVariant> registry) {

        // Clearing first lets a second bootstrap rebuild the indexes instead of mixing old and new
        // entries.
        BY_BIOME.clear();
        BY_BIOME_PRIMARY.clear();
        BY_BLOCK.clear();

        registry.stream()
                .forEach((v) -> v.addHolder(registry));
        allArray = registry.stream().toArray(MagmaticFireflyVariant[]::new);
        all = Arrays.asList(allArray);

        // Groups (variant, weight) pairs per biome, because both the weighted list and the primary
        // pick are derived from the same group.
        Map<ResourceKey<Biome>, List<WeightedVariant>> variantsByBiome = new HashMap<>();

        all.forEach(variant -> {
            for (MagmaticFireflyVariant.WeightedBiome biomeEntry : variant.getBiomes()) {
                variantsByBiome
                        .computeIfAbsent(
                                biomeEntry.biome(), biome -> new ArrayList<>()
                        )
                        .add(
                                new WeightedVariant(variant, biomeEntry.weight())
                        );
            }
            // One variant per block; if two variants named the same block, the one streamed later
            // would win.
            BY_BLOCK.put(variant.getBlock(), variant);
        });

        for (Map.Entry<ResourceKey<Biome>, List<WeightedVariant>> entry : variantsByBiome.entrySet()) {
            ResourceKey<Biome> biome = entry.getKey();
            List<WeightedVariant> weightedVariants = entry.getValue();

            WeightedList.Builder<MagmaticFireflyVariant> builder = WeightedList.builder();

            for (WeightedVariant weightedVariant : weightedVariants) {
                builder.add(weightedVariant.variant(), weightedVariant.weight());
            }

            BY_BIOME.put(biome, builder.build());

            // The highest weight wins; for example, crimson at 10 beats palistrom at 1 in the
            // crimson forest. orElseThrow cannot fire, because a group exists only once an entry
            // has been added to it.
            MagmaticFireflyVariant primaryVariant = weightedVariants.stream()
                    .max(Comparator.comparingInt(WeightedVariant::weight))
                    .map(WeightedVariant::variant)
                    .orElseThrow();

            BY_BIOME_PRIMARY.put(biome, primaryVariant);
        }

        init = true;
    }

    public static Optional<MagmaticFireflyVariant> getVariantByBiome(LevelAccessor level, BlockPos pos, boolean primary) {
        // Throws if the biome holder has no registry key; a biome with no fireflies yields an
        // empty Optional instead.
        ResourceKey<Biome> key = level.getBiome(pos).unwrapKey().orElseThrow();
        if (primary) {
            return Optional.ofNullable(
                    BY_BIOME_PRIMARY.get(key)
            );
        }
        WeightedList<MagmaticFireflyVariant> variants = BY_BIOME.get(
                level.getBiome(pos)
                        .unwrapKey()
                        .orElseThrow()
        );
        // The pick uses the level's random source, weighted by the registered weights.
        return variants != null ? variants.getRandom(level.getRandom()) : Optional.empty();
    }

    @Nullable
    public static MagmaticFireflyVariant getVariantOnBlockBelow(ServerLevelAccessor level, BlockPos pos) {
        // Checks the block directly under pos and returns null when no variant claims it.
        return BY_BLOCK.get(level.getBlockState(pos.below()).getBlock());
    }

    public static List<MagmaticFireflyVariant> getAllVariants() {
        // Both getters fail fast before bootstrap instead of returning null.
        if (!init) {
            throw new IllegalStateException("Not yet initialized");
        }
        return all;
    }

    public static MagmaticFireflyVariant[] getAllVariantsArray() {
        if (!init) {
            throw new IllegalStateException("Not yet initialized");
        }
        return allArray;
    }

    public static boolean hasBiomeFireflies(ResourceKey<Biome> biome) {
        // Only warns here; before bootstrap the map is empty, so the result is false.
        if (!init) {
            MagmaticFireflies.ERROR_HANDLER.warn("Firefly Variants not yet initialized");
        }

        WeightedList<MagmaticFireflyVariant> list = BY_BIOME.get(biome);

        if (list == null) return false;

        // True when at least one variant listed for the biome spawns naturally, so a biome holding
        // only non-natural variants counts as having none.
        return list
                .unwrap()
                .stream()
                .map(Weighted::value)
                .anyMatch(MagmaticFireflyVariant::spawnsNaturally);
    }

    /**
     * Short-lived pair used while bootstrap groups variants by biome.
     */
    public record WeightedVariant(MagmaticFireflyVariant variant, int weight) {
    }
}
