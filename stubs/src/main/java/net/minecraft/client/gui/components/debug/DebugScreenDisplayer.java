// Stand-in for Minecraft's net.minecraft.client.gui.components.debug.DebugScreenDisplayer.
package net.minecraft.client.gui.components.debug;

@FunctionalInterface
public interface DebugScreenDisplayer {
    void addLine(String line);
}
