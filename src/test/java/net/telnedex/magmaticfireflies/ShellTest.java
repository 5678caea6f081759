/*
 * Covers the shell block and its block entity: fireflies hiding in open shells and leaving loot,
 * the goals that pick a shell and give one up, worldgen loot unpacking, item swaps with players,
 * pearl growth in boiling water, what breaking drops, and client syncing and rendering. Tests
 * drive the shared level with LEVEL.tick and click shells through use, which aims at the top face
 * with the main-hand item. Biome overrides and loaded config affect every later test, so the tests
 * that change them restore them, in a finally block or by reloading configs before the asserts.
 */
package net.telnedex.magmaticfireflies;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.telnedex.magmaticfireflies.blocks.BoilingWaterLoggedBlock;
import net.telnedex.magmaticfireflies.blocks.shell.*;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.entities.goals.*;
import net.telnedex.magmaticfireflies.init.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShellTest {
    /**
     * The one overworld from TestWorld, shared with the other test classes.
     */
    private static final ServerLevel LEVEL = TestWorld.level();

    @Test
    void fireflyHidesInShellAndLeavesItsLoot() {
        BlockPos pos = TestWorld.spot();
        ShellBlockEntity shell = shell(pos, ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get(), true);
        MagmaticFireflyEntity firefly = TestWorld.firefly(pos);
        // Two ticks suffice for a firefly placed on an open very small shell to enter it: the
        // firefly is removed, the shell closes and refuses another firefly.
        tick(2);
        assertTrue(firefly.isRemoved());
        assertFalse(open(pos));
        assertFalse(shell.canFireflyEnterShell());
        // Inside a crimson forest the closed shell is ticked up to 400 times until it opens; it
        // must then hold a gold nugget, and the firefly found near it must no longer want a shell.
        inBiome(pos, Biomes.CRIMSON_FOREST, () -> {
            for (int i = 0; i < 400 && !open(pos); i++) tick(1);
        });
        assertTrue(shell.getInventory().getFirst().is(Items.GOLD_NUGGET));
        assertFalse(near(MagmaticFireflyEntity.class, pos).getFirst().wantsToFindShell());
    }

    @Test
    void blacklistedShellIsLetGoForAnother() {
        BlockPos pos = TestWorld.spot();
        shell(pos.offset(4, 0, 0), ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get(), true);
        shell(pos.offset(8, 0, 0), ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get(), true);
        // The go goal and the find goal each get their own freshly spawned firefly; find.start
        // must hand go the nearer shell, four blocks east.
        FireflyGoToShellGoal go = new FireflyGoToShellGoal(TestWorld.firefly(pos));
        FireflyFindShellGoal find = new FireflyFindShellGoal(TestWorld.firefly(pos), go);
        find.start();
        assertEquals(pos.offset(4, 0, 0), go.getShellPos());
        // The loop bound is inclusive, so go.tick runs 2401 times; after that the goal must have
        // dropped its shell, and the next search picks the shell eight blocks east instead.
        for (int i = 0; i <= 2400; i++) go.tick();
        assertNull(go.getShellPos());
        find.start();
        assertEquals(pos.offset(8, 0, 0), go.getShellPos());
    }

    @Test
    void openingUnpacksWorldgenLootOnceAndHandsItOver() {
        BlockPos pos = TestWorld.spot();
        ShellBlockEntity shell = shell(pos, ModBlocks.SMALL_MAGMATIC_SHELL.get(), false);
        // The closed shell gets a loot table with seed 7; the first use opens it and unpacks the
        // table into the inventory, clearing the table.
        shell.setLootTable(ModLootTables.MAGMATIC_SHELL_LOOT, 7L);
        ServerPlayer player = TestWorld.player(pos);
        use(player, pos);
        assertNull(shell.getLootTable());
        assertTrue(open(pos));
        ItemStack loot = shell.getInventory().getFirst();
        assertFalse(loot.isEmpty());
        // Opening grants the "shell" advancement, and "pearl" exactly when the loot is in the
        // magmatic pearls tag.
        assertTrue(AdvancementTest.done(player, "shell"));
        assertEquals(loot.is(ModTags.Items.MAGMATIC_PEARLS), AdvancementTest.done(player, "pearl"));
        // Using the open shell with an empty hand hands over the very stack that was inside.
        use(player, pos);
        assertSame(loot, player.getMainHandItem());
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // With the shell emptied and the hand empty again, a use closes it.
        use(player, pos);
        assertFalse(open(pos));
        assertTrue(shell.getInventory().isEmpty());
    }

    @Test
    void sameItemTopsUpTheShellStackOtherItemSwaps() {
        BlockPos pos = TestWorld.spot();
        ShellBlockEntity shell = shell(pos, ModBlocks.SMALL_MAGMATIC_SHELL.get(), true);
        // Example: 60 nuggets in the shell and 10 in hand; the shell tops up to the 64 stack
        // limit, taking 4 and leaving 6.
        shell.getInventory().insert(new ItemStack(Items.GOLD_NUGGET, 60));
        ServerPlayer player = TestWorld.player(pos);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GOLD_NUGGET, 10));
        use(player, pos);
        assertEquals(64, shell.getInventory().getFirst().getCount());
        assertEquals(6, player.getMainHandItem().getCount());
        // A different item swaps: the pearl goes into the shell and the 64 nuggets come back to
        // the hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ASHY_PEARL.get()));
        use(player, pos);
        assertTrue(shell.getInventory().getFirst().is(ModItems.ASHY_PEARL.get()));
        assertEquals(64, player.getMainHandItem().getCount());
        // An ashy pearl with a block state component does not merge with the plain pearl in the
        // shell; it goes in as the same stack instance and the plain one, without the component,
        // returns to the hand.
        ItemStack marked = new ItemStack(ModItems.ASHY_PEARL.get());
        marked.set(DataComponents.BLOCK_STATE, new BlockItemStateProperties(Map.of("lit", "true")));
        player.setItemInHand(InteractionHand.MAIN_HAND, marked);
        use(player, pos);
        assertSame(marked, shell.getInventory().getFirst());
        assertNull(player.getMainHandItem().get(DataComponents.BLOCK_STATE));
    }

    @Test
    void closedShellInBoilingWaterGrowsAPearl(@TempDir Path runDir) throws Exception {
        BlockPos pos = TestWorld.spot();
        // Writes a server config setting biomineralizationTime to 20 in a temp run directory and
        // loads it.
        Files.createDirectories(runDir.resolve("config"));
        Files.writeString(runDir.resolve("config/magmaticfireflies-server.toml"), "biomineralizationTime = 20\n");
        StandInLauncher.loadConfigs(runDir);
        // Two big shells waterlogged with boiling water side by side, closed at pos and open at
        // pos+x, both inside the 8-block biome radius.
        BlockState boiling = ModBlocks.BIG_MAGMATIC_SHELL.get().defaultBlockState().setValue(BoilingWaterLoggedBlock.BOILING_WATER_LOGGED, true);
        LEVEL.setBlock(pos, boiling, 3);
        LEVEL.setBlock(pos.offset(1, 0, 0), boiling.setValue(ShellBlock.SHELL_OPEN, true), 3);
        // After 19 ticks in the mauveine forest the closed shell is still empty; after 11 more, 30
        // in all, it must hold a magmatic pearl while the open one stays empty.
        inBiome(pos, ModBiomes.MAUVEINE_FOREST, () -> tick(19));
        ShellInventory closed = ((ShellBlockEntity) LEVEL.getBlockEntity(pos)).getInventory();
        assertTrue(closed.isEmpty());
        inBiome(pos, ModBiomes.MAUVEINE_FOREST, () -> tick(11));
        // Configs are reloaded from a subdirectory with no file before the asserts, so this runs
        // even when an assert fails.
        StandInLauncher.loadConfigs(runDir.resolve("none"));
        assertTrue(closed.getFirst().is(ModTags.Items.MAGMATIC_PEARLS));
        assertTrue(((ShellBlockEntity) LEVEL.getBlockEntity(pos.offset(1, 0, 0))).getInventory().isEmpty());
    }

    @Test
    void brokenShellDropsItsItemAndReleasesItsFirefly() {
        BlockPos pos = TestWorld.spot();
        ShellBlockEntity shell = shell(pos, ModBlocks.BIG_MAGMATIC_SHELL.get(), true);
        // A firefly enters the open shell and 3 nuggets go into its inventory.
        shell.fireflyEnter(TestWorld.firefly(pos));
        shell.getInventory().insert(new ItemStack(Items.GOLD_NUGGET, 3));
        // A power-2 explosion two blocks above must leave the shell, and the very same block
        // entity, in place.
        LEVEL.explode(null, pos.getX() + 0.5, pos.getY() + 2, pos.getZ() + 0.5, 2, Level.ExplosionInteraction.BLOCK);
        assertSame(shell, LEVEL.getBlockEntity(pos));
        // destroyBlock without block drops must still release one firefly and drop the 3 nuggets
        // as an item entity near the spot.
        LEVEL.destroyBlock(pos, false);
        assertTrue(LEVEL.getBlockState(pos).isAir());
        assertEquals(1, near(MagmaticFireflyEntity.class, pos).size());
        assertEquals(3, near(ItemEntity.class, pos).getFirst().getItem().getCount());
    }

    @Test
    void clientShellGetsTheItemAndDrawsItAtItsSizesHeight() {
        BlockPos pos = TestWorld.spot();
        BlockState state = ModBlocks.BIG_MAGMATIC_SHELL.get().defaultBlockState().setValue(ShellBlock.SHELL_OPEN, true).setValue(ShellBlock.FACE, AttachFace.FLOOR);
        LEVEL.setBlock(pos, state, 3);
        // An open floor-attached big shell is a full block tall.
        assertEquals(1.0, ((ShellBlock) state.getBlock()).getShape(state, LEVEL, pos, null).bounds().maxY, 1e-6);
        ClientLevel client = Minecraft.getInstance().level;
        // The same state is set on the client level so a client block entity exists to receive the
        // sync.
        client.setBlock(pos, state, 3);
        ServerPlayer player = TestWorld.player(pos);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TARPARZ_PEARL.get()));
        // A server-side use with the tarparz pearl must reach the client block entity's inventory.
        use(player, pos);
        ShellBlockEntity clientShell = (ShellBlockEntity) client.getBlockEntity(pos);
        assertTrue(clientShell.getInventory().getFirst().is(ModItems.TARPARZ_PEARL.get()));
        // Posts a renderer registration event and takes the provider registered for the shell
        // block entity type.
        var provider = (BlockEntityRendererProvider<ShellBlockEntity, ShellBlockEntityRenderState>) StandInLauncher
                .post(new EntityRenderersEvent.RegisterRenderers()).blockEntityRenderers.get(ModBlockEntities.SHELL_BLOCK_ENTITY.get());
        var renderer = provider.create(new BlockEntityRendererProvider.Context(new ItemModelResolver()));
        ShellBlockEntityRenderState renderState = renderer.createRenderState();
        renderer.extractRenderState(clientShell, renderState, 0, Vec3.ZERO, null);
        // One-element array so the anonymous collector can write the result; -1 remains if no
        // tarparz pearl is submitted.
        float[] y = {-1};
        renderer.submit(renderState, new PoseStack(), new SubmitNodeCollector.Recording() {
            @Override
            public void submitItem(PoseStack poseStack, ItemStack stack, int light, int overlay, int outlineColor) {
                // m31 of the pose matrix is its Y translation, the height at which the item is
                // drawn.
                y[0] = stack.is(ModItems.TARPARZ_PEARL.get()) ? poseStack.last().pose().m31() : -1;
            }
        }, new CameraRenderState());
        // Expected height: (3 + 3) * 0.125 / 16 = 0.046875.
        assertEquals((3 + 3) * 0.125f / 16, y[0], 1e-6);
    }

    static ShellBlockEntity shell(BlockPos pos, Block block, boolean open) {
        // Sets the shell open or closed with flag 3 and casts the block entity found there; a
        // block without a ShellBlockEntity throws ClassCastException.
        LEVEL.setBlock(pos, block.defaultBlockState().setValue(ShellBlock.SHELL_OPEN, open), 3);
        return (ShellBlockEntity) LEVEL.getBlockEntity(pos);
    }

    private static boolean open(BlockPos pos) {
        return LEVEL.getBlockState(pos).getValue(ShellBlock.SHELL_OPEN);
    }

    static void use(ServerPlayer player, BlockPos pos) {
        // Clicks the top face at the block's centre with whatever is in the main hand, through the
        // block state's useItemOn.
        LEVEL.getBlockState(pos).useItemOn(player.getMainHandItem(), LEVEL, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    static void tick(int ticks) {
        // Each pass runs one full level tick; the supplier always answers true, so no tick is cut
        // short for time.
        for (int i = 0; i < ticks; i++) LEVEL.tick(() -> true);
    }

    private static <T extends Entity> List<T> near(Class<T> type, BlockPos pos) {
        // A 5x5x5 box from pos-2 to pos+3, centred on the block.
        return LEVEL.getEntitiesOfClass(type, new AABB(pos.getX() - 2, pos.getY() - 2, pos.getZ() - 2, pos.getX() + 3, pos.getY() + 3, pos.getZ() + 3));
    }

    // The level's biome near pos while body runs.
    static void inBiome(BlockPos pos, ResourceKey<Biome> key, Runnable body) {
        Holder<Biome> base = LEVEL.getBiome(pos), biome = LEVEL.registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(key);
        // Positions closer than 8 blocks to pos get the requested biome, all others the biome read
        // at pos.
        LEVEL.setBiomes(p -> p.closerThan(pos, 8) ? biome : base);
        try {
            body.run();
        } finally {
            // Afterwards every position gets base, the biome first read at pos.
            LEVEL.setBiomes(p -> base);
        }
    }
}
