// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: the attribute supplier of each living entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Player.createAttributes().build(),
            EntityType.BLAZE, Blaze.createAttributes().build()));

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        // A type with no entry gets the plain living-entity attributes here, unlike Minecraft,
        // which returns null.
        return supplier != null ? supplier : LivingEntity.createLivingAttributes().build();
    }
}
