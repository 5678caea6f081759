// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    public static final Block AIR = register("air", Block::new, Properties.of().air().replaceable().noCollision());
    public static final Block CAVE_AIR = register("cave_air", Block::new, Properties.of().air().replaceable().noCollision());
    public static final Block BEDROCK = register("bedrock", Block::new, Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p),
            Properties.of().mapColor(MapColor.WATER).replaceable().noCollision().strength(100.0F).pushReaction(PushReaction.DESTROY).liquid().noLootTable());
    public static final Block LAVA = register("lava", p -> new LiquidBlock(Fluids.LAVA, p),
            Properties.of().mapColor(MapColor.FIRE).replaceable().noCollision().randomTicks().strength(100.0F).lightLevel(s -> 15).liquid());
    public static final Block NETHERRACK = register("netherrack", Block::new, Properties.of().mapColor(MapColor.NETHER).strength(0.4F).requiresCorrectToolForDrops());
    public static final Block CRIMSON_NYLIUM = register("crimson_nylium", Block::new, Properties.of().mapColor(MapColor.CRIMSON_NYLIUM).strength(0.4F).randomTicks());
    public static final Block WARPED_NYLIUM = register("warped_nylium", Block::new, Properties.of().mapColor(MapColor.WARPED_NYLIUM).strength(0.4F).randomTicks());
    /**
     * Registered as a plain Block here, whereas Minecraft's crimson fungus is a FungusBlock that
     * grows on nylium and takes bone meal; the warped fungus below is the same.
     */
    public static final Block CRIMSON_FUNGUS = register("crimson_fungus", Block::new, Properties.of().mapColor(MapColor.NETHER).instabreak().noCollision());
    public static final Block WARPED_FUNGUS = register("warped_fungus", Block::new, Properties.of().mapColor(MapColor.WARPED_NYLIUM).instabreak().noCollision());
    public static final Block SOUL_SAND = register("soul_sand", Block::new, Properties.of().mapColor(MapColor.COLOR_BROWN).strength(0.5F));
    public static final Block SOUL_SOIL = register("soul_soil", Block::new, Properties.of().mapColor(MapColor.COLOR_BROWN).strength(0.5F));
    public static final Block BASALT = register("basalt", Block::new, Properties.of().mapColor(MapColor.COLOR_BLACK).strength(1.25F, 4.2F).requiresCorrectToolForDrops());
    public static final Block NETHER_BRICKS = register("nether_bricks", Block::new, Properties.of().mapColor(MapColor.NETHER).strength(2.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block CRACKED_NETHER_BRICKS = register("cracked_nether_bricks", Block::new, Properties.of().mapColor(MapColor.NETHER).strength(2.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block BLACKSTONE = register("blackstone", Block::new, Properties.of().mapColor(MapColor.COLOR_BLACK).strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block SHROOMLIGHT = register("shroomlight", Block::new, Properties.of().mapColor(MapColor.COLOR_RED).strength(1.0F).lightLevel(s -> 15));
    public static final Block MUSHROOM_STEM = register("mushroom_stem", Block::new, Properties.of().mapColor(MapColor.WOOL).strength(0.2F));
    public static final Block FLOWER_POT = register("flower_pot", p -> new FlowerPotBlock(AIR, p), Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY));
    /**
     * Fire is a plain Block here with no ticking, while Minecraft's FireBlock spreads and burns
     * out.
     */
    public static final Block FIRE = register("fire", Block::new, Properties.of().replaceable().noCollision().instabreak());
    public static final Block CAULDRON = register("cauldron", CauldronBlock::new, Properties.of().mapColor(MapColor.STONE).strength(2.0F).requiresCorrectToolForDrops().noOcclusion());

    private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key.identifier(), factory.apply(properties.setId(key)));
    }
}
