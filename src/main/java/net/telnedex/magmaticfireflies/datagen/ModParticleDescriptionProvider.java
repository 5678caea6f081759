/*
 * Generates the particle description JSON that binds the red shriek particle type to the sprite
 * set of the vanilla "shriek" particle.
 */
package net.telnedex.magmaticfireflies.datagen;

import net.telnedex.magmaticfireflies.init.ModParticles;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.data.ParticleDescriptionProvider;

public class ModParticleDescriptionProvider extends ParticleDescriptionProvider {
    protected ModParticleDescriptionProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void addDescriptions() {
        // withDefaultNamespace points at the vanilla shriek textures, so no new sprite files are
        // needed.
        spriteSet(ModParticles.RED_SHRIEK_PARTICLE.get(), Identifier.withDefaultNamespace("shriek"));
    }
}
