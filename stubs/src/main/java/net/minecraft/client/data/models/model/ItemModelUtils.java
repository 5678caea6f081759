// Stand-in for Minecraft's net.minecraft.client.data.models.model.ItemModelUtils.
package net.minecraft.client.data.models.model;

import java.util.List;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.Identifier;

public class ItemModelUtils {
    public static ItemModel.Unbaked plainModel(Identifier model) {
        return new ItemModel.Plain(model, List.of());
    }

    public static ItemModel.Unbaked tintedModel(Identifier model, ItemTintSource... tints) {
        return new ItemModel.Plain(model, List.of(tints));
    }

    public static ItemModel.Unbaked conditional(ConditionalItemModelProperty property, ItemModel.Unbaked onTrue, ItemModel.Unbaked onFalse) {
        return new ItemModel.Conditional(property, onTrue, onFalse);
    }
}
