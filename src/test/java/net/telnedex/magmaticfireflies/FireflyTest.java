/*
 * Tests the magmatic firefly's server-side behaviour on a single level: feeding and what each food
 * does, breeding, natural spawn variants and placement rules, save and load, fossilisation by an
 * ashy pearl, powering by red lightning and the explosions that follow, and following a Tartarn
 * necklace wearer. Each test places players and fireflies at positions from TestWorld.spot() and
 * advances the world with tick(), which runs whole server ticks. The helpers give a player a stack
 * in the main hand, check advancements by path suffix, spawn entities or test spawn rules with the
 * NATURAL reason, place blazes, and save an entity to a tag.
 */
package net.telnedex.magmaticfireflies;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.util.random.Weighted;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.AABB;
import net.telnedex.magmaticfireflies.entities.client.magmaticfirefly.MagmaticFireflyRenderState;
import net.telnedex.magmaticfireflies.entities.client.magmaticfirefly.MagmaticFireflyRenderer;
import net.telnedex.magmaticfireflies.entities.common.RedLightningBoltEntity;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.entities.goals.FollowNecklaceGoal;
import net.telnedex.magmaticfireflies.init.*;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class FireflyTest {
    /**
     * Fetched once when the class loads and shared by every test in the class.
     */
    private static final ServerLevel LEVEL = TestWorld.level();

    /**
     * One radiant berry on a fresh firefly returns SUCCESS_SERVER, sets its colour to 0xFFFFE312,
     * raises SCALE from 1.0 to 1.1, leaves health at 5, uses one of the two berries and grants the
     * firefly_feed advancement.
     */
    @Test
    void radiantBerriesRecolourGrowHealAndFireTheFeedCriterion() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = holding(TestWorld.player(pos), ModItems.RADIANT_BERRIES, 2);
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos.above(2));
        assertEquals(InteractionResult.SUCCESS_SERVER, firefly.mobInteract(player, MAIN_HAND));
        assertEquals(0xFFFFE312, firefly.getColor());
        assertEquals(1.1, firefly.getAttributeValue(Attributes.SCALE), 1e-6);
        assertEquals(5, firefly.getHealth());
        assertEquals(1, player.getMainHandItem().getCount());
        assertTrue(done(player, "firefly_feed"));
    }

    /**
     * A NORMAL firefly refuses an ashy pearl: the result is PASS, nothing is consumed and the
     * colour is unchanged. Then 21 feeds from 25 berries use only 20, since scale stops at 1.0 +
     * 20 × 0.1 = 3.0. The 21st feed is refused, leaving 25 − 20 = 5 berries.
     */
    @Test
    void foodOfAnotherVariantIsRefusedAndBerriesStopAtSizeTwenty() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = holding(TestWorld.player(pos), ModItems.ASHY_PEARL, 1);
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos.above(2));
        assertEquals(InteractionResult.PASS, firefly.mobInteract(player, MAIN_HAND));
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(MagmaticFireflyVariants.NORMAL.get().getColor(), firefly.getColor());
        // holding() replaces the pearl in hand with a fresh stack of 25 berries.
        holding(player, ModItems.RADIANT_BERRIES, 25);
        for (int i = 0; i < 21; i++) firefly.mobInteract(player, MAIN_HAND);
        assertEquals(5, player.getMainHandItem().getCount());
        assertEquals(3.0, firefly.getAttributeValue(Attributes.SCALE), 1e-6);
    }

    /**
     * A CRIMSON firefly turns a golden mushroom ring in hand into a palistrom ring. A potion with
     * the custom colour 0xFF123456 and no effects then sets the firefly's colour to exactly that
     * value and leaves a glass bottle in hand.
     */
    @Test
    void ringsAreTransmutedAndPotionsDrunkToABottle() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = holding(TestWorld.player(pos), ModItems.GOLDEN_MUSHROOM_RING, 1);
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos.above(2));
        firefly.setVariant(MagmaticFireflyVariants.CRIMSON.get());
        firefly.mobInteract(player, MAIN_HAND);
        assertTrue(player.getMainHandItem().is(ModItems.PALISTROM_RING.get()));
        ItemStack potion = new ItemStack(Items.POTION);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.of(0xFF123456), List.of()));
        player.setItemInHand(MAIN_HAND, potion);
        firefly.mobInteract(player, MAIN_HAND);
        assertEquals(0xFF123456, firefly.getColor());
        assertTrue(player.getMainHandItem().is(Items.GLASS_BOTTLE));
    }

    /**
     * Feeds crimson fungus to a CRIMSON and a WARPED firefly, then ticks until a baby appears
     * within 16 blocks; babies.getFirst() fails the test if none appears within 200 ticks. The
     * baby takes one parent's variant, and the third fungus fed to it advances its age by at least
     * 2000.
     */
    @Test
    void fedFirefliesBreedABabyOfAParentsVariantThatFeedingGrows() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = holding(TestWorld.player(pos), Items.CRIMSON_FUNGUS, 3);
        MagmaticFireflyEntity a = TestWorld.firefly(pos.above(2)), b = TestWorld.firefly(pos.above(2).offset(1, 0, 0));
        a.setVariant(MagmaticFireflyVariants.CRIMSON.get());
        b.setVariant(MagmaticFireflyVariants.WARPED.get());
        a.mobInteract(player, MAIN_HAND);
        b.mobInteract(player, MAIN_HAND);
        List<MagmaticFireflyEntity> babies = List.of();
        // The loop stops as soon as any baby is found, so the test costs at most 200 ticks.
        for (int i = 0; i < 200 && babies.isEmpty(); i++) {
            tick(1);
            babies = LEVEL.getEntitiesOfClass(MagmaticFireflyEntity.class, new AABB(pos).inflate(16), MagmaticFireflyEntity::isBaby);
        }
        MagmaticFireflyEntity baby = babies.getFirst();
        assertTrue(List.of(a.getVariant(), b.getVariant()).contains(baby.getVariant()));
        int age = baby.getAge();
        baby.mobInteract(player, MAIN_HAND);
        assertTrue(baby.getAge() >= age + 2000);
    }

    /**
     * isFood depends on the variant: for WARPED, a purple mushroom counts, but a golden mushroom
     * and a golden apple do not.
     */
    @Test
    void onlyLoveFoodsOfItsVariantTempt() {
        MagmaticFireflyEntity firefly = TestWorld.firefly(TestWorld.spot());
        firefly.setVariant(MagmaticFireflyVariants.WARPED.get());
        assertTrue(firefly.isFood(new ItemStack(ModBlocks.PURPLE_MUSHROOM)));
        assertFalse(firefly.isFood(new ItemStack(ModBlocks.GOLDEN_MUSHROOM)));
        assertFalse(firefly.isFood(new ItemStack(Items.GOLDEN_APPLE)));
    }

    /**
     * The Mauveine forest biome lists the firefly as an AMBIENT spawn with a group size of 1 to 2
     * and a weight of 3. A natural spawn above crimson nylium is CRIMSON. One at the spot itself
     * gets MAUVEINE or PALISTROM, and its colour starts as that variant's colour.
     */
    @Test
    void netherForestsSpawnFirefliesOfTheirVariant() {
        MobSpawnSettings spawns = LEVEL.registryAccess().lookupOrThrow(Registries.BIOME).getValue(ModBiomes.MAUVEINE_FOREST.identifier()).getMobSettings();
        assertTrue(spawns.getMobs(MobCategory.AMBIENT).unwrap().contains(new Weighted<>(new MobSpawnSettings.SpawnerData(ModEntityTypes.MAGMATIC_FIREFLY.get(), 1, 2), 3)));
        BlockPos pos = TestWorld.spot();
        // Flag 3 updates neighbours and sends the change to clients. The nylium goes one block
        // below the spawn position.
        LEVEL.setBlock(pos.offset(1, 0, 0).below(), Blocks.CRIMSON_NYLIUM.defaultBlockState(), 3);
        assertSame(MagmaticFireflyVariants.CRIMSON.get(), spawn(pos.offset(1, 0, 0)).getVariant());
        MagmaticFireflyEntity forest = spawn(pos);
        assertTrue(List.of(MagmaticFireflyVariants.MAUVEINE.get(), MagmaticFireflyVariants.PALISTROM.get()).contains(forest.getVariant()));
        assertEquals(forest.getVariant().getColor(), forest.getColor());
    }

    /**
     * Three blocks above the spot passes the spawn rules, while three blocks above lava fails. A
     * position five blocks above the world floor fails even with netherrack below it at minY + 4.
     */
    @Test
    void firefliesSpawnAboveDryGroundAwayFromTheWorldsEdges() {
        BlockPos pos = TestWorld.spot();
        LEVEL.setBlock(pos.offset(1, 0, 0).below(), Blocks.LAVA.defaultBlockState(), 3);
        LEVEL.setBlock(new BlockPos(pos.getX(), LEVEL.getMinY() + 4, 0), Blocks.NETHERRACK.defaultBlockState(), 3);
        assertTrue(canSpawn(pos.above(3)));
        assertFalse(canSpawn(pos.offset(1, 0, 0).above(3)));
        // The lava is cleared first, so only the low height can make the last check fail.
        LEVEL.setBlock(pos.offset(1, 0, 0).below(), Blocks.AIR.defaultBlockState(), 3);
        assertFalse(canSpawn(new BlockPos(pos.getX(), LEVEL.getMinY() + 5, 0)));
    }

    /**
     * Sets every saved state and runs 10 of the 250 fossilisation ticks (10 / 250 = 0.04), then
     * saves and adds an explosion radius of 3 to the tag. The loaded copy must save to an equal
     * tag, so every field, the radius included, round-trips. The copy also keeps the variant,
     * colour, power, the 1.1 scale and the 0.04 progress, and hurtServer with a fire source
     * returns false for it.
     */
    @Test
    void saveAndLoadKeepEveryFireflyState() {
        MagmaticFireflyEntity firefly = TestWorld.firefly(TestWorld.spot().above(3));
        firefly.setVariant(MagmaticFireflyVariants.WARPED.get());
        firefly.setColor(0xFF123456);
        firefly.setPowered(true);
        firefly.increaseSize();
        firefly.setTimeBeforeNextShell(1200);
        firefly.startFossilization(250);
        for (int i = 0; i < 10; i++) firefly.tick();
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, LEVEL.registryAccess());
        firefly.saveWithoutId(output);
        assertEquals(0.04f, firefly.getFossilizationProgress(), 1e-6);
        output.putFloat(MagmaticFireflyEntity.EXPLOSION_RADIUS_TAG, 3);
        CompoundTag tag = output.buildResult();
        // The identity function returns each loaded entity unchanged, and LOAD marks the entity as
        // read from storage.
        MagmaticFireflyEntity copy = (MagmaticFireflyEntity) EntityType.loadEntityRecursive(firefly.getType(), tag, LEVEL, EntitySpawnReason.LOAD, e -> e);
        assertEquals(tag, save(copy));
        assertSame(MagmaticFireflyVariants.WARPED.get(), copy.getVariant());
        assertEquals(0xFF123456, copy.getColor());
        assertTrue(copy.isPowered());
        assertEquals(1.1, copy.getAttributeValue(Attributes.SCALE), 1e-6);
        assertEquals(0.04f, copy.getFossilizationProgress(), 1e-6);
        assertFalse(copy.hurtServer(LEVEL, LEVEL.damageSources().inFire(), 2));
    }

    /**
     * An ASHY firefly eats the single pearl, which empties the hand, and then fossilises. For 100
     * ticks the client level is swapped for one whose getEntity returns a separate client firefly
     * for this id, so synced data lands on view. Afterwards the firefly has sunk below its start
     * height, and view's progress matches within 0.02. After 150 more ticks the firefly is gone,
     * and exactly one fossilised firefly item lies within 4 blocks.
     */
    @Test
    void anAshyPearlFossilisesTheFireflyWhichSinksSyncsAndDropsTheFossil() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = holding(TestWorld.player(pos), ModItems.ASHY_PEARL, 1);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.CRIMSON_FUNGUS)); // tempts it to hover by the player
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos.above(2));
        firefly.setVariant(MagmaticFireflyVariants.ASHY.get());
        firefly.mobInteract(player, MAIN_HAND);
        assertTrue(player.getMainHandItem().isEmpty());
        ClientLevel client = Minecraft.getInstance().level;
        MagmaticFireflyEntity view = ModEntityTypes.MAGMATIC_FIREFLY.get().create(client, EntitySpawnReason.LOAD);
        Minecraft.getInstance().level = new ClientLevel(client.registryAccess(), client::getBiome) {
            @Override
            public Entity getEntity(int id) {
                return id == firefly.getId() ? view : null;
            }
        };
        try {
            tick(100);
        } finally {
            // Restores the real client level even if ticking throws, so later tests never read the
            // substitute.
            Minecraft.getInstance().level = client;
        }
        assertTrue(firefly.getY() < pos.getY() + 2);
        assertEquals(firefly.getFossilizationProgress(), view.getFossilizationProgress(), 0.02f);
        MagmaticFireflyRenderer renderer = (MagmaticFireflyRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(view);
        MagmaticFireflyRenderState state = renderer.createRenderState();
        // The renderer copies the view's progress into the render state, and the adjusted colour
        // must then differ from the base colour.
        renderer.extractRenderState(view, state, 0);
        assertEquals(view.getFossilizationProgress(), state.fossilization);
        // Masking with 0xFFFFFF drops alpha, so only the RGB part must differ.
        assertNotEquals(state.color & 0xFFFFFF, state.getColorAdjusted() & 0xFFFFFF);
        tick(150);
        assertTrue(firefly.isRemoved());
        assertEquals(1, LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(4), e -> e.getItem().is(ModItems.FOSSILIZED_MAGMATIC_FIREFLY.get())).size());
    }

    /**
     * A red lightning bolt at the firefly's x and z and at the spot's height powers it within one
     * tick. With a blaze as target, the firefly is ticked up to 40 times until it loses power. Its
     * attack takes more than 1 health from the blaze and leaves the firefly at 2.
     */
    @Test
    void redLightningPowersAFireflyWhoseAttackExplodesAndHurtsItself() {
        BlockPos pos = TestWorld.spot();
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos.above());
        RedLightningBoltEntity bolt = ModEntityTypes.RED_LIGHTNING_BOLT_ENTITY.get().create(LEVEL, EntitySpawnReason.TRIGGERED);
        bolt.snapTo(firefly.getX(), pos.getY(), firefly.getZ(), 0, 0);
        LEVEL.addFreshEntity(bolt);
        tick(1);
        assertTrue(firefly.isPowered());
        Blaze blaze = blaze(pos.offset(1, 0, 0));
        firefly.setTarget(blaze);
        for (int i = 0; i < 40 && firefly.isPowered(); i++) tick(1);
        assertFalse(firefly.isPowered());
        assertEquals(2, firefly.getHealth());
        assertTrue(blaze.getHealth() < blaze.getMaxHealth() - 1);
    }

    /**
     * thunderHit with a plain LightningBolt does not power the firefly, even though the bolt is
     * built with the red bolt's entity type. Once powered directly, 10 damage from the player's
     * attack removes it, and its explosion hurts the player.
     */
    @Test
    void onlyRedLightningPowersAndAPoweredFireflyExplodesWhenKilled() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos.above());
        firefly.thunderHit(LEVEL, new LightningBolt(ModEntityTypes.RED_LIGHTNING_BOLT_ENTITY.get(), LEVEL));
        assertFalse(firefly.isPowered());
        firefly.setPowered(true);
        firefly.hurtServer(LEVEL, LEVEL.damageSources().mobAttack(player), 10);
        assertTrue(firefly.isRemoved());
        assertTrue(player.getHealth() < player.getMaxHealth());
    }

    /**
     * A necklace in the chest slot draws a firefly from 8 blocks away to within 3 blocks (distance
     * squared under 9) in 40 ticks. When the wearer hits a blaze, the firefly targets it, spends
     * its power within 60 ticks and grants firefly_bomb.
     */
    @Test
    void firefliesFollowATartarnNecklaceWearerAndAttackWhatItHits() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.TARTARN_NECKLACE));
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos.offset(8, 2, 0));
        firefly.setPowered(true);
        tick(40);
        assertTrue(firefly.distanceToSqr(player) < 9);
        Blaze blaze = blaze(pos.offset(-3, 0, 0));
        player.attack(blaze);
        for (int i = 0; i < 60 && firefly.isPowered(); i++) tick(1);
        assertSame(blaze, firefly.getTarget());
        assertFalse(firefly.isPowered());
        assertTrue(done(player, "firefly_bomb"));
    }

    /**
     * A necklace in the Curios necklace slot counts as worn, but one only carried in the inventory
     * does not. The wearer's firefly closes to within 3 blocks in 40 ticks, while
     * FollowNecklaceGoal cannot start for the carrier's firefly.
     */
    @Test
    void firefliesFollowANecklaceInTheCuriosSlotButNotOneInTheInventory() {
        BlockPos pos = TestWorld.spot(), other = TestWorld.spot();
        ServerPlayer wearer = TestWorld.player(pos), carrier = TestWorld.player(other);
        CuriosApi.getCuriosInventory(wearer).orElseThrow().setEquippedCurio("necklace", 0, new ItemStack(ModItems.TARTARN_NECKLACE));
        carrier.getInventory().add(new ItemStack(ModItems.TARTARN_NECKLACE));
        MagmaticFireflyEntity follower = TestWorld.firefly(pos.offset(8, 2, 0)), stayer = TestWorld.firefly(other.offset(8, 2, 0));
        tick(40);
        assertTrue(follower.distanceToSqr(wearer) < 9);
        assertFalse(new FollowNecklaceGoal(stayer, 1.1, false, 2.5).canUse(), "a stayer may wander close, but never follows");
    }

    /**
     * Even after the wearer attacks one firefly, a second firefly nearby still has no target 5
     * ticks later.
     */
    @Test
    void aFireflyTheWearerHitIsNeverTargeted() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.TARTARN_NECKLACE));
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos.above(2)), other = TestWorld.firefly(pos.offset(-2, 0, 0));
        tick(2);
        player.attack(other);
        tick(5);
        assertNull(firefly.getTarget());
    }

    /**
     * Replaces the main-hand stack with a new stack of count items and returns the same player, so
     * it can wrap TestWorld.player(pos).
     */
    private static ServerPlayer holding(ServerPlayer player, net.minecraft.world.level.ItemLike item, int count) {
        player.setItemInHand(MAIN_HAND, new ItemStack(item, count));
        return player;
    }

    /**
     * Each step is one full server tick, with () -> true as the server's has-time supplier.
     */
    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) TestWorld.server().tickServer(() -> true);
    }

    /**
     * Matches any server advancement whose path ends in "/" + name, so the folder need not be
     * written out. Returns true if any match is done for the player, and false if none match.
     */
    private static boolean done(ServerPlayer player, String name) {
        return TestWorld.server().getAdvancements().stream().filter(a -> a.id().getPath().endsWith("/" + name))
                .anyMatch(player.getAdvancements()::isDone);
    }

    /**
     * Spawns through EntityType.spawn with the NATURAL reason, the path through which the spawn
     * test sees variants chosen from the ground and biome.
     */
    private static MagmaticFireflyEntity spawn(BlockPos pos) {
        return ModEntityTypes.MAGMATIC_FIREFLY.get().spawn(LEVEL, pos, EntitySpawnReason.NATURAL);
    }

    /**
     * Asks the registered spawn placement rules whether a natural spawn may happen at pos, using
     * the level's random, without spawning anything.
     */
    private static boolean canSpawn(BlockPos pos) {
        return SpawnPlacements.checkSpawnRules(ModEntityTypes.MAGMATIC_FIREFLY.get(), LEVEL, EntitySpawnReason.NATURAL, pos, LEVEL.getRandom());
    }

    /**
     * Places a blaze centred on the block at pos with yaw and pitch 0, and adds it to LEVEL.
     */
    private static Blaze blaze(BlockPos pos) {
        Blaze blaze = EntityType.BLAZE.create(LEVEL, EntitySpawnReason.COMMAND);
        blaze.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        LEVEL.addFreshEntity(blaze);
        return blaze;
    }

    /**
     * Saves the entity without its type id, in the same way as the tag in the save-and-load test,
     * so the two tags compare equal.
     */
    private static CompoundTag save(Entity entity) {
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, LEVEL.registryAccess());
        entity.saveWithoutId(output);
        return output.buildResult();
    }
}
