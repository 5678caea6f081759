// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client holder a client run fills in.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public @Nullable Player player;
    public @Nullable ClientLevel level;
    public final Font font = new Font();
    public final Options options = new Options();
    public final Map<ParticleType<?>, ParticleProvider<?>> particleProviders = new HashMap<>();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }
}
