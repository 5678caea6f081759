// Stand-in for Minecraft's net.minecraft.network.chat.ComponentContents (what a component holds).
package net.minecraft.network.chat;

public interface ComponentContents {
}
