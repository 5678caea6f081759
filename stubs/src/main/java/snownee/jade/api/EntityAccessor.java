// Stand-in for Jade's snownee.jade.api.EntityAccessor.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityAccessor {
    Entity getEntity();
}
