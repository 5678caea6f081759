// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer (pieces are kept as their boxes).
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public record PiecesContainer(List<BoundingBox> pieces) {
    public BoundingBox calculateBoundingBox() {
        // An empty list throws NoSuchElementException here, where Minecraft throws
        // IllegalStateException.
        return pieces.stream().reduce(BoundingBox::encapsulate).orElseThrow();
    }

    public boolean isInsidePiece(BlockPos pos) {
        return pieces.stream().anyMatch(box -> box.isInside(pos));
    }
}
