// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueInput (reads named values back from a map-backed store).
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface ValueInput {
    <T> Optional<T> read(String key, Codec<T> codec);

    Optional<Integer> getInt(String key);

    Optional<Long> getLong(String key);

    int getIntOr(String key, int defaultValue);

    long getLongOr(String key, long defaultValue);

    float getFloatOr(String key, float defaultValue);

    boolean getBooleanOr(String key, boolean defaultValue);
}
