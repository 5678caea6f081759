// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributes.
package net.minecraft.world.attribute;

import java.util.List;

public class EnvironmentAttributes {
    public static final EnvironmentAttribute<Integer> FOG_COLOR = new EnvironmentAttribute<>();
    public static final EnvironmentAttribute<BackgroundMusic> BACKGROUND_MUSIC = new EnvironmentAttribute<>();
    public static final EnvironmentAttribute<List<AmbientParticle>> AMBIENT_PARTICLES = new EnvironmentAttribute<>();
    public static final EnvironmentAttribute<AmbientSounds> AMBIENT_SOUNDS = new EnvironmentAttribute<>();
}
