// Stand-in for Minecraft's net.minecraft.client.gui.components.debug.DebugScreenEntry.
package net.minecraft.client.gui.components.debug;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

import org.jspecify.annotations.Nullable;

@FunctionalInterface
public interface DebugScreenEntry {
    void display(DebugScreenDisplayer displayer, @Nullable Level level, @Nullable LevelChunk clientChunk, @Nullable LevelChunk serverChunk);
}
