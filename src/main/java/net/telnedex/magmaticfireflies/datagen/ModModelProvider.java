/*
 * Generates the client model and block-state data for the magmaticfireflies namespace during data
 * generation. The framework calls registerModels with a block generator and an item generator, and
 * everything else runs from there. Private helpers build block models into
 * blockModels.modelOutput, a sink keyed by model Identifier, and push block-state definitions into
 * blockStateOutput. Item models are either written through the item generator or registered
 * against a block model already produced. Most helpers reuse a texture location returned by
 * getBlockTexture(...).sprite() as the model's own Identifier, so a model and its texture share a
 * path.
 */
package net.telnedex.magmaticfireflies.datagen;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.IntFunction;
import java.util.stream.Stream;

import net.telnedex.magmaticfireflies.blocks.InfernoWisteraFlowerBlock;
import net.telnedex.magmaticfireflies.blocks.InfernoWisteraState;
import net.telnedex.magmaticfireflies.blocks.PurpleMushroomBlock;
import net.telnedex.magmaticfireflies.blocks.mauveine.MauveineNyliumBlock;
import net.telnedex.magmaticfireflies.blocks.mauveine.MauveineRootsBlock;
import net.telnedex.magmaticfireflies.blocks.mauveine.MauveineState;
import net.telnedex.magmaticfireflies.blocks.mauveine.MauvineTallFernBlock;
import net.telnedex.magmaticfireflies.blocks.shell.ShellBlock;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.items.TarparzFishingRodCast;
import net.telnedex.magmaticfireflies.items.client.MagmaticFireflyTintSource;
import net.telnedex.magmaticfireflies.platform.ItemLikeSupplier;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.ConditionBuilder;
import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ModModelProvider extends ModelProvider {
    /**
     * Texture variables for the LABYRINTH_DUST template. Each name becomes a key in the textures
     * section of any model built from that template.
     */
    private static final TextureSlot DOT = TextureSlot.create("dot");
    private static final TextureSlot NORTH = TextureSlot.create("north_wire");
    private static final TextureSlot EAST = TextureSlot.create("east_wire");
    private static final TextureSlot SOUTH = TextureSlot.create("south_wire");
    private static final TextureSlot WEST = TextureSlot.create("west_wire");
    /**
     * Points at the hand-written parent model magmaticfireflies:block/labyrinth_dust_base, with no
     * suffix. It requires all six listed slots, so a TextureMapping passed to it has to supply
     * each one.
     */
    private static final ModelTemplate LABYRINTH_DUST = new ModelTemplate(Optional.of(Identifier.fromNamespaceAndPath("magmaticfireflies", "block/labyrinth_dust_base")), Optional.empty(), new TextureSlot[]{DOT, NORTH, EAST, SOUTH, WEST, TextureSlot.PARTICLE});

    /**
     * The second argument is the namespace this provider generates for. It matches the namespace
     * in LABYRINTH_DUST's parent identifier.
     */
    public ModModelProvider(PackOutput output){
        super(output, "magmaticfireflies");
    }

    /**
     * Runs once per data-generation pass and does all of its work through the two generator
     * objects. The item entries come first, then the block entries. Some block entries also
     * register an item model for the block's item, either through a helper here or through a
     * vanilla generator.
     */
    @Override
    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {

            // FLAT_ITEM writes a plain generated sprite model whose layer0 is the item's own
            // texture.
            itemModels.generateFlatItem(ModItems.PALISTROM_RING.get(), ModelTemplates.FLAT_ITEM);

            // FLAT_HANDHELD_ITEM uses the same sprite but takes the handheld parent, so the item
            // is held like a tool rather than a flat item.
            itemModels.generateFlatItem(ModItems.PALISTROM_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.TARPARZ_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.PALISTROM_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.TARPARZ_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.PALISTROM_SHOVEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.PALISTROM_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.PALISTROM_HOE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_SHOVEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_HOE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

            itemModels.generateFlatItem(ModItems.TARTARN_HELMET.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_CHESTPLATE.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_LEGGINGS.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_BOOTS.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARPARZ_CHESTPLATE.get(), ModelTemplates.FLAT_ITEM);

            itemModels.generateFlatItem(ModItems.GOLDEN_MUSHROOM_RING.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.PURPLE_MUSHROOM_RING.get(), ModelTemplates.FLAT_ITEM);

            itemModels.generateFlatItem(ModItems.TARPARZ_SHARD.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_CHUNKS.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_NUGGET.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_INGOT.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARPARZ_PEARL.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_PEARL.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.ASHY_PEARL.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARPARZ_NECKLACE.get(), ModelTemplates.FLAT_ITEM);
            itemModels.generateFlatItem(ModItems.TARTARN_NECKLACE.get(), ModelTemplates.FLAT_ITEM);

            itemModels.generateFlatItem(ModItems.TARPARZ_SMITHING_TEMPLATE.get(), ModelTemplates.FLAT_ITEM);

            itemModels.generateFlatItem(ModItems.FOSSILIZED_MAGMATIC_FIREFLY.get(), ModelTemplates.FLAT_ITEM);

                // The spawn egg needs a two-layer, tinted model, so it goes through its own helper
                // instead of generateFlatItem.
                createMagmaticFireflySpawnEgg(ModItems.MAGMATIC_FIREFLY_SPAWN_EGG.get(), itemModels);

            // The rod switches models based on whether it is cast, so it is built by the helper
            // below rather than as a single flat model.
            generateTarparzFishingRod(itemModels, ModItems.TARPARZ_FISHING_ROD.asItem());


            blockModels.createTrivialCube(ModBlocks.PALISTROM_WART_BLOCK.get());

            // The stem gets the log model. wood() then reuses the stem's side texture on all faces
            // for the hyphae block.
            blockModels.woodProvider(ModBlocks.PALISTROM_STEM.get()).log(ModBlocks.PALISTROM_STEM.get()).wood(ModBlocks.PALISTROM_HYPHAE.get());
            blockModels.woodProvider(ModBlocks.STRIPPED_PALISTROM_STEM.get()).log(ModBlocks.STRIPPED_PALISTROM_STEM.get()).wood(ModBlocks.STRIPPED_PALISTROM_HYPHAE.get());

            blockModels.createTrivialCube(ModBlocks.TARPARZ_BLOCK.get());
            blockModels.createTrivialCube(ModBlocks.BUDDING_TARPARZ.get());

            // Each cluster and bud gets a cross model, with the block state rotated by facing as
            // in vanilla amethyst.
            blockModels.createAmethystCluster(ModBlocks.TARPARZ_CLUSTER.get());
            blockModels.createAmethystCluster(ModBlocks.SMALL_TARPARZ_BUD.get());
            blockModels.createAmethystCluster(ModBlocks.MEDIUM_TARPARZ_BUD.get());
            blockModels.createAmethystCluster(ModBlocks.LARGE_TARPARZ_BUD.get());

            // Gives the cluster's item a flat model textured with the block's own sprite.
            createSimpleFlatBlockModel(blockModels, ModBlocks.TARPARZ_CLUSTER);
            createSimpleFlatBlockModel(blockModels, ModBlocks.SMALL_TARPARZ_BUD);
            createSimpleFlatBlockModel(blockModels, ModBlocks.MEDIUM_TARPARZ_BUD);
            createSimpleFlatBlockModel(blockModels, ModBlocks.LARGE_TARPARZ_BUD);

            blockModels.createTrivialCube(ModBlocks.TINTED_TARPARZ_GLASS.get());

            blockModels.createTrivialCube(ModBlocks.TARTARN_BLOCK.get());

            blockModels.createAmethystCluster(ModBlocks.TARTARN_CLUSTER.get());
            blockModels.createAmethystCluster(ModBlocks.SMALL_TARTARN_BUD.get());
            blockModels.createAmethystCluster(ModBlocks.MEDIUM_TARTARN_BUD.get());
            blockModels.createAmethystCluster(ModBlocks.LARGE_TARTARN_BUD.get());

            createSimpleFlatBlockModel(blockModels, ModBlocks.TARTARN_CLUSTER);
            createSimpleFlatBlockModel(blockModels, ModBlocks.SMALL_TARTARN_BUD);
            createSimpleFlatBlockModel(blockModels, ModBlocks.MEDIUM_TARTARN_BUD);
            createSimpleFlatBlockModel(blockModels, ModBlocks.LARGE_TARTARN_BUD);

            // Builds models and states for every variant block listed in PALISTROM_BLOCK_FAMILY,
            // all textured from the planks.
            blockModels.family(ModBlocks.PALISTROM_PLANKS.get()).generateFor(ModBlockFamilies.PALISTROM_BLOCK_FAMILY);

            // The stripped stem's texture is used for both the standing and wall hanging sign.
            blockModels.createHangingSign(ModBlocks.STRIPPED_PALISTROM_STEM.get(), ModBlocks.PALISTROM_HANGING_SIGN.get(), ModBlocks.PALISTROM_WALL_HANGING_SIGN.get());

            // The block state is a multipart with one cross model per InfernoWisteraState. The
            // item gets a flat model from the block's unsuffixed texture.
            createInfernoWistera(blockModels, ModBlocks.INFERNO_WISTERA.get(), blockModels.modelOutput);
            blockModels.registerSimpleItemModel(ModBlocks.INFERNO_WISTERA.asItem(), ModelTemplates.FLAT_ITEM.create(ModBlocks.INFERNO_WISTERA.asItem(), TextureMapping.layer0(ModBlocks.INFERNO_WISTERA.get()), blockModels.modelOutput));

            createMauveineNylium(blockModels, ModBlocks.MAUVEINE_NYLIUM.get(), blockModels.modelOutput);
            // Reuses the model mauveineModel creates for the top-only case, whose Identifier is
            // the "_top" texture location. Here that identifier is passed as the model to register
            // for the item, not as a texture.
            blockModels.registerSimpleItemModel(ModBlocks.MAUVEINE_NYLIUM.get(), TextureMapping.getBlockTexture(ModBlocks.MAUVEINE_NYLIUM.get(), "_top").sprite());
            // The held item shows the fern's top segment.
            createMauveineTallFern(blockModels, ModBlocks.TALL_MAUVEINE_FERN.get(), blockModels.modelOutput);
            createSimpleFlatBlockModel(blockModels, ModBlocks.TALL_MAUVEINE_FERN, "_top");

            itemModels.generateFlatItem(ModItems.RADIANT_BERRIES.get(), ModelTemplates.FLAT_ITEM);
            // Roots are generated before their potted form. Both use the "_stage" + number texture
            // naming.
            createMauveineRoots(blockModels, ModBlocks.MAUVEINE_ROOTS.get());
            createPottedMauveineRoots(blockModels, ModBlocks.MAUVEINE_ROOTS.get(), ModBlocks.POTTED_MAUVEINE_ROOTS.get());
            // The potted fungus gets one model per listed soil texture: the mod's nylium, crimson
            // nylium and warped nylium. The game picks one of them at random for each placed pot.
            createSmallFlower(blockModels, ModBlocks.PALISTROM_FUNGUS, ModBlocks.POTTED_PALISTROM_FUNGUS.get(), List.of(TextureMapping.getBlockTexture(ModBlocks.MAUVEINE_NYLIUM.get()),TextureMapping.getBlockTexture(Blocks.CRIMSON_NYLIUM), TextureMapping.getBlockTexture(Blocks.WARPED_NYLIUM)));
            createSmallFlower(blockModels, ModBlocks.GOLDEN_MUSHROOM, ModBlocks.POTTED_GOLDEN_MUSHROOM.get(), List.of(TextureMapping.getBlockTexture(ModBlocks.MAUVEINE_NYLIUM.get()),TextureMapping.getBlockTexture(Blocks.CRIMSON_NYLIUM), TextureMapping.getBlockTexture(Blocks.WARPED_NYLIUM)));
            blockModels.createTrivialCube(ModBlocks.GOLDEN_MUSHROOM_BLOCK.get());
            // Only two soils are given here, but createPurpleMushroom builds a solid and a
            // translucent model for each, giving four potted variants.
            createPurpleMushroom(blockModels, ModBlocks.PURPLE_MUSHROOM, ModBlocks.POTTED_PURPLE_MUSHROOM.get(), List.of(TextureMapping.getBlockTexture(Blocks.WARPED_NYLIUM), TextureMapping.getBlockTexture(ModBlocks.MAUVEINE_NYLIUM.get())));

            // The shell models are not generated. Each size points at hand-written models under
            // block/shell/.
            createShell(blockModels, ModBlocks.BIG_MAGMATIC_SHELL.get());
            createShell(blockModels, ModBlocks.MEDIUM_MAGMATIC_SHELL.get());
            createShell(blockModels, ModBlocks.SMALL_MAGMATIC_SHELL.get());
            createShell(blockModels, ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get());

            // Both vine blocks share the layout built by createMauveineVines. Each builds its
            // cross model from its own texture.
            createMauveineVines(blockModels, ModBlocks.MAUVEINE_VINES.get());
            createMauveineVines(blockModels, ModBlocks.MAUVEINE_VINES_PLANT.get());
            // Only MAUVEINE_VINES gets a flat item model.
            createSimpleFlatBlockModel(blockModels, ModBlocks.MAUVEINE_VINES);

            itemModels.generateFlatItem(ModFluids.BOILING_WATER_BUCKET.get(), ModelTemplates.FLAT_ITEM);
            // The liquid block's state points at the vanilla water block's model instead of
            // generating one.
            blockModels.createNonTemplateModelBlock(ModFluids.BOILING_WATER_LIQUID_BLOCK.get(), Blocks.WATER);
                createBoilingWaterCauldron(blockModels);


    }

    /**
     * Adds one part per constant of InfernoWisteraState. Each part's condition matches exactly one
     * value, so exactly one cross model applies in any state. The finished generator is handed to
     * blockStateOutput only after the loop has added every part.
     */
    private void createInfernoWistera(BlockModelGenerators blockModels, Block block, BiConsumer<Identifier, ModelInstance> modelOutput)
    {
        MultiPartGenerator generator = MultiPartGenerator.multiPart(block);

        for (InfernoWisteraState state : InfernoWisteraState.values())
        {
            // The condition is left as a ConditionBuilder. The with overload that accepts a
            // builder calls build on it.
            generator.with(new ConditionBuilder().term(InfernoWisteraFlowerBlock.INFERNO_WISTERA_STATE, state), createInfernoWisteraVariant(block, state, modelOutput));
        }

        blockModels.blockStateOutput.accept(generator);
    }

    /**
     * getPath() is appended to the block's texture location as a suffix. The resulting location is
     * used both as the model Identifier and as the cross texture. Distinct getPath values
     * therefore produce distinct model files.
     */
    private MultiVariant createInfernoWisteraVariant(Block block, InfernoWisteraState wisteraState, BiConsumer<Identifier, ModelInstance> modelOutput)
    {
        return BlockModelGenerators.plainVariant(
                ModelTemplates.CROSS.create(TextureMapping.getBlockTexture(block, wisteraState.getPath()).sprite(),
                        TextureMapping.cross(TextureMapping.getBlockTexture(block, wisteraState.getPath())), modelOutput));
    }

    /**
     * The four parts cover every combination of TOP_NYLIUM and BOTTOM_NYLIUM, and the conditions
     * are mutually exclusive. Each state therefore renders exactly one of the cube models from
     * mauveineModel.
     */
    private void createMauveineNylium(BlockModelGenerators blockModelGenerators, Block nylium, BiConsumer<Identifier, ModelInstance> modelOutput)
    {
        blockModelGenerators.blockStateOutput.accept(MultiPartGenerator.multiPart(nylium)
                .with(new ConditionBuilder()
                                .term(MauveineNyliumBlock.TOP_NYLIUM, true).term(MauveineNyliumBlock.BOTTOM_NYLIUM, true),
                        mauveineModel(nylium,true, true, modelOutput)
                )
                .with(new ConditionBuilder()
                                .term(MauveineNyliumBlock.TOP_NYLIUM, true).term(MauveineNyliumBlock.BOTTOM_NYLIUM, false),
                        mauveineModel(nylium, true, false, modelOutput)
                )
                .with(new ConditionBuilder()
                                .term(MauveineNyliumBlock.TOP_NYLIUM, false).term(MauveineNyliumBlock.BOTTOM_NYLIUM, true),
                        mauveineModel(nylium, false, true, modelOutput)
                )
                .with(new ConditionBuilder()
                                .term(MauveineNyliumBlock.TOP_NYLIUM, false).term(MauveineNyliumBlock.BOTTOM_NYLIUM, false),
                        mauveineModel(nylium,false, false, modelOutput)
                )
        );

    }

    /**
     * Chooses a cube model from the two flags. Both true gives a CUBE_COLUMN called "_all": sides
     * "_all_side", both ends the plain texture. Top only gives "_top": plain texture on top,
     * "_top_side" sides, netherrack bottom. Bottom only mirrors that as "_bottom". Neither gives a
     * CUBE_ALL named and textured "_none". For example, top=true and bottom=false skip the first
     * branch and take the second, producing <block>_top with netherrack underneath.
     */
    private MultiVariant mauveineModel(Block nylium, boolean top, boolean bottom, BiConsumer<Identifier, ModelInstance> modelOutput)
    {
        if (top && bottom)
        {
            // cubeBottomTop fills in default top, bottom and side entries, and the puts then
            // overwrite SIDE and add END. CUBE_COLUMN reads only SIDE and END from the mapping.
            return BlockModelGenerators.plainVariant(ModelTemplates.CUBE_COLUMN.create(TextureMapping.getBlockTexture(nylium, "_all").sprite(),
            TextureMapping.cubeBottomTop(nylium)
                    .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(nylium, "_all_side"))
                    .put(TextureSlot.END, TextureMapping.getBlockTexture(nylium)), modelOutput));
        }
        else if (top)
        {
            // put replaces an entry already in the mapping, so the defaults from cubeBottomTop are
            // overridden by the values given here.
            return BlockModelGenerators.plainVariant(ModelTemplates.CUBE_BOTTOM_TOP.create(TextureMapping.getBlockTexture(nylium, "_top").sprite(),
                    TextureMapping.cubeBottomTop(nylium)
                            .put(TextureSlot.TOP, TextureMapping.getBlockTexture(nylium))
                            .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(nylium, "_top_side"))
                            .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(Blocks.NETHERRACK)), modelOutput));
        }
        else if (bottom)
        {
            return BlockModelGenerators.plainVariant(ModelTemplates.CUBE_BOTTOM_TOP.create(TextureMapping.getBlockTexture(nylium, "_bottom").sprite(),
                    TextureMapping.cubeBottomTop(nylium)
                            .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(nylium))
                            .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(nylium, "_bottom_side"))
                            .put(TextureSlot.TOP, TextureMapping.getBlockTexture(Blocks.NETHERRACK)), modelOutput));
        }
        else
        {
            // A fresh cube mapping is built, and its ALL entry is then replaced with the "_none"
            // texture.
            return BlockModelGenerators.plainVariant(ModelTemplates.CUBE_ALL.create(TextureMapping.getBlockTexture(nylium, "_none").sprite(),
                    TextureMapping.cube(nylium).put(TextureSlot.ALL, TextureMapping.getBlockTexture(nylium, "_none")), modelOutput));
        }
    }

    /**
     * Three parts, one per MauveineState, each a cross model. TOP uses the "_top" texture as
     * drawn. BOTTOM is stored as "_bottom" but carries the "_top" sprite, flipped upside down by
     * X_ROT_180. MIDDLE uses "_middle", also flipped.
     */
    private void createMauveineTallFern(BlockModelGenerators blockModelGenerators, Block block, BiConsumer<Identifier, ModelInstance> modelOutput)
    {
        blockModelGenerators.blockStateOutput.accept(
                MultiPartGenerator.multiPart(block)
                        .with(new ConditionBuilder()
                                .term(MauvineTallFernBlock.MAUVEINE_STATE, MauveineState.TOP),
                                BlockModelGenerators.plainVariant(ModelTemplates.CROSS.create(TextureMapping.getBlockTexture(block, "_top").sprite(),
                                        TextureMapping.cross(TextureMapping.getBlockTexture(block, "_top")), modelOutput)))
                        .with(new ConditionBuilder()
                                .term(MauvineTallFernBlock.MAUVEINE_STATE, MauveineState.BOTTOM),
                                BlockModelGenerators.plainVariant(ModelTemplates.CROSS.create(TextureMapping.getBlockTexture(block, "_bottom").sprite(),
                                        TextureMapping.cross(TextureMapping.getBlockTexture(block, "_top")), modelOutput)).with(BlockModelGenerators.X_ROT_180))
                        .with(new ConditionBuilder()
                                .term(MauvineTallFernBlock.MAUVEINE_STATE, MauveineState.MIDDLE),
                                BlockModelGenerators.plainVariant(ModelTemplates.CROSS.create(TextureMapping.getBlockTexture(block, "_middle").sprite(),
                                        TextureMapping.cross(TextureMapping.getBlockTexture(block, "_middle")), modelOutput)).with(BlockModelGenerators.X_ROT_180))
        );
    }

    /**
     * Builds a single cross model from the block's plain texture. TOP shows it as drawn, while
     * BOTTOM and MIDDLE show it rotated 180 degrees on X. The block must carry
     * MauvineTallFernBlock.MAUVEINE_STATE, because that property drives the conditions.
     */
    private void createMauveineVines(BlockModelGenerators blockModelGenerators, Block block)
    {
        // Passing the same Identifier for the model and its texture means the model file is
        // written under the texture's path.
        MultiVariant variant = BlockModelGenerators.plainVariant(ModelTemplates.CROSS.create(TextureMapping.getBlockTexture(block).sprite(),
                TextureMapping.cross(TextureMapping.getBlockTexture(block)), blockModelGenerators.modelOutput));

        blockModelGenerators.blockStateOutput.accept(
                MultiPartGenerator.multiPart(block)
                        .with(new ConditionBuilder()
                                        .term(MauvineTallFernBlock.MAUVEINE_STATE, MauveineState.TOP),
                                variant)
                        .with(new ConditionBuilder()
                                        .term(MauvineTallFernBlock.MAUVEINE_STATE, MauveineState.BOTTOM),
                                variant.with(BlockModelGenerators.X_ROT_180))
                        .with(new ConditionBuilder()
                                        .term(MauvineTallFernBlock.MAUVEINE_STATE, MauveineState.MIDDLE),
                                variant.with(BlockModelGenerators.X_ROT_180))
        );
    }

    private void createMauveineRoots(BlockModelGenerators blockModelGenerators, Block block)
    {
        // Maps an integer stage to a cross model whose name and texture both end in "_stage" +
        // stage. For example, stage 1 gives <block>_stage1.
        IntFunction<MultiVariant> createVariant = (stage) -> BlockModelGenerators.plainVariant(ModelTemplates.CROSS.create(TextureMapping.getBlockTexture(block, "_stage" + stage).sprite(),
                TextureMapping.cross(TextureMapping.getBlockTexture(block, "_stage" + stage)), blockModelGenerators.modelOutput));

        MultiPartGenerator multi = MultiPartGenerator.multiPart(block);

        // Iterates over every value of the integer MAUVEINE_BERRIES property. For each value it
        // adds an upright TOP part and an X-flipped BOTTOM part, both sharing that stage's model.
        MauveineRootsBlock.MAUVEINE_BERRIES.getAllValues().forEach((berry) ->
        {
            MultiVariant variant = createVariant.apply(berry.value());
            multi.with(new ConditionBuilder()
                            .term(MauveineRootsBlock.MAUVEINE_BERRIES, berry.value()).term(MauveineRootsBlock.MAUVEINE_BERRY_STATE, MauveineState.TOP)
                            .build(), variant)

                    .with(new ConditionBuilder()
                            .term(MauveineRootsBlock.MAUVEINE_BERRIES, berry.value()).term(MauveineRootsBlock.MAUVEINE_BERRY_STATE, MauveineState.BOTTOM)
                            .build(), variant.with(BlockModelGenerators.X_ROT_180));
        });

        blockModelGenerators.blockStateOutput.accept(multi);
    }

    private void createPottedMauveineRoots(BlockModelGenerators blockModelGenerators, Block plant, Block potted)
    {
        // Potted models are named after the potted block's "_stage" texture, but the plant texture
        // is taken from the unpotted block. putForced makes sure the nylium DIRT entry is written
        // into the model even though the pot template does not list that slot.
        IntFunction<Variant> createVariant = (stage) ->
                BlockModelGenerators.plainModel(BlockModelGenerators.PlantType.NOT_TINTED.getCrossPot().create(
                TextureMapping.getBlockTexture(potted, "_stage" + stage).sprite(),
                        TextureMapping.plant(TextureMapping.getBlockTexture(plant, "_stage" + stage))
                                .putForced(TextureSlot.DIRT, TextureMapping.getBlockTexture(ModBlocks.MAUVEINE_NYLIUM.get())), blockModelGenerators.modelOutput));

        // Only stages 0 and 1 are generated. Both sit in one variant list, so each placed pot
        // picks one of them at random rather than by state.
        blockModelGenerators.blockStateOutput.accept(BlockModelGenerators.createSimpleBlock(potted,
                BlockModelGenerators.variants(
                        createVariant.apply(0),
                        createVariant.apply(1)
                )
        ));
    }

    /**
     * Builds one potted model per soil texture and offers them all as random alternatives. The
     * model name comes from the soil sprite's path with "block/" replaced by "_". For example,
     * minecraft:block/crimson_nylium becomes <potted>_crimson_nylium. The namespace is dropped, so
     * only the path tells two soils apart.
     */
    private void createPotted(BlockModelGenerators blockModelGenerators, Block plant, Block potted, List<Material> dirtTextures)
    {
        Variant[] pottedVariants = dirtTextures.stream()
                .map((dirtTexture) -> BlockModelGenerators.plainModel(BlockModelGenerators.PlantType.NOT_TINTED.getCrossPot().create(
                            TextureMapping.getBlockTexture(potted, dirtTexture.sprite().getPath().replace("block/", "_")).sprite(),
                        TextureMapping.plant(TextureMapping.getBlockTexture(plant))
                                .putForced(TextureSlot.DIRT, dirtTexture), blockModelGenerators.modelOutput)))
                .toArray(Variant[]::new);
        blockModelGenerators.blockStateOutput.accept(BlockModelGenerators.createSimpleBlock(potted, BlockModelGenerators.variants(pottedVariants)));
    }

    /**
     * Generates the standing cross model, the potted variants and a flat item model, in that
     * order. All three use the plant's unsuffixed texture.
     */
    private void createSmallFlower(BlockModelGenerators blockModels, ItemLikeSupplier<Block> plant, Block potted, List<Material> dirtTextures)
    {
        blockModels.createCrossBlock(plant.get(), BlockModelGenerators.PlantType.NOT_TINTED);

        createPotted(blockModels, plant.get(), potted, dirtTextures);

        createSimpleFlatBlockModel(blockModels, plant);
    }

    private void createShell(BlockModelGenerators blockModelGenerators, Block shell)
    {
        // Rewrites the model path by replacing each occurrence of "block" with "block/shell". For
        // example, block/big_magmatic_shell becomes block/shell/big_magmatic_shell. A block name
        // that itself contains "block" would be rewritten there as well.
        blockModelGenerators.registerSimpleItemModel(shell, ModelLocationUtils.getModelLocation(shell).withPath((path) -> path.replace("block", "block/shell")));

        // The "_open" suffix is added before the path is rewritten, so the open model lives in the
        // same shell folder.
        MultiVariant closed = BlockModelGenerators.plainVariant(ModelLocationUtils.getModelLocation(shell).withPath((path) -> path.replace("block", "block/shell")));
        MultiVariant open = BlockModelGenerators.plainVariant(ModelLocationUtils.getModelLocation(shell, "_open").withPath((path) -> path.replace("block", "block/shell")));

        // SHELL_OPEN picks the open or closed model, and the second dispatch rotates it for each
        // of the twelve face-and-facing combinations. On the floor, south needs no rotation and
        // the others turn about Y in 90-degree steps. On walls the model is tipped 90 degrees on X
        // first, and on ceilings 180 degrees. The Y turn is applied after the X turn. For example,
        // WALL with EAST applies X_ROT_90 and then Y_ROT_90.
        MultiVariantGenerator multi = MultiVariantGenerator.dispatch(shell).with(BlockModelGenerators.createBooleanModelDispatch(ShellBlock.SHELL_OPEN, open, closed))
                .with(PropertyDispatch.modify(BlockStateProperties.ATTACH_FACE, BlockStateProperties.HORIZONTAL_FACING).select(AttachFace.FLOOR, Direction.SOUTH, BlockModelGenerators.NOP)
                        .select(AttachFace.FLOOR, Direction.WEST, BlockModelGenerators.Y_ROT_90)
                        .select(AttachFace.FLOOR, Direction.NORTH, BlockModelGenerators.Y_ROT_180)
                        .select(AttachFace.FLOOR, Direction.EAST, BlockModelGenerators.Y_ROT_270)
                        .select(AttachFace.WALL, Direction.NORTH, BlockModelGenerators.X_ROT_90)
                        .select(AttachFace.WALL, Direction.EAST, BlockModelGenerators.X_ROT_90.then(BlockModelGenerators.Y_ROT_90))
                        .select(AttachFace.WALL, Direction.SOUTH, BlockModelGenerators.X_ROT_90.then(BlockModelGenerators.Y_ROT_180))
                        .select(AttachFace.WALL, Direction.WEST, BlockModelGenerators.X_ROT_90.then(BlockModelGenerators.Y_ROT_270))
                        .select(AttachFace.CEILING, Direction.NORTH, BlockModelGenerators.X_ROT_180)
                        .select(AttachFace.CEILING, Direction.EAST, BlockModelGenerators.X_ROT_180.then(BlockModelGenerators.Y_ROT_90))
                        .select(AttachFace.CEILING, Direction.SOUTH, BlockModelGenerators.X_ROT_180.then(BlockModelGenerators.Y_ROT_180))
                        .select(AttachFace.CEILING, Direction.WEST, BlockModelGenerators.X_ROT_180.then(BlockModelGenerators.Y_ROT_270))
                );
        blockModelGenerators.blockStateOutput.accept(multi);
    }

    private void createPurpleMushroom(BlockModelGenerators blockModels, ItemLikeSupplier<Block> mushroom, Block potted, List<Material> dirtTextures)
    {
        // SOLID chooses between the "_solid" and "_translucent" cross models. The two conditions
        // are complementary, so exactly one part applies.
        MultiPartGenerator multi = MultiPartGenerator.multiPart(mushroom.get())
                .with(new ConditionBuilder().term(PurpleMushroomBlock.SOLID, true),
                        BlockModelGenerators.plainVariant(ModelTemplates.CROSS.create(TextureMapping.getBlockTexture(mushroom.get(), "_solid").sprite(),
                                TextureMapping.cross(TextureMapping.getBlockTexture(mushroom.get(), "_solid")), blockModels.modelOutput)))

                .with(new ConditionBuilder().term(PurpleMushroomBlock.SOLID, false),
                        BlockModelGenerators.plainVariant(ModelTemplates.CROSS.create(TextureMapping.getBlockTexture(mushroom.get(), "_translucent").sprite(),
                                TextureMapping.cross(TextureMapping.getBlockTexture(mushroom.get(), "_translucent")), blockModels.modelOutput)));

        blockModels.blockStateOutput.accept(multi);

        // Concatenates a solid pass and a translucent pass over the same soil list, giving twice
        // as many random pot variants as soils. With [warped, mod nylium] this makes four,
        // including <potted>_warped_nylium and <potted>_translucent_warped_nylium. The second pass
        // replaces "block/" with "_translucent_" so its names never collide with the first pass.
        Variant[] pottedVariants = Stream.concat(dirtTextures.stream()
                .map((dirtTexture) -> BlockModelGenerators.plainModel(BlockModelGenerators.PlantType.NOT_TINTED.getCrossPot().create(
                        TextureMapping.getBlockTexture(potted, dirtTexture.sprite().getPath().replace("block/", "_")).sprite(),
                        TextureMapping.plant(TextureMapping.getBlockTexture(mushroom.get(), "_solid"))
                                .putForced(TextureSlot.DIRT, dirtTexture), blockModels.modelOutput))),

                dirtTextures.stream()
                        .map((dirtTexture) -> BlockModelGenerators.plainModel(BlockModelGenerators.PlantType.NOT_TINTED.getCrossPot().create(
                            TextureMapping.getBlockTexture(potted, dirtTexture.sprite().getPath().replace("block/", "_translucent_")).sprite(),
                            TextureMapping.plant(TextureMapping.getBlockTexture(mushroom.get(), "_translucent"))
                                    .putForced(TextureSlot.DIRT, dirtTexture), blockModels.modelOutput))))
                .toArray(Variant[]::new);

        blockModels.blockStateOutput.accept(BlockModelGenerators.createSimpleBlock(potted, BlockModelGenerators.variants(pottedVariants)));

        // The item uses the solid look.
        createSimpleFlatBlockModel(blockModels, mushroom, "_solid");
    }
    /**
     * Writes an item model named after the item, whose layer0 is the block's unsuffixed texture.
     */
    private void createSimpleFlatBlockModel(BlockModelGenerators blockModelGenerators, ItemLikeSupplier<? extends Block> block)
    {
        blockModelGenerators.registerSimpleItemModel(block.asItem(), ModelTemplates.FLAT_ITEM.create(block.asItem(), TextureMapping.layer0(block.get()), blockModelGenerators.modelOutput));
    }

    /**
     * Same as the overload above, except layer0 is the block texture with textureSuffix appended.
     * For example, "_top" gives <block>_top.
     */
    private void createSimpleFlatBlockModel(BlockModelGenerators blockModelGenerators, ItemLikeSupplier<Block> block, String textureSuffix)
    {
        blockModelGenerators.registerSimpleItemModel(block.asItem(), ModelTemplates.FLAT_ITEM.create(block.asItem(), new TextureMapping().put(TextureSlot.LAYER0, TextureMapping.getBlockTexture(block.get(), textureSuffix)), blockModelGenerators.modelOutput));
    }

    /**
     * Layer 0 is the "_body" texture and layer 1 the "_glow" texture. The model is saved under the
     * glow texture's location.
     */
    private void createMagmaticFireflySpawnEgg(Item spawnEgg, ItemModelGenerators modelGenerators)
    {
        Material baseTexture = TextureMapping.getItemTexture(spawnEgg, "_body");
        Material glowTexture = TextureMapping.getItemTexture(spawnEgg, "_glow");
        // Tint sources line up with layers by position. BLANK_LAYER leaves the body untinted, and
        // MagmaticFireflyTintSource colours the glow layer using the NORMAL variant.
        modelGenerators.itemModelOutput.accept(spawnEgg, ItemModelUtils.tintedModel(ModelTemplates.TWO_LAYERED_ITEM.create(glowTexture.sprite(), TextureMapping.layered(baseTexture, glowTexture), modelGenerators.modelOutput),
                new ItemTintSource[]{ItemModelGenerators.BLANK_LAYER, new MagmaticFireflyTintSource(MagmaticFireflyVariants.NORMAL.get())}));
    }

    /**
     * Maps each cauldron LEVEL value (1, 2 or 3) to the matching vanilla cauldron template, filled
     * with the still water texture. For example, level 2 uses CAULDRON_LEVEL2 saved as
     * <cauldron>_level2. Every value the property can take has a select, which a dispatch needs to
     * be complete.
     */
    private void createBoilingWaterCauldron(BlockModelGenerators blockModelGenerators)
    {
        blockModelGenerators.blockStateOutput
                    .accept(MultiVariantGenerator.dispatch(ModFluids.BOILING_WATER_CAULDRON_BLOCK.get())
                            .with(PropertyDispatch.initial(LayeredCauldronBlock.LEVEL)
                                    .select(1, BlockModelGenerators.plainVariant(ModelTemplates.CAULDRON_LEVEL1.createWithSuffix(ModFluids.BOILING_WATER_CAULDRON_BLOCK.get(),
                                            "_level1", TextureMapping.cauldron(TextureMapping.getBlockTexture(Blocks.WATER, "_still")), blockModelGenerators.modelOutput)))
                                    .select(2, BlockModelGenerators.plainVariant(ModelTemplates.CAULDRON_LEVEL2.createWithSuffix(ModFluids.BOILING_WATER_CAULDRON_BLOCK.get(),
                                            "_level2", TextureMapping.cauldron(TextureMapping.getBlockTexture(Blocks.WATER, "_still")), blockModelGenerators.modelOutput)))
                                    .select(3, BlockModelGenerators.plainVariant(ModelTemplates.CAULDRON_FULL.createWithSuffix(ModFluids.BOILING_WATER_CAULDRON_BLOCK.get(),
                                            "_full", TextureMapping.cauldron(TextureMapping.getBlockTexture(Blocks.WATER, "_still")), blockModelGenerators.modelOutput)))));
    }

    private void generateTarparzFishingRod(ItemModelGenerators generators, Item fishingRodItem)
    {

        // The rod model uses the item's plain texture with the handheld rod parent.
        ItemModel.Unbaked rod = ItemModelUtils.plainModel(generators.createFlatItemModel(fishingRodItem, ModelTemplates.FLAT_HANDHELD_ROD_ITEM));

        // The cast model uses the "_cast" texture and the same parent, and is saved under the
        // suffixed name.
        ItemModel.Unbaked castRod = ItemModelUtils.plainModel(generators.createFlatItemModel(fishingRodItem, "_cast", ModelTemplates.FLAT_HANDHELD_ROD_ITEM));


        // TarparzFishingRodCast supplies the boolean. The first model is used when it is true and
        // the second when it is false, so a cast rod shows castRod.
        generators.generateBooleanDispatch(
                fishingRodItem,
                new TarparzFishingRodCast(),
                castRod,
                rod
        );

    }
}
