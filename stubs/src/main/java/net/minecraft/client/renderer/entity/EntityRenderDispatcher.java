// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

    public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider, EntityRendererProvider.Context context) {
        renderers.put(type, provider.create(context));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        return (EntityRenderer<? super T, ?>) renderers.get(entity.getType());
    }
}
