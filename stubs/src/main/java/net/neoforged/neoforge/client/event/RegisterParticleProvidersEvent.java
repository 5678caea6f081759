// Stand-in for NeoForge's net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> registration) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(BuiltInRegistries.PARTICLE_TYPE.getKey(type));
        // Every random pick gives the same single sprite, unlike NeoForge's sprite sets loaded
        // from the atlas.
        providers.put(type, registration.apply(random -> sprite));
    }
}
