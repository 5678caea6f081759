// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (a player in a server level).
package net.minecraft.server.level;

import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    private final PlayerAdvancements advancements;

    public ServerPlayer(ServerLevel level) {
        super(level);
        advancements = new PlayerAdvancements(this, level.getServer().getAdvancements());
    }

    // The player's progress on the server's advancements.
    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    // Every 20 ticks the player's location is checked.
    @Override
    public void tick() {
        super.tick();
        if (tickCount % 20 == 0) CriteriaTriggers.LOCATION.trigger(this);
    }

    @Override
    public boolean addItem(ItemStack stack) {
        boolean added = super.addItem(stack);
        inventoryChanged();
        return added;
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        super.setItemSlot(slot, stack);
        inventoryChanged();
    }

    // The inventory-changed criteria see the main slots and the equipment.
    private void inventoryChanged() {
        CriteriaTriggers.INVENTORY_CHANGED.trigger(this, Stream.concat(IntStream.range(0, getInventory().getContainerSize()).mapToObj(getInventory()::getItem),
                Stream.of(EquipmentSlot.values()).map(this::getItemBySlot)).toList());
    }
}
