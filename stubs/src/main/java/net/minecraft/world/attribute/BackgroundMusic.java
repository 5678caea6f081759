// Stand-in for Minecraft's net.minecraft.world.attribute.BackgroundMusic.
package net.minecraft.world.attribute;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record BackgroundMusic(Holder<SoundEvent> sound) {
}
