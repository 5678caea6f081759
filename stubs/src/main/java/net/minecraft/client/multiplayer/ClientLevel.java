// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ClientLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel(RegistryAccess registryAccess, Function<BlockPos, Holder<Biome>> biomes) {
        super(true, registryAccess, biomes);
    }

    /**
     * The force flag is ignored here.
     */
    @SuppressWarnings("unchecked")
    public void addAlwaysVisibleParticle(ParticleOptions options, boolean force, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) Minecraft.getInstance().particleProviders.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, this, x, y, z, xd, yd, zd, random);
        if (particle != null) particles.add(particle);
    }

    // Marks the entity removed, takes it out of the level and calls its onClientRemoval.
    public void removeEntity(int id, Entity.RemovalReason reason) {
        Entity entity = getEntity(id);
        if (entity == null) return;
        entity.remove(reason);
        entities.remove(entity);
        entity.onClientRemoval();
    }
}
