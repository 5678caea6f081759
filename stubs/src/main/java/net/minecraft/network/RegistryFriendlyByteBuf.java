// Stand-in for Minecraft's net.minecraft.network.RegistryFriendlyByteBuf (a buffer that also carries the registries).
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public abstract class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public abstract RegistryAccess registryAccess();
}
