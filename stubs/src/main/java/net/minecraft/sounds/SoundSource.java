// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (the sound categories).
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Only BLOCKS is defined; Minecraft's enum also has MASTER, MUSIC and other categories.
     */
    BLOCKS
}
