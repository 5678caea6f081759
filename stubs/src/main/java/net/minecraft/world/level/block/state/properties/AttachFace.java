// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.AttachFace.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum AttachFace implements StringRepresentable {
    FLOOR, WALL, CEILING;

    @Override
    public String getSerializedName() { return name().toLowerCase(); }
}
