/*
 * Tests boiling water end to end in the TestWorld server level: pouring, picking up and logging it
 * with buckets, its reactions beside water and lava, how it spreads and drains, the heat it builds
 * in players and the damage that follows, boiling cauldrons, and catching loot with the tarparz
 * rod. The helpers at the bottom tick the server, count boiling blocks in a square around a spot,
 * set heat through the attachment handler, place boiling source blocks, and use an item on a block
 * from the main hand.
 */
package net.telnedex.magmaticfireflies;

import static net.telnedex.magmaticfireflies.init.ModFluids.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.telnedex.magmaticfireflies.blocks.BoilingWaterLoggedBlock;
import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.telnedex.magmaticfireflies.fluids.Heat;
import net.telnedex.magmaticfireflies.init.*;
import net.telnedex.magmaticfireflies.items.TarparzFishingRodCast;
import org.junit.jupiter.api.Test;

class BoilingWaterTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void bucketPoursPicksUpAndLogsBoilingWater() {
        // open lies three blocks above the spot, so the first pour places a plain source block
        // instead of logging a block.
        BlockPos pos = TestWorld.spot(), open = pos.above(3);
        ServerPlayer player = TestWorld.player(pos);
        assertTrue(BOILING_WATER_BUCKET.get().emptyContents(player, level, open, null));
        BlockState poured = level.getBlockState(open);
        assertTrue(poured.getFluidState().is(BOILING_WATER_SOURCE.get()));
        // Picking up returns a filled bucket and must leave air behind.
        assertTrue(BOILING_WATER_LIQUID_BLOCK.get().pickupBlock(player, level, open, poured).is(BOILING_WATER_BUCKET.get()));
        assertTrue(level.getBlockState(open).isAir());

        // With a tarparz cluster at pos the bucket logs it instead of replacing it, and picking up
        // restores the cluster's exact default state.
        level.setBlock(pos, ModBlocks.TARPARZ_CLUSTER.get().defaultBlockState(), 3);
        assertTrue(BOILING_WATER_BUCKET.get().emptyContents(player, level, pos, null));
        BlockState logged = level.getBlockState(pos);
        assertTrue(logged.getValue(BoilingWaterLoggedBlock.BOILING_WATER_LOGGED));
        assertTrue(level.getFluidState(pos).is(BOILING_WATER_SOURCE.get()));
        assertTrue(((BoilingWaterLoggedBlock) logged.getBlock()).pickupBlock(player, level, pos, logged).is(BOILING_WATER_BUCKET.get()));
        assertSame(ModBlocks.TARPARZ_CLUSTER.get().defaultBlockState(), level.getBlockState(pos));
    }

    @Test
    void boilingWaterTurnsToWaterBesideWaterAndToBasaltBesideLava() {
        // Source blocks are poured at pos, with water one block east, and at pos - 2, with lava at
        // pos - 3, so each reacts as it is placed and becomes water or basalt.
        BlockPos pos = TestWorld.spot().above(2);
        level.setBlock(pos.offset(1, 0, 0), Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(pos.offset(-3, 0, 0), Blocks.LAVA.defaultBlockState(), 3);
        BOILING_WATER_BUCKET.get().emptyContents(null, level, pos, null);
        BOILING_WATER_BUCKET.get().emptyContents(null, level, pos.offset(-2, 0, 0), null);
        assertSame(Blocks.WATER.defaultBlockState(), level.getBlockState(pos));
        assertSame(Blocks.BASALT, level.getBlockState(pos.offset(-2, 0, 0)).getBlock());

        // Here the source is poured first and the water and lava are set two blocks away, so only
        // the flow that reaches them reacts, turning the blocks in between within five ticks.
        BlockPos flow = TestWorld.spot();
        BOILING_WATER_BUCKET.get().emptyContents(null, level, flow, null);
        level.setBlock(flow.offset(2, 0, 0), Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(flow.offset(-2, 0, 0), Blocks.LAVA.defaultBlockState(), 3);
        tick(5);
        assertSame(Blocks.WATER, level.getBlockState(flow.offset(1, 0, 0)).getBlock());
        assertSame(Blocks.BASALT, level.getBlockState(flow.offset(-1, 0, 0)).getBlock());
    }

    @Test
    void pouredBoilingWaterSpreadsLowerStopsAndDrainsWhenTakenBack() {
        BlockPos pos = TestWorld.spot();
        // A 15 by 15 netherrack floor one block below keeps the flow on a single layer.
        PlantTest.fill(pos.offset(-7, -1, -7), pos.offset(7, -1, 7), Blocks.NETHERRACK);
        BOILING_WATER_BUCKET.get().emptyContents(null, level, pos, null);
        tick(40);
        // The amount drops by one per block, 7 at d = 1 down to 1 at d = 7, so the flow reaches
        // seven blocks out.
        for (int d = 1; d <= 7; d++) assertEquals(8 - d, level.getFluidState(pos.offset(d, 0, 0)).getAmount());
        assertEquals(113, boiling(pos)); // every block within 7 steps of the source
        tick(40);
        // Still 113 after 40 more ticks, the 2 * 7 * 7 + 2 * 7 + 1 cells of a diamond of radius 7,
        // so the spread has settled.
        assertEquals(113, boiling(pos));
        BOILING_WATER_LIQUID_BLOCK.get().pickupBlock(null, level, pos, level.getBlockState(pos));
        // With the source taken back, 100 ticks drain every flowing block in the counted square.
        tick(100);
        assertEquals(0, boiling(pos));
    }

    @Test
    void boilingWaterHeatsPlayersByDepthLessWithArmour() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        // Boiling water at the feet adds 2 heat on the next tick.
        boil(pos);
        player.tick();
        assertEquals(2, Heat.getHeat(player));
        // Submerged two deep, the gain is 4 a tick, so the heat goes from 2 to 6.
        boil(pos.above());
        player.tick();
        assertEquals(6, Heat.getHeat(player));
        // Wearing the chestplate cuts the gain to 2, so the heat goes from 6 to 8.
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.TARPARZ_CHESTPLATE.get()));
        player.tick();
        assertEquals(8, Heat.getHeat(player)); // 4 * (10 - 3) / 10, rounded down
    }

    @Test
    void heatHurtsAboveThresholdsAndImmunityClearsIt() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        boil(pos);
        // From 798 the first tick leaves health at 20 and the second costs 1; from 899 a single
        // tick costs 2, so the damage grows once heat passes a higher threshold.
        setHeat(player, 798);
        player.tick();
        assertEquals(20, player.getHealth());
        player.tick();
        assertEquals(19, player.getHealth());
        setHeat(player, 899);
        player.tick();
        assertEquals(17, player.getHealth());
        // With fire resistance, two ticks are enough for the heat to read 0.
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 100));
        player.tick();
        player.tick();
        assertEquals(0, Heat.getHeat(player));
    }

    @Test
    void bucketsFillAndEmptyOnlyAFullBoilingCauldronWhichHeatsAPlayerInIt() {
        BlockPos pos = TestWorld.spot();
        // The player starts one block north of the cauldron to use the bucket on it, then is moved
        // inside to be heated.
        ServerPlayer player = TestWorld.player(pos.offset(0, 0, -1));
        level.setBlock(pos, Blocks.CAULDRON.defaultBlockState(), 3);
        use(player, pos, new ItemStack(BOILING_WATER_BUCKET.get()));
        BlockState cauldron = level.getBlockState(pos);
        assertSame(BOILING_WATER_CAULDRON_BLOCK.get().defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3), cauldron);
        assertTrue(player.getMainHandItem().is(Items.BUCKET));
        player.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        // Ten level ticks run with the player inside the full boiling cauldron.
        for (int i = 0; i < 10; i++) level.tick(() -> true);
        assertEquals(10 * (6 - 2), Heat.getHeat(player)); // the cauldron heats by 6 a tick, the player cools by 2
        use(player, pos, player.getMainHandItem());
        assertSame(Blocks.CAULDRON, level.getBlockState(pos).getBlock());
        assertTrue(player.getMainHandItem().is(BOILING_WATER_BUCKET.get()));

        // At level 2 the cauldron is not full, so an empty bucket is refused with
        // TRY_WITH_EMPTY_HAND.
        level.setBlock(pos, cauldron.setValue(LayeredCauldronBlock.LEVEL, 2), 3);
        assertEquals(InteractionResult.TRY_WITH_EMPTY_HAND, use(player, pos, new ItemStack(Items.BUCKET)));
    }

    @Test
    void tarparzRodCatchesBoilingWaterLootOnlyAfterABite() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        // A 5 by 5 pool two blocks deep of boiling source blocks around the player gives the hook
        // somewhere to land.
        for (BlockPos water : BlockPos.betweenClosed(pos.offset(-2, 0, -2), pos.offset(2, 1, 2))) boil(water);
        ItemStack rod = new ItemStack(ModItems.TARPARZ_FISHING_ROD.get());
        player.setItemInHand(MAIN_HAND, rod);
        // Casting and reeling in at once catches nothing: the first slot stays empty and the rod
        // takes no damage.
        rod.getItem().use(level, player, MAIN_HAND);
        rod.getItem().use(level, player, MAIN_HAND);
        assertTrue(player.getInventory().getItem(0).isEmpty());
        assertEquals(0, rod.getDamageValue());

        rod.getItem().use(level, player, MAIN_HAND);
        TarparzFishingHook hook = TarparzFishingHook.get(player);
        // While the hook is out the rod's cast property reads true.
        assertTrue(new TarparzFishingRodCast().get(rod, null, player, 0, ItemDisplayContext.NONE));
        for (int i = 0; i < 700 && !hook.inOpenWater(); i++) hook.tick(); // open water is found when a bite starts
        // Reeling in after a bite puts a catch in the first slot, costs one durability, clears the
        // hook and grants the boiling water fishing advancement.
        rod.getItem().use(level, player, MAIN_HAND);
        assertFalse(player.getInventory().getItem(0).isEmpty());
        assertEquals(1, rod.getDamageValue());
        assertNull(TarparzFishingHook.get(player));
        assertTrue(player.getAdvancements().isDone(TestWorld.server().getAdvancements().stream()
                .filter(a -> a.id().getPath().endsWith("/boiling_water_fishing")).findFirst().orElseThrow()));
    }

    private static void tick(int ticks) {
        // Runs whole server ticks, so the scheduled fluid updates of the spread tests advance.
        for (int i = 0; i < ticks; i++) TestWorld.server().tickServer(() -> true);
    }

    private static int boiling(BlockPos pos) {
        // Counts boiling water blocks in a 17 by 17 square at the spot's height, one block beyond
        // the seven-block reach of the flow.
        return PlantTest.count(pos.offset(-8, 0, -8), pos.offset(8, 0, 8), BOILING_WATER_LIQUID_BLOCK.get());
    }

    private static void setHeat(ServerPlayer player, int heat) {
        MagmaticFireflies.ATTACHMENT_HANDLER.setHeat(player, heat);
    }

    private void boil(BlockPos pos) {
        // Flag 3 both updates neighbours and sends the change to clients.
        level.setBlock(pos, BOILING_WATER_LIQUID_BLOCK.get().defaultBlockState(), 3);
    }

    private InteractionResult use(ServerPlayer player, BlockPos pos, ItemStack stack) {
        player.setItemInHand(MAIN_HAND, stack);
        // Hits the top face at the block's centre, as a right-click on it would.
        return level.getBlockState(pos).useItemOn(stack, level, player, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }
}
