/*
 * Checks the mod's world content inside a test level: armour attribute values and tool stats, the
 * generated smithing recipe for the tarparz rod, biome feature wiring, and several configured
 * features, the fungus and the hut structure, each placed or grown into terrain the test builds
 * first. Most tests take a position from TestWorld.spot(), lay netherrack floors, ceilings or
 * boxes with fill, run the feature, then assert on block counts in a box around it. The level and
 * the helpers place, fill, count and set arrive through the static import of PlantTest, so every
 * test writes into that one shared level.
 */
package net.telnedex.magmaticfireflies;

import static net.telnedex.magmaticfireflies.PlantTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FungusBlock;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.neoforged.fml.loading.StandInLauncher;
import net.telnedex.magmaticfireflies.blocks.TarparzClusterBlock;
import net.telnedex.magmaticfireflies.blocks.shell.*;
import net.telnedex.magmaticfireflies.datagen.ModRecipeProvider;
import net.telnedex.magmaticfireflies.init.*;
import net.telnedex.magmaticfireflies.items.*;
import net.telnedex.magmaticfireflies.world.structures.NetherHouseStructure;
import org.junit.jupiter.api.Test;

class WorldTest {
    @Test
    void tartarnArmourResistsHeatAndTartarnToolsUseTheTartarnTier() {
        var player = TestWorld.player(TestWorld.spot());
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.TARTARN_CHESTPLATE.get()));
        assertEquals(1.5, player.getAttributeValue(ModAttributes.HEAT_RESISTANCE));
        // Setting the same chest slot replaces the tartarn chestplate, so the 3.0 below is read
        // with only the tarparz piece worn.
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.TARPARZ_CHESTPLATE.get()));
        assertEquals(3.0, player.getAttributeValue(ModAttributes.HEAT_RESISTANCE));
        // Each of the three tools must report 2471 max damage, the figure that ties them to one
        // tier.
        for (var tool : List.of(ModItems.TARTARN_SHOVEL, ModItems.TARTARN_AXE, ModItems.TARTARN_HOE)) assertEquals(2471, tool.get().getMaxDamage());
        // Destroy speed is asked for with an empty stack against the default palistrom plank
        // state; the axe must give exactly 8.5.
        assertEquals(8.5F, ModItems.TARTARN_AXE.get().getDestroySpeed(ItemStack.EMPTY, ModBlocks.PALISTROM_PLANKS.get().defaultBlockState()));
    }

    @Test
    void tarparzTemplateAndShardUpgradeAFishingRod() {
        TestWorld.server();
        // Picks the recipe runner out of the data providers gathered for the folder generated;
        // orElseThrow fails the test if no provider is a RecipeProvider.Runner.
        var runner = (RecipeProvider.Runner) StandInLauncher.gatherData(Path.of("generated")).getProviders().stream()
                .filter(p -> p instanceof RecipeProvider.Runner).findFirst().orElseThrow();
        // Joining waits for the run to finish, so runner.recipes is read only after it completes.
        runner.run(null).join();
        // The cast fails the test if the recipe under that key is not a smithing transform.
        var rod = (SmithingTransformRecipe) runner.recipes.get(ModRecipeProvider.TARPARZ_FISHING_ROD_RECIPE);
        assertTrue(rod.template().test(new ItemStack(ModItems.TARPARZ_SMITHING_TEMPLATE.get())));
        // The base must accept a plain fishing rod but reject an already upgraded tarparz rod, so
        // the upgrade cannot be applied to its own result.
        assertTrue(rod.base().test(new ItemStack(Items.FISHING_ROD)) && !rod.base().test(new ItemStack(ModItems.TARPARZ_FISHING_ROD.get())));
        assertTrue(rod.addition().test(new ItemStack(ModItems.TARPARZ_SHARD.get())));
        assertTrue(rod.result().is(ModItems.TARPARZ_FISHING_ROD.get()));
    }

    @Test
    void shellFeatureAttachesAClosedShellWithLoot() {
        BlockPos p = TestWorld.spot();
        assertTrue(place(ModConfiguredFeatures.MAGMATIC_SHELL_KEY, p, 0));
        var shell = at(p);
        // The shell must lie on the floor face and start closed.
        assertTrue(shell.getValue(ShellBlock.FACE) == AttachFace.FLOOR && !shell.getValue(ShellBlock.SHELL_OPEN));
        // The block entity at p is cast to ShellBlockEntity, so any other kind fails the test; its
        // loot table must be the magmatic shell table.
        assertEquals(ModLootTables.MAGMATIC_SHELL_LOOT, ((ShellBlockEntity) level.getBlockEntity(p)).getLootTable());
        // The same feature must fail ten blocks above p, where the test has built nothing.
        assertFalse(place(ModConfiguredFeatures.MAGMATIC_SHELL_KEY, p.above(10), 0));
    }

    @Test
    void boilingWaterLakeFillsAHollowBelowItsWaterline() {
        BlockPos p = TestWorld.spot();
        // A 16 by 16 netherrack slab, four blocks thick from y-4 to y-1, sits directly under p for
        // the lake to be cut into.
        fill(p.offset(0, -4, 0), p.offset(15, -1, 15), Blocks.NETHERRACK);
        assertTrue(place(ModConfiguredFeatures.BOILING_WATER_LAKE, p, 1));
        // At least eleven boiling water blocks, plus some basalt, must end up inside that slab.
        assertTrue(count(p.offset(0, -4, 0), p.offset(15, -1, 15), ModFluids.BOILING_WATER_LIQUID_BLOCK.get()) > 10);
        assertTrue(count(p.offset(0, -4, 0), p.offset(15, -1, 15), Blocks.BASALT) > 0);
        // No boiling water may appear from p's height up to three blocks above over the same 16 by
        // 16 area, so the lake stays below its waterline.
        assertEquals(0, count(p, p.offset(15, 3, 15), ModFluids.BOILING_WATER_LIQUID_BLOCK.get()));
    }

    @Test
    void tarparzFeaturesGrowColumnsAndAttachedBuds() {
        BlockPos p = TestWorld.spot();
        // A floor from y-3 to y-1 and a ceiling from y+9 to y+11, each 13 by 13 around p, leave an
        // open gap from y0 to y8; the large cluster is placed in its middle at y+4.
        fill(p.offset(-6, -3, -6), p.offset(6, -1, 6), Blocks.NETHERRACK);
        fill(p.offset(-6, 9, -6), p.offset(6, 11, 6), Blocks.NETHERRACK);
        assertTrue(place(ModConfiguredFeatures.LARGE_TARPARZ_CLUSTER_KEY, p.above(4), 4));
        assertTrue(count(p.offset(-6, 0, -6), p.offset(6, 8, 6), ModBlocks.TARPARZ_BLOCK.get()) > 10);
        for (BlockPos pos : BlockPos.betweenClosed(p.offset(-6, 0, -6), p.offset(6, 8, 6))) {
            // No cluster block may sit between tarparz blocks above and below; passing
            // pos::toString makes a failure name the spot.
            assertFalse(at(pos).getBlock() instanceof TarparzClusterBlock && at(pos.above()).is(ModBlocks.TARPARZ_BLOCK.get()) && at(pos.below()).is(ModBlocks.TARPARZ_BLOCK.get()), pos::toString);
        }
        // A second spot, raised five blocks, gets a 7-block netherrack cube hollowed to a 5-block
        // air room, and every non-air block the small cluster leaves inside must pass canSurvive
        // there.
        BlockPos room = TestWorld.spot().above(5);
        fill(room.offset(-3, -3, -3), room.offset(3, 3, 3), Blocks.NETHERRACK);
        fill(room.offset(-2, -2, -2), room.offset(2, 2, 2), Blocks.AIR);
        assertTrue(place(ModConfiguredFeatures.SMALL_TARPARZ_CLUSTER_KEY, room, 3));
        for (BlockPos pos : BlockPos.betweenClosed(room.offset(-2, -2, -2), room.offset(2, 2, 2))) {
            assertTrue(at(pos).isAir() || at(pos).canSurvive(level, pos));
        }
    }

    @Test
    void palistromFungusGrowsHugeOnItsSoilAndTheTarparzGeodeLinesAHollowWithBuds() {
        BlockPos p = TestWorld.spot();
        FungusBlock fungus = (FungusBlock) ModBlocks.PALISTROM_FUNGUS.get();
        set(p.below(), Blocks.CRIMSON_NYLIUM);
        set(p, fungus);
        // On crimson nylium the fungus is not a bonemeal target, yet performBonemeal is still
        // called directly; the count must show the fungus still alone in the 5 by 15 by 5 box.
        assertFalse(fungus.isValidBonemealTarget(level, p, at(p)));
        fungus.performBonemeal(level, RandomSource.create(1), p, at(p));
        assertEquals(1, count(p.offset(-2, 0, -2), p.offset(2, 14, 2), fungus));
        set(p.below(), ModBlocks.MAUVEINE_NYLIUM.get());
        assertTrue(fungus.isValidBonemealTarget(level, p, at(p)));
        fungus.performBonemeal(level, RandomSource.create(1), p, at(p));
        assertEquals(4, count(p, p.above(3), ModBlocks.PALISTROM_STEM.get()));
        assertTrue(count(p.offset(-2, 2, -2), p.offset(2, 14, 2), ModBlocks.PALISTROM_WART_BLOCK.get()) > 20);

        // The geode goes 100 blocks along x, well clear of the grown fungus, inside a 15-block
        // netherrack cube centred on g.
        BlockPos g = p.offset(100, 0, 0);
        fill(g.offset(-7, -7, -7), g.offset(7, 7, 7), Blocks.NETHERRACK);
        assertTrue(place(ModConfiguredFeatures.TARPARZ_GEODE_KEY, g, 1));
        // The centre must be hollowed while the corner seven blocks out on each axis is still
        // netherrack.
        assertTrue(at(g).isAir() && at(g.offset(7, 7, 7)).is(Blocks.NETHERRACK));
        // Each of the four layer blocks must appear at least once within six blocks of the centre.
        for (var layer : List.of(ModBlocks.TARPARZ_BLOCK.get(), ModBlocks.BUDDING_TARPARZ.get(), Blocks.BLACKSTONE, Blocks.BASALT)) assertTrue(count(g.offset(-6, -6, -6), g.offset(6, 6, 6), layer) > 0);
        int buds = 0;
        for (BlockPos pos : BlockPos.betweenClosed(g.offset(-3, -3, -3), g.offset(3, 3, 3))) {
            // Counts cluster blocks within three of the centre whose FACING, reversed, points at
            // budding tarparz, that is buds grown off a budding block.
            if (at(pos).getBlock() instanceof TarparzClusterBlock && at(pos.relative(at(pos).getValue(TarparzClusterBlock.FACING).getOpposite())).is(ModBlocks.BUDDING_TARPARZ.get())) buds++;
        }
        assertTrue(buds > 0);
    }

    @Test
    void mauveineForestCarriesTheModsPlacedFeatures() {
        // getOrThrow fails the test if the biome key is not in the level's biome registry.
        var settings = level.registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(ModBiomes.MAUVEINE_FOREST).value().getGenerationSettings();
        assertTrue(settings.getFeatures(GenerationStep.Decoration.LAKES).stream().anyMatch(f -> f.is(ModPlacedFeatures.BOILING_WATER_LAKE)));
        for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) {
            // For every decoration step, each placed feature keyed in the mod's namespace must be
            // bound, as must the configured feature it holds; orElseThrow fails on a holder
            // without a key.
            settings.getFeatures(step).stream().filter(f -> f.unwrapKey().orElseThrow().identifier().getNamespace().equals(MagmaticFireflies.MOD_ID))
                    .forEach(f -> assertTrue(f.isBound() && f.value().feature().isBound(), f.toString()));
        }
    }

    @Test
    void netherHutStandsOnSolidGroundAndGetsAFoundation() {
        ChunkPos chunk = new ChunkPos(TestWorld.spot());
        // The corner is the chunk's minimum x and z at height 40, so all hut checks stay inside
        // this one chunk.
        BlockPos corner = new BlockPos(chunk.getMinBlockX(), 40, chunk.getMinBlockZ());
        var hut = (NetherHouseStructure) level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getOrThrow(ModStructures.CRIMSON_HUT_STRUCTURE).value();
        var generator = level.getChunkSource().getGenerator();
        // With nothing built, no generation point is found; both calls use a new RandomState and a
        // WorldgenRandom seeded 5, so they differ only in the netherrack laid between them.
        assertEquals(Optional.empty(), hut.findGenerationPoint(new Structure.GenerationContext(generator, new RandomState(), level, chunk, new WorldgenRandom(5))));
        fill(corner, corner.offset(15, 0, 15), Blocks.NETHERRACK);
        // After a 16 by 16 netherrack layer at y 40 covers the chunk, the point must be found at y
        // 41, one above it.
        assertEquals(41, hut.findGenerationPoint(new Structure.GenerationContext(generator, new RandomState(), level, chunk, new WorldgenRandom(5))).orElseThrow().position().getY());

        // A 3 by 3 plank floor at y 45 and a box from it three blocks up describe one placed hut
        // piece.
        BlockPos floor = corner.offset(4, 5, 4);
        fill(floor, floor.offset(2, 0, 2), ModBlocks.PALISTROM_PLANKS.get());
        BoundingBox piece = new BoundingBox(floor.getX(), floor.getY(), floor.getZ(), floor.getX() + 2, floor.getY() + 3, floor.getZ() + 2);
        // afterPlace is called directly with null as its second argument, a box spanning the whole
        // chunk from y 0 to 100, and a container holding only that piece.
        hut.afterPlace(level, null, generator, RandomSource.create(6), new BoundingBox(corner.getX(), 0, corner.getZ(), corner.getX() + 15, 100, corner.getZ() + 15),
                chunk, new PiecesContainer(List.of(piece)));
        BlockPos a = floor.offset(0, -4, 0), b = floor.offset(2, -1, 2);
        // From one to four blocks below the floor, the gap down to the y 40 layer, the 3 by 3
        // footprint gives 3 * 3 * 4 = 36 blocks, and every one must be nether bricks or cracked
        // nether bricks.
        assertEquals(36, count(a, b, Blocks.NETHER_BRICKS) + count(a, b, Blocks.CRACKED_NETHER_BRICKS));
        // One block past the floor's low x edge, just under it, stays air, so the foundation keeps
        // to the piece's footprint.
        assertTrue(at(floor.offset(-1, -1, 0)).isAir());
    }
}
