// Stand-in for NeoForge's net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    // Adds the attribute, at its default value, to what the entity type already has.
    public void add(EntityType<? extends LivingEntity> entityType, Holder<Attribute> attribute) {
        DefaultAttributes.put(entityType, new AttributeSupplier.Builder(DefaultAttributes.getSupplier(entityType)).add(attribute).build());
    }
}
