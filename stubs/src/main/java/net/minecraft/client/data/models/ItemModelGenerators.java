// Stand-in for Minecraft's net.minecraft.client.data.models.ItemModelGenerators.
package net.minecraft.client.data.models;

import java.util.function.BiConsumer;

import net.minecraft.client.color.item.Constant;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    public static final ItemTintSource BLANK_LAYER = new Constant(-1);

    public final BiConsumer<Item, ItemModel.Unbaked> itemModelOutput;
    public final BiConsumer<Identifier, ModelInstance> modelOutput;

    /**
     * The game passes an ItemModelOutput here, not a plain BiConsumer.
     */
    public ItemModelGenerators(BiConsumer<Item, ItemModel.Unbaked> itemModelOutput, BiConsumer<Identifier, ModelInstance> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public Identifier createFlatItemModel(Item item, ModelTemplate template) {
        return template.create(item, TextureMapping.layer0(item), modelOutput);
    }

    public Identifier createFlatItemModel(Item item, String suffix, ModelTemplate template) {
        return template.create(ModelLocationUtils.getModelLocation(item, suffix),
                new TextureMapping().put(TextureSlot.LAYER0, TextureMapping.getItemTexture(item, suffix)), modelOutput);
    }

    public void generateFlatItem(Item item, ModelTemplate template) {
        itemModelOutput.accept(item, ItemModelUtils.plainModel(createFlatItemModel(item, template)));
    }

    public void generateBooleanDispatch(Item item, ConditionalItemModelProperty property, ItemModel.Unbaked onTrue, ItemModel.Unbaked onFalse) {
        itemModelOutput.accept(item, ItemModelUtils.conditional(property, onTrue, onFalse));
    }
}
