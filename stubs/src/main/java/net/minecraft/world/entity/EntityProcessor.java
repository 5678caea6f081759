// Stand-in for Minecraft's net.minecraft.world.entity.EntityProcessor.
package net.minecraft.world.entity;

@FunctionalInterface
public interface EntityProcessor {
    EntityProcessor NOP = entity -> entity;

    Entity process(Entity entity);
}
