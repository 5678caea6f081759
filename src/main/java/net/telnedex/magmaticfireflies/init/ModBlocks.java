/*
 * Registers every block of the mod through the platform layer. Each block gets a name and a
 * Properties builder, with or without a matching block item. Registration happens as the static
 * fields initialize, in declaration order, when the class is first loaded, which init() triggers.
 * Several factories call get() on a block declared above them: planks for the stairs, plants for
 * their pots, nylium for the fungus. Those entries rely on the referenced block being registered
 * first. Only the four signs, the four pots, the roots and the vines' plant part are registered
 * without an item.
 */
package net.telnedex.magmaticfireflies.init;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.blocks.BoilingWaterLoggedClusterBlock;
import net.telnedex.magmaticfireflies.blocks.GoldenMushroomBlock;
import net.telnedex.magmaticfireflies.blocks.InfernoWisteraFlowerBlock;
import net.telnedex.magmaticfireflies.blocks.PurpleMushroomBlock;
import net.telnedex.magmaticfireflies.blocks.TarparzClusterBlock;
import net.telnedex.magmaticfireflies.blocks.mauveine.MauveineNyliumBlock;
import net.telnedex.magmaticfireflies.blocks.mauveine.MauveineRootsBlock;
import net.telnedex.magmaticfireflies.blocks.mauveine.MauvineTallFernBlock;
import net.telnedex.magmaticfireflies.blocks.palistrom.PalistromButtonBlock;
import net.telnedex.magmaticfireflies.blocks.palistrom.PalistromDoorBlock;
import net.telnedex.magmaticfireflies.blocks.palistrom.PalistromPressurePlateBlock;
import net.telnedex.magmaticfireflies.blocks.palistrom.PalistromStairBlock;
import net.telnedex.magmaticfireflies.blocks.palistrom.PalistromTrapDoorBlock;
import net.telnedex.magmaticfireflies.blocks.palistrom.sign.PalistromCeilingHangingSignBlock;
import net.telnedex.magmaticfireflies.blocks.palistrom.sign.PalistromStandingSignBlock;
import net.telnedex.magmaticfireflies.blocks.palistrom.sign.PalistromWallHangingSignBlock;
import net.telnedex.magmaticfireflies.blocks.palistrom.sign.PalistromWallSignBlock;
import net.telnedex.magmaticfireflies.blocks.shell.ShellBlock;
import net.telnedex.magmaticfireflies.blocks.shell.ShellSize;
import net.telnedex.magmaticfireflies.items.ModConfiguredFeatures;
import net.telnedex.magmaticfireflies.platform.ItemLikeSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.FungusBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.TintedGlassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.PushReaction;

public class ModBlocks {

    /**
     * The set type and the wood type share one id. The wood type is built on top of the set type,
     * and it is what the fence gate below receives.
     */
    public static final BlockSetType PALISTROM_SET_TYPE = new BlockSetType("magmaticfireflies:palistrom");
    public static final WoodType PALISTROM_WOOD_TYPE = new WoodType("magmaticfireflies:palistrom", PALISTROM_SET_TYPE);

    /**Palistrom wood*/
    public static final ItemLikeSupplier<Block> PALISTROM_PLANKS = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_planks", Block::new, ModBlockUtils.palistromBaseProperties());
    /**
     * The stair takes the planks' default state as its base, so it reads PALISTROM_PLANKS when its
     * factory runs; the planks therefore have to stay declared above it.
     */
    public static final ItemLikeSupplier<Block> PALISTROM_STAIR = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_stairs",
            p -> new PalistromStairBlock(PALISTROM_PLANKS.get().defaultBlockState(), p), ModBlockUtils.palistromBaseProperties());
    public static final ItemLikeSupplier<Block> PALISTROM_SLAB = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_slab", SlabBlock::new, ModBlockUtils.palistromBaseProperties());
    public static final ItemLikeSupplier<Block> PALISTROM_FENCE = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_fence", FenceBlock::new, ModBlockUtils.palistromBaseProperties());
    public static final ItemLikeSupplier<Block> PALISTROM_FENCE_GATE = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_fence_gate",
            p -> new FenceGateBlock(PALISTROM_WOOD_TYPE, p), ModBlockUtils.palistromBaseProperties());
    /**
     * Doors and trapdoors turn off occlusion, so faces of neighbouring blocks behind them are not
     * culled.
     */
    public static final ItemLikeSupplier<Block> PALISTROM_DOOR = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_door", PalistromDoorBlock::new, ModBlockUtils.palistromBaseProperties().noOcclusion());
    public static final ItemLikeSupplier<Block> PALISTROM_TRAPDOOR = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_trapdoor", PalistromTrapDoorBlock::new, ModBlockUtils.palistromBaseProperties().noOcclusion());
    /**
     * The button and the pressure plate are built without collision, so entities pass through
     * them.
     */
    public static final ItemLikeSupplier<Block> PALISTROM_BUTTON = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_button",
            p -> new PalistromButtonBlock(30, p), ModBlockUtils.palistromBaseProperties().noCollision());
    public static final ItemLikeSupplier<Block> PALISTROM_PRESSURE_PLATE = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_pressure_plate", PalistromPressurePlateBlock::new, ModBlockUtils.palistromBaseProperties().noCollision());
    /**
     * Stems and hyphae are pillar blocks placed along an axis. The stem is also the trunk that the
     * huge palistrom fungus feature builds.
     */
    public static final ItemLikeSupplier<Block> PALISTROM_STEM = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_stem", RotatedPillarBlock::new, ModBlockUtils.palistromBaseProperties());
    public static final ItemLikeSupplier<Block> STRIPPED_PALISTROM_STEM = MagmaticFireflies.PLATFORM.registerBlockWithItem("stripped_palistrom_stem", RotatedPillarBlock::new, ModBlockUtils.palistromBaseProperties());
    public static final ItemLikeSupplier<Block> PALISTROM_HYPHAE = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_hyphae", RotatedPillarBlock::new, ModBlockUtils.palistromBaseProperties());
    public static final ItemLikeSupplier<Block> STRIPPED_PALISTROM_HYPHAE = MagmaticFireflies.PLATFORM.registerBlockWithItem("stripped_palistrom_hyphae", RotatedPillarBlock::new, ModBlockUtils.palistromBaseProperties());
    /**
     * The four sign blocks have no items of their own, and none of them has collision.
     */
    public static final ItemLikeSupplier<Block> PALISTROM_STANDING_SIGN = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("palistrom_standing_sign", PalistromStandingSignBlock::new, ModBlockUtils.palistromBaseProperties().noCollision());
    public static final ItemLikeSupplier<Block> PALISTROM_WALL_SIGN = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("palistrom_wall_sign", PalistromWallSignBlock::new, ModBlockUtils.palistromBaseProperties().noCollision());
    public static final ItemLikeSupplier<Block> PALISTROM_HANGING_SIGN = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("palistrom_hanging_sign", PalistromCeilingHangingSignBlock::new, ModBlockUtils.palistromBaseProperties().noCollision());
    public static final ItemLikeSupplier<Block> PALISTROM_WALL_HANGING_SIGN = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("palistrom_wall_hanging_sign", PalistromWallHangingSignBlock::new, ModBlockUtils.palistromBaseProperties().noCollision());
    /**
     * The wart block uses plain strength-only properties rather than the palistrom base. The huge
     * fungus feature uses it as the cap.
     */
    public static final ItemLikeSupplier<Block> PALISTROM_WART_BLOCK = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_wart_block", Block::new, BlockBehaviour.Properties.of().strength(1.0F));

    /**Mauveine*/
    public static final ItemLikeSupplier<Block> MAUVEINE_NYLIUM = MagmaticFireflies.PLATFORM.registerBlockWithItem("mauveine_nylium", MauveineNyliumBlock::new,
            BlockBehaviour.Properties.of().strength(0.4F).requiresCorrectToolForDrops().randomTicks());
    /**
     * The roots have no item, and the potted version right below wraps this same block through
     * get(), so the roots must be registered first.
     */
    public static final ItemLikeSupplier<Block> MAUVEINE_ROOTS = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("mauveine_roots", MauveineRootsBlock::new, plant());
    public static final ItemLikeSupplier<Block> POTTED_MAUVEINE_ROOTS = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("potted_mauveine_roots", p -> new FlowerPotBlock(MAUVEINE_ROOTS.get(), p), pot());
    /**
     * The vines and the vines plant use the same class and argument and differ only in that the
     * vines get an item. The mauveine vines feature receives both of them.
     */
    public static final ItemLikeSupplier<Block> MAUVEINE_VINES = MagmaticFireflies.PLATFORM.registerBlockWithItem("mauveine_vines", p -> new MauvineTallFernBlock(8, p), plant());
    public static final ItemLikeSupplier<Block> MAUVEINE_VINES_PLANT = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("mauveine_vines_plant", p -> new MauvineTallFernBlock(8, p), plant());
    /**
     * The tall fern uses the same class as the vines, with 3 instead of 8.
     */
    public static final ItemLikeSupplier<Block> TALL_MAUVEINE_FERN = MagmaticFireflies.PLATFORM.registerBlockWithItem("tall_mauveine_fern", p -> new MauvineTallFernBlock(3, p), plant());

    /**Fungi and flowers*/
    public static final ItemLikeSupplier<Block> PALISTROM_FUNGUS = MagmaticFireflies.PLATFORM.registerBlockWithItem("palistrom_fungus",
            p -> new FungusBlock(ModConfiguredFeatures.PALISTROM_FUNGUS_MAUVEINE_SOIL_KEY, MAUVEINE_NYLIUM.get(), p), plant());
    /**
     * A pot holding the fungus above. As a vanilla FungusBlock, that fungus grows through the
     * mauveine-soil configured feature and only on mauveine nylium.
     */
    public static final ItemLikeSupplier<Block> POTTED_PALISTROM_FUNGUS = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("potted_palistrom_fungus", p -> new FlowerPotBlock(PALISTROM_FUNGUS.get(), p), pot());
    /**
     * The golden mushroom gets the glowing effect, and its light level is computed per block state
     * by GoldenMushroomBlock.getLightEmission. plant() hands out a fresh builder, so adding
     * lightLevel here affects only this block.
     */
    public static final ItemLikeSupplier<Block> GOLDEN_MUSHROOM = MagmaticFireflies.PLATFORM.registerBlockWithItem("golden_mushroom",
            p -> new GoldenMushroomBlock(MobEffects.GLOWING, 8, p), plant().lightLevel(GoldenMushroomBlock::getLightEmission));
    public static final ItemLikeSupplier<Block> POTTED_GOLDEN_MUSHROOM = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("potted_golden_mushroom", p -> new FlowerPotBlock(GOLDEN_MUSHROOM.get(), p), pot());
    /**
     * The cap block of the huge golden mushroom feature.
     */
    public static final ItemLikeSupplier<Block> GOLDEN_MUSHROOM_BLOCK = MagmaticFireflies.PLATFORM.registerBlockWithItem("golden_mushroom_block", Block::new, BlockBehaviour.Properties.of().strength(0.2F));
    /**
     * randomTicks is added on top of plant(), so this block receives random ticks; the other
     * plant() blocks here don't.
     */
    public static final ItemLikeSupplier<Block> PURPLE_MUSHROOM = MagmaticFireflies.PLATFORM.registerBlockWithItem("purple_mushroom", PurpleMushroomBlock::new, plant().randomTicks());
    public static final ItemLikeSupplier<Block> POTTED_PURPLE_MUSHROOM = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("potted_purple_mushroom", p -> new FlowerPotBlock(PURPLE_MUSHROOM.get(), p), pot());
    /**
     * The wistera takes its own properties from ModBlockUtils instead of plant().
     */
    public static final ItemLikeSupplier<Block> INFERNO_WISTERA = MagmaticFireflies.PLATFORM.registerBlockWithItem("inferno_wistera", InfernoWisteraFlowerBlock::new, ModBlockUtils.infernoWistera());

    /**Tartarn (declared first: the tarparz clusters transform into these)*/
    public static final ItemLikeSupplier<Block> TARTARN_BLOCK = MagmaticFireflies.PLATFORM.registerBlockWithItem("tartarn_block", Block::new, ModBlockUtils.tartarnBaseProperties(5.0F));
    /**
     * The four tartarn stages share one class and one strength. The two integer arguments and the
     * last properties argument shrink from cluster to small bud, and each set matches the tarparz
     * stage of the same size.
     */
    public static final ItemLikeSupplier<Block> TARTARN_CLUSTER = MagmaticFireflies.PLATFORM.registerBlockWithItem("tartarn_cluster", p -> new BoilingWaterLoggedClusterBlock(7, 3, p), ModBlockUtils.tartarnClusterProperties(3.0F, 5));
    public static final ItemLikeSupplier<Block> LARGE_TARTARN_BUD = MagmaticFireflies.PLATFORM.registerBlockWithItem("large_tartarn_bud", p -> new BoilingWaterLoggedClusterBlock(5, 3, p), ModBlockUtils.tartarnClusterProperties(3.0F, 4));
    public static final ItemLikeSupplier<Block> MEDIUM_TARTARN_BUD = MagmaticFireflies.PLATFORM.registerBlockWithItem("medium_tartarn_bud", p -> new BoilingWaterLoggedClusterBlock(4, 3, p), ModBlockUtils.tartarnClusterProperties(3.0F, 2));
    public static final ItemLikeSupplier<Block> SMALL_TARTARN_BUD = MagmaticFireflies.PLATFORM.registerBlockWithItem("small_tartarn_bud", p -> new BoilingWaterLoggedClusterBlock(3, 4, p), ModBlockUtils.tartarnClusterProperties(3.0F, 1));

    /**Tarparz*/
    public static final ItemLikeSupplier<Block> TARPARZ_BLOCK = MagmaticFireflies.PLATFORM.registerBlockWithItem("tarparz_block", Block::new, ModBlockUtils.tarparzBaseProperties());
    /**
     * Budding tarparz is a plain block here; the geode feature uses it as the alternate inner
     * layer.
     */
    public static final ItemLikeSupplier<Block> BUDDING_TARPARZ = MagmaticFireflies.PLATFORM.registerBlockWithItem("budding_tarparz", Block::new, ModBlockUtils.tarparzBaseProperties());
    /**
     * Each tarparz stage receives the supplier of its tartarn counterpart rather than the block
     * itself. It also receives its own number: 6, 4, 3 and 2 from cluster to small bud.
     */
    public static final ItemLikeSupplier<Block> TARPARZ_CLUSTER = MagmaticFireflies.PLATFORM.registerBlockWithItem("tarparz_cluster", p -> new TarparzClusterBlock(7, 3, p, TARTARN_CLUSTER, 6), ModBlockUtils.tarparzClusterProperties(5));
    public static final ItemLikeSupplier<Block> LARGE_TARPARZ_BUD = MagmaticFireflies.PLATFORM.registerBlockWithItem("large_tarparz_bud", p -> new TarparzClusterBlock(5, 3, p, LARGE_TARTARN_BUD, 4), ModBlockUtils.tarparzClusterProperties(4));
    public static final ItemLikeSupplier<Block> MEDIUM_TARPARZ_BUD = MagmaticFireflies.PLATFORM.registerBlockWithItem("medium_tarparz_bud", p -> new TarparzClusterBlock(4, 3, p, MEDIUM_TARTARN_BUD, 3), ModBlockUtils.tarparzClusterProperties(2));
    public static final ItemLikeSupplier<Block> SMALL_TARPARZ_BUD = MagmaticFireflies.PLATFORM.registerBlockWithItem("small_tarparz_bud", p -> new TarparzClusterBlock(3, 4, p, SMALL_TARTARN_BUD, 2), ModBlockUtils.tarparzClusterProperties(1));
    /**
     * Tinted glass behaviour on tarparz properties, with occlusion off so faces behind it are not
     * culled.
     */
    public static final ItemLikeSupplier<Block> TINTED_TARPARZ_GLASS = MagmaticFireflies.PLATFORM.registerBlockWithItem("tinted_tarparz_glass", TintedGlassBlock::new, ModBlockUtils.tarparzBaseProperties().noOcclusion());

    /**Magmatic shells*/
    public static final ItemLikeSupplier<ShellBlock> VERY_SMALL_MAGMATIC_SHELL = MagmaticFireflies.PLATFORM.registerBlockWithItem("very_small_magmatic_shell", p -> new ShellBlock(ShellSize.VERY_SMALL, p), ModBlockUtils.shellProperties());
    public static final ItemLikeSupplier<ShellBlock> SMALL_MAGMATIC_SHELL = MagmaticFireflies.PLATFORM.registerBlockWithItem("small_magmatic_shell", p -> new ShellBlock(ShellSize.SMALL, p), ModBlockUtils.shellProperties());
    public static final ItemLikeSupplier<ShellBlock> MEDIUM_MAGMATIC_SHELL = MagmaticFireflies.PLATFORM.registerBlockWithItem("medium_magmatic_shell", p -> new ShellBlock(ShellSize.MEDIUM, p), ModBlockUtils.shellProperties());
    public static final ItemLikeSupplier<ShellBlock> BIG_MAGMATIC_SHELL = MagmaticFireflies.PLATFORM.registerBlockWithItem("big_magmatic_shell", p -> new ShellBlock(ShellSize.BIG, p), ModBlockUtils.shellProperties());

    /**Palistrom blocks are always post-processed (see ModBlockUtils.palistromBaseProperties)*/
    public static boolean postProcessSelf(BlockState state, BlockGetter level, BlockPos pos) {
        // Ignores its arguments and returns true for every state. Its signature matches the
        // block-state predicate shape, so it can be passed as a method reference.
        return true;
    }

    private static BlockBehaviour.Properties plant() {
        // Shared plant properties: no collision, instant break, a random horizontal offset, and
        // destruction when a piston pushes the block. Properties.of() makes a new builder on each
        // call, so settings chained by one caller stay with that block.
        return BlockBehaviour.Properties.of().noCollision().instabreak().offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY);
    }

    private static BlockBehaviour.Properties pot() {
        // Pots break instantly, don't occlude their neighbours and are destroyed by pistons. Like
        // plant(), each call builds a new builder.
        return BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY);
    }

    /**
     * Empty: calling it loads the class, which runs all the registrations above.
     */
    public static void init() {}
}
