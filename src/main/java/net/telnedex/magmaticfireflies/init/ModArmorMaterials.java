/*
 * Declares two armour materials that share defence values but differ in durability, toughness,
 * repair tag and equipment asset. A helper adds a heat-resistance modifier on top of a material's
 * normal attributes. These modifiers feed the attribute that Heat.tick reads, so the worn pieces
 * together decide how fast the wearer heats.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

public final class ModArmorMaterials {

    /**
     * The asset keys under magmaticfireflies select the tartarn and tarparz equipment looks.
     */
    public static final ResourceKey<EquipmentAsset> TARTARN_ARMOR_ID = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            Identifier.fromNamespaceAndPath("magmaticfireflies", "tartarn")
    );
    public static final ResourceKey<EquipmentAsset> TARPARZ_ARMOR_ID = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            Identifier.fromNamespaceAndPath("magmaticfireflies", "tarparz")
    );
    /**
     * Arguments in order: durability, defence per armour type, enchantability, equip sound,
     * toughness, knockback resistance, repair item tag and asset key.
     */
    public static final ArmorMaterial TARTARN = new ArmorMaterial(
            36,
            Util.make(
                    new EnumMap<>(ArmorType.class),
                    types -> {
                        types.put(ArmorType.BOOTS, 3);
                        types.put(ArmorType.LEGGINGS, 6);
                        types.put(ArmorType.CHESTPLATE, 8);
                        types.put(ArmorType.HELMET, 3);
                        types.put(ArmorType.BODY, 11);
                    }
            ),
            19,
            SoundEvents.ARMOR_EQUIP_GOLD,
            2.5f,
            0.05f,
            ModTags.Items.TARTARN_REPAIRABLE,
            TARTARN_ARMOR_ID
    );
    /**
     * Differs from TARTARN only in durability 38, toughness 3.0, the tarparz repair tag and the
     * tarparz asset.
     */
    public static final ArmorMaterial UPGRADED_TARTARN = new ArmorMaterial(
            38,
            Util.make(
                    new EnumMap<>(ArmorType.class),
                    types -> {
                        types.put(ArmorType.BOOTS, 3);
                        types.put(ArmorType.LEGGINGS, 6);
                        types.put(ArmorType.CHESTPLATE, 8);
                        types.put(ArmorType.HELMET, 3);
                        types.put(ArmorType.BODY, 11);
                    }
            ),
            19,
            SoundEvents.ARMOR_EQUIP_GOLD,
            3.0f,
            0.05f,
            ModTags.Items.TARPARZ_REPAIRABLE,
            TARPARZ_ARMOR_ID
    );

    /**
     * Holds only constants and a static helper, so construction is blocked.
     */
    private ModArmorMaterials() {
    }

    /**
     * The modifier id is built from id and the piece name; for example, id tartarn on a helmet
     * gives armor_tartarn_helmet, which keeps the pieces distinct so they stack. ADD_VALUE sums
     * them, so four pieces at 2.5 reach 10, and Heat.tick then treats the wearer as immune.
     */
    public static ItemAttributeModifiers createWithHeat(ArmorMaterial material, ArmorType type, String id, double heat) {
        return material.createAttributes(type).withModifierAdded(
                ModAttributes.HEAT_RESISTANCE,
                new AttributeModifier(
                        Identifier.fromNamespaceAndPath("magmaticfireflies", "armor_" + id + "_" + type.getName()),
                        heat,
                        AttributeModifier.Operation.ADD_VALUE
                ),
                EquipmentSlotGroup.bySlot(type.getSlot())
        );
    }
}
