/*
 * Registers the mod's world-generation feature types through the platform layer, each under a
 * string id with a factory that builds the feature from its configuration codec. Each field keeps
 * the Supplier the platform returns, and other code reaches the feature through that Supplier. The
 * registrations run in the static initializers, so they happen only once the class is loaded. That
 * is why init exists and must be called during setup, before anything reads these suppliers.
 */
package net.telnedex.magmaticfireflies.items;

import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.world.features.BoilingWaterLakeFeature;
import net.telnedex.magmaticfireflies.world.features.GoldenMushroomConfiguration;
import net.telnedex.magmaticfireflies.world.features.GoldenMushroomFeature;
import net.telnedex.magmaticfireflies.world.features.LargeTarparzFeature;
import net.telnedex.magmaticfireflies.world.features.MauveinePlantConfiguration;
import net.telnedex.magmaticfireflies.world.features.MauveinePlantFeature;
import net.telnedex.magmaticfireflies.world.features.ShellConfiguration;
import net.telnedex.magmaticfireflies.world.features.ShellFeature;
import net.telnedex.magmaticfireflies.world.features.SmallClusterConfiguration;
import net.telnedex.magmaticfireflies.world.features.SmallClusterFeature;
import net.minecraft.world.level.levelgen.feature.configurations.LargeDripstoneConfiguration;

public class ModFeatures {

    /**
     * The id string becomes the feature's registry path, so data files that refer to the feature
     * must use it exactly as written.
     */
    public static final Supplier<ShellFeature> SIMPLE_SHELL_FEATURE = MagmaticFireflies.PLATFORM.registerFeature("simple_shell_feature",
            () -> new ShellFeature(ShellConfiguration.CODEC));
    public static final Supplier<SmallClusterFeature> SMALL_TARPARZ_FEATURE = MagmaticFireflies.PLATFORM.registerFeature("small_tarparz_feature",
            () -> new SmallClusterFeature(SmallClusterConfiguration.CODEC));
    public static final Supplier<GoldenMushroomFeature> HUGE_GOLDEN_MUSHROOM_FEATURE = MagmaticFireflies.PLATFORM.registerFeature("huge_golden_mushroom_faeture",
            () -> new GoldenMushroomFeature(GoldenMushroomConfiguration.CODEC));
    public static final Supplier<MauveinePlantFeature> MAUVEINE_PLANT_FEATURE = MagmaticFireflies.PLATFORM.registerFeature("mauveine_plant_feature",
            () -> new MauveinePlantFeature(MauveinePlantConfiguration.CODEC));
    /**
     * Large tarparz takes the vanilla LargeDripstoneConfiguration codec rather than a mod-specific
     * one, so its configured features use that format.
     */
    public static final Supplier<LargeTarparzFeature> LARGE_TARPARZ_FEATURE = MagmaticFireflies.PLATFORM.registerFeature("large_tarparz_feature",
            () -> new LargeTarparzFeature(LargeDripstoneConfiguration.CODEC));
    /**
     * This codec comes from the feature class itself, whereas the others use a separate
     * configuration class.
     */
    public static final Supplier<BoilingWaterLakeFeature> BOILING_WATER_LAKE_FEATURE =
            MagmaticFireflies.PLATFORM.registerFeature("boiling_water_lake", () -> new BoilingWaterLakeFeature(BoilingWaterLakeFeature.CODEC));

    //Calling this loads the class, which registers the features above
    public static void init() {
    }
}
