/*
 * Tests the tarparz gear and blocks in the shared level: the sword's extra damage to blazes, the
 * pickaxe's tier and speed, necklace loot and the blaze slayer advancement, blaze powder charging
 * clusters into tartarn, overcharged clusters, inferno wistera lightning and red lightning bolts.
 * Server config is written to a temp directory through lightningChance and reloaded from an empty
 * subdirectory in a finally block. The terrain helpers fill and count come from PlantTest.
 */
package net.telnedex.magmaticfireflies;

import static net.telnedex.magmaticfireflies.blocks.InfernoWisteraFlowerBlock.INFERNO_WISTERA_STATE;
import static net.telnedex.magmaticfireflies.init.ModBlocks.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.StandInLauncher;
import net.telnedex.magmaticfireflies.blocks.*;
import net.telnedex.magmaticfireflies.entities.common.RedLightningBoltEntity;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.init.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TarparzTest {
    private final ServerLevel level = TestWorld.level();

    @Test
    void tarparzSwordHitsBlazesFourHarder() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.TARPARZ_SWORD.get()));
        Blaze blaze = blaze(pos.offset(1, 0, 0));
        ServerPlayer other = TestWorld.player(pos.offset(-1, 0, 0));
        // Both targets start at 20 health, so after one swing each the health difference is the
        // sword's extra damage on blazes: 4.
        player.attack(blaze);
        player.attack(other);
        assertEquals(4, other.getHealth() - blaze.getHealth());
    }

    @Test
    void tarparzPickaxeMinesTartarnFourTimesFasterAndForDropsUnlikeAStoneTierOne() {
        Item item = ModItems.TARPARZ_PICKAXE.get(), stoneTier = ModItems.PALISTROM_PICKAXE.get();
        ItemStack pickaxe = new ItemStack(item);
        BlockState tartarn = TARTARN_BLOCK.get().defaultBlockState();
        // The tarparz pickaxe is correct for tartarn drops while the palistrom pickaxe, held here
        // as the stone-tier comparison, is not.
        assertTrue(item.isCorrectToolForDrops(pickaxe, tartarn));
        assertFalse(stoneTier.isCorrectToolForDrops(new ItemStack(stoneTier), tartarn));
        // Its speed on tartarn must be four times its speed on a tarparz block.
        assertEquals(4 * item.getDestroySpeed(pickaxe, TARPARZ_BLOCK.get().defaultBlockState()), item.getDestroySpeed(pickaxe, tartarn));
    }

    @Test
    void blazesKilledByATarparzNecklaceWearerDropBonusLootAndMeetBlazeSlayer() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        // With an empty hand and no necklace, a one-hit kill yields no drops.
        assertEquals(List.of(), killBlaze(player, pos.offset(3, 0, 0)));
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.TARPARZ_SWORD.get()));
        // Adds 10 attack damage on top of the sword; the blaze at (0,0,3) is attacked without the
        // necklace, and blaze slayer must not be granted.
        player.getAttribute(Attributes.ATTACK_DAMAGE).addTransientModifier(new AttributeModifier(Identifier.withDefaultNamespace("strength"), 10, AttributeModifier.Operation.ADD_VALUE));
        player.attack(blaze(pos.offset(0, 0, 3)));
        assertFalse(AdvancementTest.done(player, "blaze_slayer"));
        // Wearing the necklace in the chest slot, a kill must drop something, only blaze powder or
        // rods, and grant blaze slayer.
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.TARPARZ_NECKLACE.get()));
        List<Item> drops = killBlaze(player, pos.offset(-3, 0, 0));
        assertFalse(drops.isEmpty());
        assertTrue(drops.stream().allMatch(i -> i == Items.BLAZE_POWDER || i == Items.BLAZE_ROD));
        assertTrue(AdvancementTest.done(player, "blaze_slayer"));
    }

    @Test
    void blazePowderChargesAClusterUntilItTurnsToTartarn() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos.offset(0, 0, -1));
        level.setBlock(pos, SMALL_TARPARZ_BUD.get().defaultBlockState(), 3); // max charge 2: too low to explode
        ItemStack powder = new ItemStack(Items.BLAZE_POWDER, 3);
        // A dispenser state facing down, so the BlockSource at pos.above aims its dispense
        // behaviour at the bud below.
        BlockState dispenser = new DispenserBlock(BlockBehaviour.Properties.of()).defaultBlockState().setValue(DispenserBlock.FACING, Direction.DOWN);
        // Dispensing takes one powder from the 3-stack; the player then uses one by hand.
        DispenserBlock.DISPENSER_REGISTRY.get(Items.BLAZE_POWDER).dispense(new BlockSource(level, pos.above(), dispenser), powder);
        player.setItemInHand(MAIN_HAND, powder);
        use(player, pos, powder);
        BlockState charged = level.getBlockState(pos);
        // Charge 2 shows as a comparator signal of 2 and light level 3.
        assertEquals(2, charged.getValue(TarparzClusterBlock.CHARGE));
        assertEquals(2, charged.getAnalogOutputSignal(level, pos, Direction.UP));
        assertEquals(3, charged.getLightEmission());
        ItemStack glass = new ItemStack(Items.GLASS);
        player.setItemInHand(MAIN_HAND, glass);
        // A non-powder item is refused with TRY_WITH_EMPTY_HAND.
        assertEquals(InteractionResult.TRY_WITH_EMPTY_HAND, use(player, pos, glass));
        player.setItemInHand(MAIN_HAND, powder);
        // The third powder, beyond the bud's max charge, turns it into a small tartarn bud,
        // empties the stack and grants the advancement whose id ends in "/tartarn".
        use(player, pos, powder);
        assertTrue(level.getBlockState(pos).is(SMALL_TARTARN_BUD.get()));
        assertTrue(powder.isEmpty());
        assertTrue(player.getAdvancements().isDone(TestWorld.server().getAdvancements().stream()
                .filter(a -> a.id().getPath().endsWith("/tartarn")).findFirst().orElseThrow()));
    }

    @Test
    void overchargedClustersExplodeIntoFireUnlessSubmerged() {
        // a small bud (max charge 2) at charge 6: a dry one always explodes, a boiling-water-logged one transforms
        TarparzClusterBlock bud = (TarparzClusterBlock) SMALL_TARPARZ_BUD.get();
        BlockState dryState = bud.defaultBlockState().setValue(TarparzClusterBlock.CHARGE, 6);
        BlockState wetState = dryState.setValue(BoilingWaterLoggedBlock.BOILING_WATER_LOGGED, true);
        BlockPos wet = TestWorld.spot(), dry = TestWorld.spot();
        level.setBlock(wet, wetState, 3);
        level.setBlock(dry, dryState, 3);
        // A 9x9 bedrock floor under the dry bud; bedrock withstands explosions, so the fire has a
        // floor to sit on.
        PlantTest.fill(dry.offset(-4, -1, -4), dry.offset(4, -1, 4), Blocks.BEDROCK);
        bud.chargeUp(wetState, level, wet, null, level.random);
        bud.chargeUp(dryState, level, dry, null, level.random);
        // assertSame works because block states are shared instances: the wet bud must become a
        // boiling-waterlogged small tartarn bud.
        assertSame(SMALL_TARTARN_BUD.get().defaultBlockState().setValue(BoilingWaterLoggedBlock.BOILING_WATER_LOGGED, true), level.getBlockState(wet));
        assertTrue(level.getBlockState(dry).isAir());
        assertTrue(PlantTest.count(dry.offset(-4, 0, -4), dry.offset(4, 0, 4), Blocks.FIRE) > 0); // it sets the floor alight
    }

    @Test
    void chargedInfernoWisteraStrikesRedLightningByConfigChance(@TempDir Path runDir) throws Exception {
        BlockPos pos = TestWorld.spot();
        // near stands next to the flower and far 40 blocks away, to check that the advancement
        // reaches only nearby players.
        ServerPlayer near = TestWorld.player(pos.offset(0, 0, -1)), far = TestWorld.player(pos.offset(40, 0, 0));
        BlockState charged = INFERNO_WISTERA.get().defaultBlockState().setValue(INFERNO_WISTERA_STATE, InfernoWisteraState.CHARGED);
        level.setBlock(pos, charged, 3);
        try {
            // Chance 0: a random tick must leave the charged state untouched.
            lightningChance(runDir, 0);
            charged.randomTick(level, pos, level.random);
            assertSame(charged, level.getBlockState(pos));

            // Chance 1: the tick resets it to IDLE, spawns one bolt, and adds 10 particles on the
            // client level.
            lightningChance(runDir, 1);
            int particles = Minecraft.getInstance().level.particles.size();
            charged.randomTick(level, pos, level.random);
            assertEquals(InfernoWisteraState.IDLE, level.getBlockState(pos).getValue(INFERNO_WISTERA_STATE));
            assertEquals(1, bolts(pos).size());
            assertEquals(particles + 10, Minecraft.getInstance().level.particles.size());
            // Three level ticks before the advancement checks.
            for (int i = 0; i < 3; i++) level.tick(() -> true);
            assertTrue(AdvancementTest.done(near, "inferno_wistera"));
            assertFalse(AdvancementTest.done(far, "inferno_wistera"));
        } finally {
            // Reloads configs from an empty subdirectory whether or not an assert failed.
            StandInLauncher.loadConfigs(runDir.resolve("none"));
        }
    }

    @Test
    void redLightningChargesTheClusterItHitsAndPowersFireflies() {
        BlockPos pos = TestWorld.spot();
        level.setBlock(pos, TARPARZ_CLUSTER.get().defaultBlockState(), 3);
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos.above(2));
        RedLightningBoltEntity bolt = ModEntityTypes.RED_LIGHTNING_BOLT_ENTITY.get().create(level, EntitySpawnReason.EVENT);
        // The bolt sits on the cluster's top centre and ticks once by hand, without a level tick.
        bolt.snapTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 0, 0);
        level.addFreshEntity(bolt);
        bolt.tick();
        // One hit adds 1 charge, and the firefly two blocks up becomes powered.
        assertEquals(1, level.getBlockState(pos).getValue(TarparzClusterBlock.CHARGE));
        assertTrue(firefly.isPowered());
    }

    private static void lightningChance(Path runDir, double chance) throws Exception {
        Files.createDirectories(runDir.resolve("config"));
        // chance is a double, so 0 is written as "infernoWisteraLightningChance = 0.0".
        Files.writeString(runDir.resolve("config/magmaticfireflies-server.toml"), "infernoWisteraLightningChance = " + chance + "\n");
        StandInLauncher.loadConfigs(runDir);
    }

    private InteractionResult use(ServerPlayer player, BlockPos pos, ItemStack stack) {
        // Same top-face click as ShellTest.use, but takes the stack explicitly and returns the
        // result.
        return level.getBlockState(pos).useItemOn(stack, level, player, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private Blaze blaze(BlockPos pos) {
        Blaze blaze = EntityType.BLAZE.create(level, EntitySpawnReason.COMMAND);
        // Centred on the block horizontally, feet at its bottom, yaw and pitch 0.
        blaze.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        level.addFreshEntity(blaze);
        return blaze;
    }

    private List<Item> killBlaze(ServerPlayer player, BlockPos pos) {
        Blaze blaze = blaze(pos);
        // One health point left, so a single attack kills it.
        blaze.setHealth(1);
        player.attack(blaze);
        // Collects the item types of drops within 2 blocks of the blaze's block.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2)).stream().map(e -> e.getItem().getItem()).toList();
    }

    private List<RedLightningBoltEntity> bolts(BlockPos pos) {
        // Bolts within one block of pos.
        return level.getEntitiesOfClass(RedLightningBoltEntity.class, new AABB(pos).inflate(1));
    }
}
