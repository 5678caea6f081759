/*
 * Tests that booting through StandInLauncher registers an entry from each init class under the
 * mod's namespace, fills the creative tab and loads the data-driven biome, damage type and loot
 * table. It also checks that the server config file in a run directory is read and that loading
 * from an empty directory restores the defaults.
 */
package net.telnedex.magmaticfireflies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.telnedex.magmaticfireflies.init.*;
import net.telnedex.magmaticfireflies.items.ModFeatures;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BootTest {
    @Test
    void bootRegistersFromEveryInitClass() {
        // Boots a server for the client side, and its registry access serves the lookups below.
        MinecraftServer server = StandInLauncher.boot(Dist.CLIENT);
        RegistryAccess registries = server.registryAccess();
        // Each check asserts that the object's registry key is the mod namespace plus the given
        // path, so a wrong name or a wrong registry fails here.
        registered(BuiltInRegistries.ITEM, "palistrom_ring", ModItems.PALISTROM_RING.get());
        registered(BuiltInRegistries.BLOCK, "palistrom_planks", ModBlocks.PALISTROM_PLANKS.get());
        registered(BuiltInRegistries.BLOCK_ENTITY_TYPE, "shell_block_entity", ModBlockEntities.SHELL_BLOCK_ENTITY.get());
        registered(BuiltInRegistries.ENTITY_TYPE, "magmatic_firefly", ModEntityTypes.MAGMATIC_FIREFLY.get());
        registered(BuiltInRegistries.PARTICLE_TYPE, "red_shriek", ModParticles.RED_SHRIEK_PARTICLE.get());
        registered(BuiltInRegistries.FEATURE, "simple_shell_feature", ModFeatures.SIMPLE_SHELL_FEATURE.get());
        registered(BuiltInRegistries.FLUID, "boiling_water_source", ModFluids.BOILING_WATER_SOURCE.get());
        registered(BuiltInRegistries.POINT_OF_INTEREST_TYPE, "magmatic_shell", ModPoiTypes.MAGMATIC_SHELL_POI.get());
        registered(BuiltInRegistries.STRUCTURE_TYPE, "nether_house_structures", ModStructures.NETHER_HOUSE_STRUCTURES.get());
        registered(BuiltInRegistries.TRIGGER_TYPES, "open_shell", ModAdvancements.OPEN_SHELL_TRIGGER.get());
        // The attribute is held as a holder, so value() gives the registered object.
        registered(BuiltInRegistries.ATTRIBUTE, "heat_resistance", ModAttributes.HEAT_RESISTANCE.value());
        registered(ModRegistries.MAGMATIC_FIREFLY_VARIANT_REGISTRY, "crimson", MagmaticFireflyVariants.CRIMSON.get());
        registered(NeoForgeRegistries.ENTITY_DATA_SERIALIZERS, "magmatic_firefly_variant", ModEntitySerializers.MAGMATIC_FIREFLY_VARIANT);
        registered(BuiltInRegistries.CREATIVE_MODE_TAB, "magmatic_fireflies_tab", ModCreativeModeTab.MAGMATIC_FIREFLIES_TAB.get());
        // buildContents fills the display items that the count of 75 is checked against.
        ModCreativeModeTab.MAGMATIC_FIREFLIES_TAB.get().buildContents(new CreativeModeTab.ItemDisplayParameters(registries));
        assertEquals(75, ModCreativeModeTab.MAGMATIC_FIREFLIES_TAB.get().getDisplayItems().size());
        // isBound shows that the entry was loaded from data, not only referred to by key.
        assertTrue(registries.lookupOrThrow(Registries.BIOME).get(ModBiomes.MAUVEINE_FOREST).orElseThrow().isBound());
        assertTrue(registries.lookupOrThrow(Registries.DAMAGE_TYPE).get(ModDamageTypes.BOILING_WATER).orElseThrow().isBound());
        // A missing loot table resolves to LootTable.EMPTY, so any other object means the table
        // was loaded.
        assertNotSame(LootTable.EMPTY, server.reloadableRegistries().getLootTable(ModLootTables.MAGMATIC_PEARLS_LOOT));
    }

    @Test
    void serverConfigIsRead(@TempDir Path runDir) throws Exception {
        StandInLauncher.boot(Dist.CLIENT);
        Files.createDirectories(runDir.resolve("config"));
        // The file sets a single key, and the getter must return its value of 40.
        Files.writeString(runDir.resolve("config/magmaticfireflies-server.toml"), "biomineralizationTime = 40\n");
        StandInLauncher.loadConfigs(runDir);
        assertEquals(40, MagmaticFireflies.CONFIG.getShellBiomineralizationTime());
        StandInLauncher.loadConfigs(runDir.resolve("none")); // back to the defaults for the other tests
        // The directory holds no config, so the getter returns the default of 1200.
        assertEquals(1200, MagmaticFireflies.CONFIG.getShellBiomineralizationTime());
    }

    private static <T> void registered(Registry<T> registry, String path, T value) {
        // getKey gives the id the value was registered under.
        assertEquals(Identifier.fromNamespaceAndPath(MagmaticFireflies.MOD_ID, path), registry.getKey(value));
    }
}
