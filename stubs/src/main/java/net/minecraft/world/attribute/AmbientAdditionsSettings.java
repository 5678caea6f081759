// Stand-in for Minecraft's net.minecraft.world.attribute.AmbientAdditionsSettings.
package net.minecraft.world.attribute;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record AmbientAdditionsSettings(Holder<SoundEvent> soundEvent, double tickChance) {
}
