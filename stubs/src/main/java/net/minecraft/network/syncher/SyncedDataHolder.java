// Stand-in for Minecraft's net.minecraft.network.syncher.SyncedDataHolder (told when a synced value changes).
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
