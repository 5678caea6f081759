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
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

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

    /** One client tick: NeoForge posts the client level's tick event (the stand-in client level has nothing of its own to tick). */
    public void tick() {
        if (level != null) NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }
}
