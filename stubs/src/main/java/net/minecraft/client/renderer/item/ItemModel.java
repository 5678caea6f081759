// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemModel.
package net.minecraft.client.renderer.item;

import java.util.List;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.Identifier;

public interface ItemModel {
    sealed interface Unbaked permits Plain, Conditional {
    }

    record Plain(Identifier model, List<ItemTintSource> tints) implements Unbaked {
    }

    record Conditional(ConditionalItemModelProperty property, Unbaked onTrue, Unbaked onFalse) implements Unbaked {
    }
}
