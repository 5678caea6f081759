// Stand-in for Minecraft's net.minecraft.world.level.redstone.Orientation (the mod only passes it on).
package net.minecraft.world.level.redstone;

import net.minecraft.core.Direction;

public record Orientation(Direction front, Direction up) {
}
