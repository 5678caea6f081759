/*
 * Tests that the mod's advancement triggers grant their advancements only when their criteria are
 * met, that the fishing hook sub-predicate matches hooks as its instances say, and that network
 * payloads reach the client handlers. Each test places a player at a fresh TestWorld spot, fires a
 * trigger directly or drives the game, then checks completion with done, which finds an
 * advancement by id under the mod's magmatic_fireflies folder.
 */
package net.telnedex.magmaticfireflies;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.telnedex.magmaticfireflies.advancements.ChargeTarparzCriterionTrigger.ChargeResult;
import net.telnedex.magmaticfireflies.advancements.TarparzFishingHookSubPredicate;
import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.init.*;
import net.telnedex.magmaticfireflies.networking.MagmaticFireflyFossilisationPayload;
import net.telnedex.magmaticfireflies.networking.RedShriekParticlePayload;
import org.junit.jupiter.api.Test;

class AdvancementTest {
    @Test
    void fireflyBombNeedsATartarnNecklaceAndAChargedFirefly() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.TARTARN_NECKLACE.get()));
        // The player wears the tartarn necklace but the firefly is not powered, so the criterion
        // must not match yet.
        ModAdvancements.FIREFLY_ATTACK_TRIGGER.get().trigger(player, firefly);
        assertFalse(done(player, "firefly_bomb"));
        firefly.setPowered(true);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.TARPARZ_NECKLACE.get()));
        // The firefly is now powered but the necklace is the tarparz one, so the advancement is
        // still not granted.
        ModAdvancements.FIREFLY_ATTACK_TRIGGER.get().trigger(player, firefly);
        assertFalse(done(player, "firefly_bomb"));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.TARTARN_NECKLACE.get()));
        // Both conditions hold, a tartarn necklace and a powered firefly, so this call grants
        // firefly_bomb.
        ModAdvancements.FIREFLY_ATTACK_TRIGGER.get().trigger(player, firefly);
        assertTrue(done(player, "firefly_bomb"));
    }

    @Test
    void otherCriteriaAndTheHookPredicateMatchAsTheirInstancesSay() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer player = TestWorld.player(pos);
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos);
        // A CHARGED result alone leaves tartarn undone; only TRANSFORMED completes it.
        ModAdvancements.CHARGE_TARPARZ_CRITERION_TRIGGER.get().trigger(player, ChargeResult.CHARGED, true);
        assertFalse(done(player, "tartarn"));
        ModAdvancements.CHARGE_TARPARZ_CRITERION_TRIGGER.get().trigger(player, ChargeResult.TRANSFORMED, true);
        assertTrue(done(player, "tartarn"));
        // A golden apple is not accepted by the feed criterion, while radiant berries are.
        ModAdvancements.MAGMATIC_FIREFLY_FOOD_TRIGGER.get().trigger(player, firefly, new ItemStack(Items.GOLDEN_APPLE));
        assertFalse(done(player, "firefly_feed"));
        ModAdvancements.MAGMATIC_FIREFLY_FOOD_TRIGGER.get().trigger(player, firefly, new ItemStack(ModItems.RADIANT_BERRIES.get()));
        assertTrue(done(player, "firefly_feed"));
        // The criterion completes even with a plain fishing rod and no caught items.
        ModAdvancements.BOILING_WATER_FISHING_TRIGGER.get().trigger(player, new ItemStack(Items.FISHING_ROD), List.of());
        assertTrue(done(player, "boiling_water_fishing"));
        TarparzFishingHook hook = new TarparzFishingHook(player, TestWorld.level());
        // A freshly cast hook has not found open water, so the predicate with no open-water
        // condition matches while inOpenWater() fails; a firefly, not being a hook, does not
        // match.
        assertTrue(new TarparzFishingHookSubPredicate(Optional.empty()).matches(hook, TestWorld.level(), null));
        assertFalse(TarparzFishingHookSubPredicate.inOpenWater().matches(hook, TestWorld.level(), null));
        assertFalse(new TarparzFishingHookSubPredicate(Optional.empty()).matches(firefly, TestWorld.level(), null));
    }

    @Test
    void aFossilTakenFromAShellAndAWalkInTheMauveineForestMeetTheirCriteria() {
        BlockPos pos = TestWorld.spot();
        // A small shell holding a fossilized firefly is set up with ShellTest, and using it as the
        // player grants the fossil advancement.
        ShellTest.shell(pos, ModBlocks.SMALL_MAGMATIC_SHELL.get(), true).getInventory().insert(new ItemStack(ModItems.FOSSILIZED_MAGMATIC_FIREFLY.get()));
        ServerPlayer player = TestWorld.player(pos);
        ShellTest.use(player, pos);
        assertTrue(done(player, "fossilized_magmatic_firefly"));
        // The spot is placed in the mauveine forest biome for 20 ticks, during which the player
        // standing there meets the location criterion.
        ShellTest.inBiome(pos, ModBiomes.MAUVEINE_FOREST, () -> ShellTest.tick(20));
        assertTrue(done(player, "mauveine"));
    }

    @Test
    void payloadsReachTheClientHandlers() {
        BlockPos pos = TestWorld.spot();
        TestWorld.player(pos);
        ClientLevel client = Minecraft.getInstance().level;
        // The client's particle count is recorded so the particles the payload adds can be counted
        // exactly.
        int particles = client.particles.size();
        // Sent to players within 8 blocks; the test player stands at pos, so the client handler
        // adds exactly three particles.
        MagmaticFireflies.NETWORK_MANAGER.sendToPlayersNear(TestWorld.level(), pos, 8, new RedShriekParticlePayload(Vec3.atCenterOf(pos), 3, 2));
        assertEquals(particles + 3, client.particles.size());
        // A client-side firefly is created so the payload can carry its client id, while the
        // server firefly only picks which players receive it.
        MagmaticFireflyEntity clientFirefly = ModEntityTypes.MAGMATIC_FIREFLY.get().create(client, EntitySpawnReason.COMMAND);
        client.addFreshEntity(clientFirefly);
        // With 25 and 100 the client firefly's progress must read 0.75, that is (100 - 25) / 100.
        MagmaticFireflies.NETWORK_MANAGER.sendToPlayersTrackingEntity(TestWorld.firefly(pos), new MagmaticFireflyFossilisationPayload(clientFirefly.getId(), 25, 100));
        assertEquals(0.75f, clientFirefly.getFossilizationProgress());
    }

    /**
     * Looks the advancement up among the server's loaded ones and throws if it is absent, so a
     * misspelt name fails the test instead of reading as not done.
     */
    static boolean done(ServerPlayer player, String advancement) {
        Identifier id = Identifier.fromNamespaceAndPath(MagmaticFireflies.MOD_ID, "magmatic_fireflies/" + advancement);
        return player.getAdvancements().isDone(TestWorld.server().getAdvancements().stream().filter(a -> a.id().equals(id)).findFirst().orElseThrow());
    }
}
