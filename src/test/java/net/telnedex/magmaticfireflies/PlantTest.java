/*
 * Exercises the mod's plant and wood blocks in one shared server level: golden mushroom light and
 * huge growth, mauveine roots berries, mauveine nylium covering and decay, tall fern and vine
 * worldgen features, and palistrom signs, stripping and doors. Each test claims a fresh spot from
 * TestWorld and builds its terrain with the static helpers at the end, which read and write blocks
 * directly through the level. fill, count and place are package-visible, and TarparzTest reuses
 * fill and count.
 */
package net.telnedex.magmaticfireflies;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.phys.*;
import net.telnedex.magmaticfireflies.blocks.GoldenMushroomBlock;
import net.telnedex.magmaticfireflies.blocks.mauveine.*;
import net.telnedex.magmaticfireflies.blocks.palistrom.*;
import net.telnedex.magmaticfireflies.init.*;
import net.telnedex.magmaticfireflies.items.ModConfiguredFeatures;
import org.junit.jupiter.api.Test;

class PlantTest {
    /**
     * Shared by every test here; reading TestWorld.level at class load boots the server before the
     * first test runs.
     */
    static final ServerLevel level = TestWorld.level();

    @Test
    void goldenMushroomsGlowAndOnlyA2x2OnNyliumGrowsHuge() {
        BlockPos p = TestWorld.spot();
        GoldenMushroomBlock mushroom = (GoldenMushroomBlock) ModBlocks.GOLDEN_MUSHROOM.get();
        set(p.below(), Blocks.WARPED_NYLIUM);
        set(p, mushroom);
        var state = at(p);
        assertTrue(state.canSurvive(level, p));
        // Expects the mushroom to stand on warped nylium and give light level 4, yet refuse
        // bonemeal while only warped nylium lies below it.
        assertEquals(4, state.getLightEmission());
        assertFalse(mushroom.isValidBonemealTarget(level, p, state));
        // Lays a 4x4 floor from (-1,-1,-1) to (2,-1,2) under p, wide enough for any 2x2 of
        // mushrooms that includes p; the same mushroom then becomes a valid bonemeal target.
        fill(p.offset(-1, -1, -1), p.offset(2, -1, 2), ModBlocks.MAUVEINE_NYLIUM.get());
        assertTrue(mushroom.isValidBonemealTarget(level, p, state));
        // A lone mushroom on valid nylium must grow nothing: the 10x12x10 box (x and z from -4 to
        // 5, y from 1 to 12) holds no cap blocks afterwards.
        mushroom.performBonemeal(level, RandomSource.create(1), p, state);
        assertEquals(0, count(p.offset(-4, 1, -4), p.offset(5, 12, 5), ModBlocks.GOLDEN_MUSHROOM_BLOCK.get()));
        // Fills from p to p+(1,0,1); fill's bounds are inclusive, so this sets four mushrooms.
        fill(p, p.offset(1, 0, 1), mushroom);
        mushroom.performBonemeal(level, RandomSource.create(1), p, state);
        // With the 2x2 in place the same seed grows a huge mushroom: over 20 cap blocks in the box
        // and over 4 stem blocks in the 2x6x2 column over the square.
        assertTrue(count(p.offset(-4, 1, -4), p.offset(5, 12, 5), ModBlocks.GOLDEN_MUSHROOM_BLOCK.get()) > 20);
        assertTrue(count(p.above(), p.offset(1, 6, 1), Blocks.MUSHROOM_STEM) > 4);
        // A second spot with the same layout, where bonemeal is applied at the far corner (1,0,1)
        // rather than the near one; stems must still rise above q's square, so the 2x2 is found
        // from either corner.
        BlockPos q = TestWorld.spot();
        fill(q.offset(-1, -1, -1), q.offset(2, -1, 2), ModBlocks.MAUVEINE_NYLIUM.get());
        fill(q, q.offset(1, 0, 1), mushroom);
        mushroom.performBonemeal(level, RandomSource.create(1), q.offset(1, 0, 1), state);
        assertTrue(count(q.above(), q.offset(1, 6, 1), Blocks.MUSHROOM_STEM) > 4);
    }

    @Test
    void mauveineRootsGrowBerriesThatAreHarvested() {
        BlockPos p = TestWorld.spot();
        set(p, ModBlocks.MAUVEINE_ROOTS.get());
        RandomSource random = RandomSource.create(2);
        // Random ticks until the roots stop reporting isRandomlyTicking, capped at 100 so a block
        // that keeps ticking still ends the loop; the grown roots must then carry 3 berries.
        for (int i = 0; i < 100 && at(p).isRandomlyTicking(); i++) at(p).randomTick(level, p, random);
        assertEquals(3, MauveineRootsBlock.getBerryCount(at(p)));
        var player = TestWorld.player(p);
        // An empty-hand use harvests: the result is SUCCESS, the count drops to 0, and the berries
        // dropped within one block of the player's box total 3 or 4.
        assertEquals(InteractionResult.SUCCESS, at(p).useWithoutItem(level, player, hit(p)));
        assertEquals(0, MauveineRootsBlock.getBerryCount(at(p)));
        int berries = level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(1)).stream().filter(e -> e.getItem().is(ModItems.RADIANT_BERRIES.get())).mapToInt(e -> e.getItem().getCount()).sum();
        assertTrue(berries == 3 || berries == 4, "harvested " + berries);
        // Using roots that carry no berries passes.
        assertEquals(InteractionResult.PASS, at(p).useWithoutItem(level, player, hit(p)));
        ((MauveineRootsBlock) ModBlocks.MAUVEINE_ROOTS.get()).performBonemeal(level, random, p, at(p));
        int age = MauveineRootsBlock.getBerryCount(at(p));
        assertTrue(age == 1 || age == 2);
    }

    @Test
    void mauveineNyliumFollowsItsCoverAndDecaysWhenBuriedBothSides() {
        BlockPos p = TestWorld.spot();
        set(p.below(), Blocks.AIR);
        set(p, ModBlocks.MAUVEINE_NYLIUM.get());
        set(p.above(), Blocks.NETHERRACK);
        // With netherrack above and air below, TOP_NYLIUM must be false and BOTTOM_NYLIUM true.
        assertFalse(at(p).getValue(MauveineNyliumBlock.TOP_NYLIUM));
        assertTrue(at(p).getValue(MauveineNyliumBlock.BOTTOM_NYLIUM));
        // One open face is enough to keep it nylium through a random tick.
        at(p).randomTick(level, p, level.random);
        assertTrue(at(p).is(ModBlocks.MAUVEINE_NYLIUM.get()));
        set(p.below(), Blocks.NETHERRACK);
        // Once netherrack covers both faces, a random tick turns it into netherrack.
        at(p).randomTick(level, p, level.random);
        assertTrue(at(p).is(Blocks.NETHERRACK));
    }

    @Test
    void mauveinePlantsStackFromFloorAndCeiling() {
        BlockPos p = TestWorld.spot();
        // Two 17x17 nylium layers, at y-3 and y+3, give the feature both a floor and a ceiling; it
        // is placed at p with seed 3 and must report success.
        fill(p.offset(-8, -3, -8), p.offset(8, -3, 8), ModBlocks.MAUVEINE_NYLIUM.get());
        fill(p.offset(-8, 3, -8), p.offset(8, 3, 8), ModBlocks.MAUVEINE_NYLIUM.get());
        assertTrue(place(ModConfiguredFeatures.TALL_MAUVEINE_KEY, p, 3));
        Block fern = ModBlocks.TALL_MAUVEINE_FERN.get();
        int floor = 0, ceiling = 0;
        // Scans the five layers between them. A TOP part whose stack runs down through MIDDLE
        // parts to floor nylium counts as floor-grown; a BOTTOM part reaching the ceiling the same
        // way counts as ceiling-grown.
        for (BlockPos pos : BlockPos.betweenClosed(p.offset(-8, -2, -8), p.offset(8, 2, 8))) {
            if (!at(pos).is(fern)) continue;
            MauveineState part = at(pos).getValue(MauvineTallFernBlock.MAUVEINE_STATE);
            if (part == MauveineState.TOP && stem(pos, Direction.DOWN, fern)) floor++;
            if (part == MauveineState.BOTTOM && stem(pos, Direction.UP, fern)) ceiling++;
        }
        assertTrue(floor > 0 && ceiling > 0, floor + " floor, " + ceiling + " ceiling");
    }

    @Test
    void generatedMauveineVinesHoldAlongTheirLengthWhileAFernNeedsNyliumOrFern() {
        BlockPos p = TestWorld.spot();
        // Only a ceiling this time; the vines feature with seed 4 must leave both tip blocks
        // (MAUVEINE_VINES) and body blocks (MAUVEINE_VINES_PLANT) in the 17x11x17 box below it.
        fill(p.offset(-8, 3, -8), p.offset(8, 3, 8), ModBlocks.MAUVEINE_NYLIUM.get());
        assertTrue(place(ModConfiguredFeatures.MAUVEINE_VINES_KEY, p, 4));
        int tips = count(p.offset(-8, -8, -8), p.offset(8, 2, 8), ModBlocks.MAUVEINE_VINES.get()), bodies = count(p.offset(-8, -8, -8), p.offset(8, 2, 8), ModBlocks.MAUVEINE_VINES_PLANT.get());
        assertTrue(tips > 0 && bodies > 0, tips + " tips, " + bodies + " bodies");
        // Every MauvineTallFernBlock in that box must pass canSurvive where the feature left it.
        for (BlockPos pos : BlockPos.betweenClosed(p.offset(-8, -8, -8), p.offset(8, 2, 8))) {
            if (at(pos).getBlock() instanceof MauvineTallFernBlock) assertTrue(at(pos).canSurvive(level, pos), pos.toString());
        }
        // z+9 lies one block past the scanned box (z from -8 to 8). canSurvive is asked of the
        // default fern state without placing it: with a vines body above it must fail, with a fern
        // above it must hold.
        BlockPos fern = p.offset(0, 0, 9);
        set(fern.above(), ModBlocks.MAUVEINE_VINES_PLANT.get());
        assertFalse(ModBlocks.TALL_MAUVEINE_FERN.get().defaultBlockState().canSurvive(level, fern));
        set(fern.above(), ModBlocks.TALL_MAUVEINE_FERN.get());
        assertTrue(ModBlocks.TALL_MAUVEINE_FERN.get().defaultBlockState().canSurvive(level, fern));
    }

    @Test
    void palistromWoodSetSignsStripsAndOpens() {
        BlockPos p = TestWorld.spot();
        set(p, ModBlocks.PALISTROM_STANDING_SIGN.get());
        // The standing sign's block entity must be a PalistromSignBlockEntity whose type accepts
        // that block state; the hanging sign above gets the same check.
        assertTrue(level.getBlockEntity(p) instanceof PalistromSignBlockEntity sign && sign.getType().isValid(at(p)));
        set(p.above(), ModBlocks.PALISTROM_HANGING_SIGN.get());
        assertTrue(level.getBlockEntity(p.above()) instanceof PalistromHangingSignBlockEntity sign && sign.getType().isValid(at(p.above())));

        BlockPos stem = p.offset(1, 0, 0);
        // A stem lying along X, so the strip can be checked to keep the axis.
        level.setBlock(stem, ModBlocks.PALISTROM_STEM.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), 3);
        var player = TestWorld.player(p);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.PALISTROM_AXE.get()));
        UseOnContext strip = new UseOnContext(player, InteractionHand.MAIN_HAND, hit(stem));
        // Stripping with the palistrom axe succeeds, keeps axis X and costs the axe 1 durability.
        assertEquals(InteractionResult.SUCCESS, ModItems.PALISTROM_AXE.get().useOn(strip));
        assertEquals(ModBlocks.STRIPPED_PALISTROM_STEM.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), at(stem));
        assertEquals(1, player.getMainHandItem().getDamageValue());
        // The same context reused on the now-stripped stem passes.
        assertEquals(InteractionResult.PASS, ModItems.PALISTROM_AXE.get().useOn(strip));

        BlockPos door = p.offset(-1, 0, 0);
        set(door, ModBlocks.PALISTROM_DOOR.get());
        // useWithoutItem opens the door even though the player holds the axe, as the call takes no
        // held item.
        at(door).useWithoutItem(level, player, hit(door));
        assertTrue(at(door).getValue(DoorBlock.OPEN));
    }

    // Every block of the stack from pos toward the nylium is a MIDDLE part, ending on nylium.
    private static boolean stem(BlockPos pos, Direction toward, Block fern) {
        BlockPos q = pos.relative(toward);
        for (; at(q).is(fern); q = q.relative(toward)) {
            if (at(q).getValue(MauvineTallFernBlock.MAUVEINE_STATE) != MauveineState.MIDDLE) return false;
        }
        // If the first block toward the nylium is already nylium, the loop never runs and the
        // check passes with no MIDDLE parts.
        return at(q).is(ModBlocks.MAUVEINE_NYLIUM.get());
    }

    private static BlockHitResult hit(BlockPos pos) {
        // Aims at the block's centre on its top face, with inside false.
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    /**
     * Looks the configured feature up in the level's registries (getOrThrow fails on an
     * unregistered key) and places it with a random seeded from seed, so a given seed and world
     * repeat the same result; returns the feature's own success flag.
     */
    static boolean place(ResourceKey<ConfiguredFeature<?, ?>> key, BlockPos pos, long seed) {
        ConfiguredFeature<?, ?> feature = level.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE).getOrThrow(key).value();
        return feature.place(level, level.getChunkSource().getGenerator(), RandomSource.create(seed), pos);
    }

    static void fill(BlockPos from, BlockPos to, Block block) {
        // betweenClosed includes both corners, so from p to p.offset(1,0,1) covers four positions.
        for (BlockPos pos : BlockPos.betweenClosed(from, to)) set(pos, block);
    }

    static void set(BlockPos pos, Block block) {
        // Flag 3 both notifies neighbours and sends the change to clients.
        level.setBlock(pos, block.defaultBlockState(), 3);
    }

    static BlockState at(BlockPos pos) {
        return level.getBlockState(pos);
    }

    static int count(BlockPos from, BlockPos to, Block block) {
        int n = 0;
        // Same inclusive bounds as fill.
        for (BlockPos pos : BlockPos.betweenClosed(from, to)) if (at(pos).is(block)) n++;
        return n;
    }
}
