/*
 * Checks the mod's client-side and setup wiring: the server config as read from a file, the
 * data-generation run and the files it writes, the renderers, particles, overlays, tints and fluid
 * models registered for the client, the spawn egg tint, the client view of a cast fishing hook,
 * and client tickers. Most tests first get the server through TestWorld.server(). Registrations
 * gathered by the launcher are read back by label through collected(), and ids in the mod's
 * namespace are built with id().
 */
package net.telnedex.magmaticfireflies;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.advancements.AdvancementProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterFluidModelsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.AddTableLootModifier;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.telnedex.magmaticfireflies.entities.client.magmaticfirefly.MagmaticFireflyRenderer;
import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.telnedex.magmaticfireflies.init.*;
import net.telnedex.magmaticfireflies.items.TarparzFishingRodCast;
import net.telnedex.magmaticfireflies.items.client.MagmaticFireflyTintSource;
import net.telnedex.magmaticfireflies.particles.RedShriekParticle;
import net.telnedex.magmaticfireflies.platform.NeoForgeConfig;
import net.telnedex.magmaticfireflies.screen.HeatOverlay;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    /**
     * Finds the mod's container among the launcher's mods and checks that its first config is the
     * SERVER config backed by NeoForgeConfig.SPEC, with a default lightning chance of 0.5. It then
     * writes a config file into the temporary run dir: the in-range 0.25 is taken, while
     * biomineralizationTime = 0 is refused and the value stays 1200.
     */
    @Test
    void serverConfigKeepsInRangeValuesAndHasAScreen(@TempDir Path runDir) throws Exception {
        TestWorld.server();
        ModContainer mod = StandInLauncher.MODS.keySet().stream().filter(c -> c.modId.equals(MagmaticFireflies.MOD_ID)).findFirst().orElseThrow();
        ModConfig config = mod.configs.getFirst();
        assertEquals(ModConfig.Type.SERVER, config.type());
        assertSame(NeoForgeConfig.SPEC, config.spec());
        assertEquals(0.5, MagmaticFireflies.CONFIG.getInfernoWisteraLightningChance());
        Files.createDirectories(runDir.resolve("config"));
        // The file goes under a config folder of the run dir and is named by config.fileName(),
        // which is where loadConfigs reads it from in this test.
        Files.writeString(runDir.resolve("config").resolve(config.fileName()), "infernoWisteraLightningChance = 0.25\nbiomineralizationTime = 0\n");
        try {
            StandInLauncher.loadConfigs(runDir);
            assertEquals(0.25, MagmaticFireflies.CONFIG.getInfernoWisteraLightningChance());
            assertEquals(1200, MagmaticFireflies.CONFIG.getShellBiomineralizationTime()); // 0 is below the spec's minimum 1
        } finally {
            // Reloads from a path that holds no config file, so the values written above do not
            // carry into other tests, even when an assertion above fails.
            StandInLauncher.loadConfigs(runDir.resolve("none"));
        }
        // The screen factory is found as an extension point. Creating a screen with a null parent
        // must still give a ConfigurationScreen bound to this same container.
        IConfigScreenFactory screens = (IConfigScreenFactory) mod.extensionPoints.get(IConfigScreenFactory.class);
        assertSame(mod, ((ConfigurationScreen) screens.createScreen(mod, null)).mod);
    }

    /**
     * Runs every data provider from the gather event into the temp output dir with no cache. It
     * then checks the English lang entries and the pickaxe mineable tag on disk, and, through
     * provider(), the blaze bonus loot modifier, loot table and blaze slayer advancement held in
     * memory.
     */
    @Test
    void dataRunWritesAndProducesTheModsData(@TempDir Path out) throws Exception {
        TestWorld.server();
        GatherDataEvent data = StandInLauncher.gatherData(out);
        // join() blocks until each provider's future completes, so the files exist before they are
        // read below.
        for (DataProvider provider : data.getProviders()) provider.run(CachedOutput.NO_CACHE).join();
        String lang = Files.readString(out.resolve("assets/magmaticfireflies/lang/en_us.json"));
        assertTrue(lang.contains("\"" + ModCreativeModeTab.MAGMATIC_FIREFLIES_TAB_TITLE + "\": \"Magmatic Fireflies\""));
        assertTrue(lang.contains("\"magmaticfireflies.configuration.biomineralizationTime\": \"Magmatic Shell Biomineralization Time\""));
        assertTrue(Files.readString(out.resolve("data/minecraft/tags/block/mineable/pickaxe.json")).contains("magmaticfireflies:tarparz_block"));
        GlobalLootModifierProvider modifiers = IntegrationTest.provider(data, GlobalLootModifierProvider.class);
        assertInstanceOf(AddTableLootModifier.class, modifiers.modifiers.get("magmaticfireflies:blaze_bonus"));
        assertTrue(IntegrationTest.provider(data, LootTableProvider.class).tables.containsKey(ModLootTables.BLAZE_BONUS_LOOT));
        assertTrue(IntegrationTest.provider(data, AdvancementProvider.class).advancements.containsKey(id("magmatic_fireflies/blaze_slayer")));
    }

    /**
     * Checks that client setup reaches Minecraft: a firefly resolves to MagmaticFireflyRenderer,
     * and the red shriek particle type resolves to its Provider.
     */
    @Test
    void clientRegistrationsReachTheClient() {
        TestWorld.server();
        Minecraft minecraft = Minecraft.getInstance();
        assertInstanceOf(MagmaticFireflyRenderer.class, minecraft.getEntityRenderDispatcher().getRenderer(TestWorld.firefly(TestWorld.spot())));
        assertInstanceOf(RedShriekParticle.Provider.class, minecraft.particleProviders.get(ModParticles.RED_SHRIEK_PARTICLE.get()));
        // Entity renderers gathered during setup must include both the red lightning bolt and the
        // fishing bobber types.
        assertTrue(collected("entity renderers").containsAll(List.of(ModEntityTypes.RED_LIGHTNING_BOLT_ENTITY.get(), ModEntityTypes.TARPARZ_FISHING_BOBBER.get())));
        assertTrue(collected("block entity renderers").contains(ModBlockEntities.SHELL_BLOCK_ENTITY.get()));
        // Exactly three model layer definitions are registered.
        assertEquals(3, collected("layer definitions").size());
        // The comparison is ordered, so the two mod overlays must come before the vanilla
        // camera_overlays entry, and nothing else may be listed.
        assertEquals(List.of(id("boiling_water_overlay"), id("heat_overlay"), Identifier.withDefaultNamespace("camera_overlays")), collected("gui layers"));
        assertTrue(collected("debug entries").contains(HeatOverlay.DEBUG_SCREEN_ID));
        assertTrue(collected("conditional item model properties").contains(id("tarparz_rod_cast")));
        // The cauldron's block tint and the boiling water fluid tint both give the fully opaque
        // ARGB colour 0xFF28D9FA.
        var tints = StandInLauncher.post(new RegisterColorHandlersEvent.BlockTintSources()).sources.get(ModFluids.BOILING_WATER_CAULDRON_BLOCK.get());
        assertEquals(0xFF28D9FA, tints.getFirst().color(ModFluids.BOILING_WATER_CAULDRON_BLOCK.get().defaultBlockState()));
        var fluids = StandInLauncher.post(new RegisterFluidModelsEvent()).models;
        // Source and flowing boiling water share one model instance, so a single tint covers both,
        // and that tint returns its colour even for a null state.
        assertSame(fluids.get(ModFluids.BOILING_WATER_SOURCE.get()), fluids.get(ModFluids.BOILING_WATER_FLOWING.get()));
        assertEquals(0xFF28D9FA, fluids.get(ModFluids.BOILING_WATER_SOURCE.get()).tint().color(null));
    }

    /**
     * The item tint codec is registered under the magmatic_firefly id. With the client level and a
     * player at the test spot, the egg tint is the MAUVEINE colour. With no level and no holder,
     * it falls back to the variant given to the constructor, NORMAL.
     */
    @Test
    void spawnEggTintIsTheHoldersBiomePrimaryVariant() {
        TestWorld.server();
        assertEquals(MagmaticFireflyTintSource.CODEC, StandInLauncher.post(new RegisterColorHandlersEvent.ItemTintSources()).sources.get(id("magmatic_firefly")));
        MagmaticFireflyTintSource tint = new MagmaticFireflyTintSource(MagmaticFireflyVariants.NORMAL.get());
        ItemStack egg = new ItemStack(ModItems.MAGMATIC_FIREFLY_SPAWN_EGG.get());
        BlockPos pos = TestWorld.spot();
        assertEquals(MagmaticFireflyVariants.MAUVEINE.get().getColor(), tint.calculate(egg, Minecraft.getInstance().level, TestWorld.player(pos)));
        assertEquals(MagmaticFireflyVariants.NORMAL.get().getColor(), tint.calculate(egg, null, null));
    }

    /**
     * Casts the owner's rod on the server, then mirrors the owner, a second player and the hook
     * onto the client level through add-entity packets, so the client entities carry the same ids.
     * The rod-cast property is true only for the owner's rod. After a second use reels the hook in
     * and the client handles the removal packet, it is false for both rods.
     */
    @Test
    void clientCopyOfACastTarparzHookShowsOnlyItsOwnersRodCastUntilItIsRemoved() {
        BlockPos pos = TestWorld.spot();
        ServerPlayer owner = TestWorld.player(pos), other = TestWorld.player(pos);
        ItemStack rod = new ItemStack(ModItems.TARPARZ_FISHING_ROD.get()), otherRod = new ItemStack(ModItems.TARPARZ_FISHING_ROD.get());
        owner.setItemInHand(InteractionHand.MAIN_HAND, rod);
        rod.getItem().use(TestWorld.level(), owner, InteractionHand.MAIN_HAND);
        ClientLevel client = Minecraft.getInstance().level;
        TarparzFishingHook hook = TarparzFishingHook.get(owner);
        ClientPacketListener listener = new ClientPacketListener(client);
        // Packets are built from fresh ServerEntity wrappers and passed straight to the listener,
        // so no connection is involved.
        for (Entity entity : List.of(owner, other, hook)) listener.handleAddEntity(entity.getAddEntityPacket(new ServerEntity(entity)));
        Player clientOwner = (Player) client.getEntity(owner.getId()), clientOther = (Player) client.getEntity(other.getId());
        // The property is evaluated against the client copies, so the same rod stacks are put in
        // their hands.
        clientOwner.setItemInHand(InteractionHand.MAIN_HAND, rod);
        clientOther.setItemInHand(InteractionHand.MAIN_HAND, otherRod);
        assertTrue(new TarparzFishingRodCast().get(rod, client, clientOwner, 0, ItemDisplayContext.NONE));
        assertFalse(new TarparzFishingRodCast().get(otherRod, client, clientOther, 0, ItemDisplayContext.NONE));
        rod.getItem().use(TestWorld.level(), owner, InteractionHand.MAIN_HAND);
        // The client only forgets the hook once this removal packet is handled; the server-side
        // use above does not reach the client by itself.
        listener.handleRemoveEntities(new ClientboundRemoveEntitiesPacket(hook.getId()));
        assertFalse(new TarparzFishingRodCast().get(rod, client, clientOwner, 0, ItemDisplayContext.NONE));
        assertFalse(new TarparzFishingRodCast().get(otherRod, client, clientOther, 0, ItemDisplayContext.NONE));
    }

    /**
     * A ticker added through addTicker does not run when the server ticks, and runs exactly once
     * for one client tick. The one-element array lets the lambda change the counter.
     */
    @Test
    void clientTickersRunOnceAfterEachClientLevelTickAndNotOnTheServer() {
        int[] ticks = {0};
        MagmaticFirefliesClient.addTicker(() -> ticks[0]++);
        TestWorld.server().tickServer(() -> true);
        assertEquals(0, ticks[0]);
        Minecraft.getInstance().tick();
        assertEquals(1, ticks[0]);
    }

    /**
     * Copies the launcher's collection for a label into an immutable snapshot. List.copyOf throws
     * on a null collection, so an unknown label fails the test rather than passing silently.
     */
    private static Collection<?> collected(String what) {
        return List.copyOf(StandInLauncher.COLLECTED.get(what));
    }

    /**
     * Builds an identifier whose namespace is MagmaticFireflies.MOD_ID and whose path is the given
     * string.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MagmaticFireflies.MOD_ID, path);
    }
}
