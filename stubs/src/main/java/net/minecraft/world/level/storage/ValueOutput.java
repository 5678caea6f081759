// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueOutput (a map-backed store of named values).
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

public interface ValueOutput {
    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putBoolean(String key, boolean value);

    <T> void store(String key, Codec<T> codec, T value);

    void discard(String key);
}
