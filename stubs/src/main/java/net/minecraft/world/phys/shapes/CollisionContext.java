// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext (who is asking for a shape; nothing is tracked here).
package net.minecraft.world.phys.shapes;

/**
 * Has no methods here, unlike Minecraft's.
 */
public interface CollisionContext {
}
