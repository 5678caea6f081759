// Stand-in for Minecraft's net.minecraft.client.data.models.BlockModelGenerators.
package net.minecraft.client.data.models;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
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
import net.minecraft.client.renderer.block.dispatch.VariantMutator;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.core.Direction;
import net.minecraft.data.BlockFamily;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BlockModelGenerators {
    public static final VariantMutator NOP = v -> v;
    public static final VariantMutator X_ROT_90 = xRot(90);
    public static final VariantMutator X_ROT_180 = xRot(180);
    public static final VariantMutator Y_ROT_90 = yRot(90);
    public static final VariantMutator Y_ROT_180 = yRot(180);
    public static final VariantMutator Y_ROT_270 = yRot(270);

    public final Consumer<BlockModelDefinitionGenerator> blockStateOutput;
    public final BiConsumer<Item, ItemModel.Unbaked> itemModelOutput;
    public final BiConsumer<Identifier, ModelInstance> modelOutput;

    public BlockModelGenerators(Consumer<BlockModelDefinitionGenerator> blockStateOutput, BiConsumer<Item, ItemModel.Unbaked> itemModelOutput,
                                BiConsumer<Identifier, ModelInstance> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    private static VariantMutator xRot(int degrees) {
        return v -> new Variant(v.modelLocation(), degrees, v.yRot());
    }

    private static VariantMutator yRot(int degrees) {
        return v -> new Variant(v.modelLocation(), v.xRot(), degrees);
    }

    public static Variant plainModel(Identifier model) {
        return new Variant(model);
    }

    public static MultiVariant plainVariant(Identifier model) {
        return variants(plainModel(model));
    }

    public static MultiVariant variants(Variant... variants) {
        return new MultiVariant(List.of(variants));
    }

    public static MultiVariantGenerator createSimpleBlock(Block block, MultiVariant variants) {
        return MultiVariantGenerator.dispatch(block, variants);
    }

    public static PropertyDispatch<MultiVariant> createBooleanModelDispatch(BooleanProperty property, MultiVariant onTrue, MultiVariant onFalse) {
        return PropertyDispatch.initial(property).select(true, onTrue).select(false, onFalse);
    }

    public void registerSimpleItemModel(Item item, Identifier model) {
        itemModelOutput.accept(item, ItemModelUtils.plainModel(model));
    }

    public void registerSimpleItemModel(Block block, Identifier model) {
        registerSimpleItemModel(block.asItem(), model);
    }

    private void simpleBlock(Block block, ModelTemplate template, TextureMapping textures) {
        blockStateOutput.accept(createSimpleBlock(block, plainVariant(template.create(block, textures, modelOutput))));
    }

    public void createTrivialCube(Block block) {
        simpleBlock(block, ModelTemplates.CUBE_ALL, TextureMapping.cube(block));
    }

    /**
     * Only NOT_TINTED exists in this stub's PlantType, while Minecraft also offers tinted and
     * emissive plant types.
     */
    public void createCrossBlock(Block block, PlantType type) {
        simpleBlock(block, type.getCross(), TextureMapping.cross(TextureMapping.getBlockTexture(block)));
    }

    public void createNonTemplateModelBlock(Block block, Block modelBlock) {
        blockStateOutput.accept(createSimpleBlock(block, plainVariant(ModelLocationUtils.getModelLocation(modelBlock))));
    }

    public void createAmethystCluster(Block block) {
        MultiVariant model = plainVariant(ModelTemplates.CROSS.create(block, TextureMapping.cross(TextureMapping.getBlockTexture(block)), modelOutput));
        blockStateOutput.accept(createSimpleBlock(block, model).with(PropertyDispatch.modify(BlockStateProperties.FACING)
                .select(Direction.UP, NOP).select(Direction.DOWN, X_ROT_180)
                .select(Direction.NORTH, X_ROT_90).select(Direction.SOUTH, X_ROT_90.then(Y_ROT_180))
                .select(Direction.EAST, X_ROT_90.then(Y_ROT_90)).select(Direction.WEST, X_ROT_90.then(Y_ROT_270))));
    }

    public void createHangingSign(Block particleBlock, Block hangingSign, Block wallHangingSign) {
        MultiVariant model = plainVariant(ModelTemplates.PARTICLE_ONLY.create(hangingSign, TextureMapping.particle(particleBlock), modelOutput));
        blockStateOutput.accept(createSimpleBlock(hangingSign, model));
        blockStateOutput.accept(createSimpleBlock(wallHangingSign, model));
        registerSimpleItemModel(hangingSign.asItem(), ModelTemplates.FLAT_ITEM.create(hangingSign.asItem(), TextureMapping.layer0(hangingSign.asItem()), modelOutput));
    }

    public WoodProvider woodProvider(Block log) {
        return new WoodProvider(TextureMapping.column(TextureMapping.getBlockTexture(log), TextureMapping.getBlockTexture(log, "_top")));
    }

    public BlockFamilyProvider family(Block base) {
        return new BlockFamilyProvider(TextureMapping.cube(base));
    }

    public class WoodProvider {
        private final TextureMapping logMapping;

        WoodProvider(TextureMapping logMapping) {
            this.logMapping = logMapping;
        }

        private WoodProvider pillar(Block block, TextureMapping textures) {
            MultiVariant model = plainVariant(ModelTemplates.CUBE_COLUMN.create(block, textures, modelOutput));
            blockStateOutput.accept(createSimpleBlock(block, model).with(PropertyDispatch.modify(BlockStateProperties.AXIS)
                    .select(Direction.Axis.Y, NOP).select(Direction.Axis.Z, X_ROT_90).select(Direction.Axis.X, X_ROT_90.then(Y_ROT_90))));
            return this;
        }

        public WoodProvider log(Block log) {
            return pillar(log, logMapping);
        }

        public WoodProvider wood(Block wood) {
            return pillar(wood, TextureMapping.column(logMapping.slots.get(TextureSlot.SIDE), logMapping.slots.get(TextureSlot.SIDE)));
        }
    }

    public class BlockFamilyProvider {
        private final TextureMapping mapping;

        BlockFamilyProvider(TextureMapping mapping) {
            this.mapping = mapping;
        }

        /**
         * Each family variant gets one plain model with parent block/<lowercased variant name>,
         * filled from the base cube mapping and with no property dispatch, where Minecraft builds
         * shape-specific models and state dispatches for stairs, slabs and the other shapes.
         */
        public BlockFamilyProvider generateFor(BlockFamily family) {
            simpleBlock(family.getBaseBlock(), ModelTemplates.CUBE_ALL, mapping);
            family.getVariants().forEach((variant, block) -> simpleBlock(block, new ModelTemplate(
                    Optional.of(Identifier.withDefaultNamespace("block/" + variant.name().toLowerCase())), Optional.empty(), TextureSlot.ALL), mapping));
            return this;
        }
    }

    public enum PlantType {
        NOT_TINTED(ModelTemplates.CROSS, ModelTemplates.FLOWER_POT_CROSS);

        private final ModelTemplate cross;
        private final ModelTemplate crossPot;

        PlantType(ModelTemplate cross, ModelTemplate crossPot) {
            this.cross = cross;
            this.crossPot = crossPot;
        }

        public ModelTemplate getCross() {
            return cross;
        }

        public ModelTemplate getCrossPot() {
            return crossPot;
        }
    }
}
