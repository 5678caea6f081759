// Stand-in for NeoForge's net.neoforged.neoforge.client.data.ParticleDescriptionProvider: collects particle sprite lists.
package net.neoforged.neoforge.client.data;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

public abstract class ParticleDescriptionProvider implements DataProvider {
    public final Map<ParticleType<?>, List<Identifier>> descriptions = new LinkedHashMap<>();

    protected ParticleDescriptionProvider(PackOutput output) {
    }

    protected abstract void addDescriptions();

    protected void spriteSet(ParticleType<?> type, Identifier texture) {
        descriptions.put(type, List.of(texture));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        addDescriptions();
        // Nothing is written in this stub, unlike NeoForge, which saves each particle description
        // as a JSON file.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Particle Descriptions";
    }
}
