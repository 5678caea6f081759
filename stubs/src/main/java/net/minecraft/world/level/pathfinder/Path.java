// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Path (a list of positions toward a target).
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;

public final class Path {
    private final List<BlockPos> nodes;
    private final BlockPos target;
    private final boolean reached;
    private int nextNodeIndex;

    public Path(List<BlockPos> nodes, BlockPos target, boolean reached) {
        this.nodes = List.copyOf(nodes);
        this.target = target;
        this.reached = reached;
    }

    public BlockPos getTarget() { return target; }

    public boolean canReach() { return reached; }

    public boolean isDone() { return nextNodeIndex >= nodes.size(); }

    public void advance() { nextNodeIndex++; }

    public BlockPos getNextNodePos() { return nodes.get(nextNodeIndex); }

    /**
     * Also requires equal targets, where Minecraft compares only the node positions.
     */
    public boolean sameAs(Path other) { return other != null && other.target.equals(target) && other.nodes.equals(nodes); }
}
