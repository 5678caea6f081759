/*
 * Positions a mauveine plant piece can take, each carrying the name used as its block-state value
 * and a direction. The serialized names are what state files and saved data refer to, so changing
 * them breaks those references.
 */
package net.telnedex.magmaticfireflies.blocks.mauveine;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum MauveineState implements StringRepresentable {

    TOP("top", Direction.UP),
    MIDDLE("middle", Direction.NORTH),
    BOTTOM("bottom", Direction.DOWN);

    private final String name;
    private final Direction direction;

    MauveineState(String pName, Direction pDirection) {
        this.name = pName;
        this.direction = pDirection;
    }

    public Direction getDirection() {
        return direction;
    }

    @NotNull
    @Override
    public String getSerializedName() {
        return this.name;
    }
}
