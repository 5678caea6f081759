// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlotGroup.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ANY,
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD,
    BODY;

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return valueOf(slot.name());
    }

    /**
     * This stub lacks Minecraft's HAND and ARMOR groups.
     */
    public boolean test(EquipmentSlot slot) {
        return this == ANY || this.name().equals(slot.name());
    }
}
