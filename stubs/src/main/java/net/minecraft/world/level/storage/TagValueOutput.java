// Stand-in for Minecraft's net.minecraft.world.level.storage.TagValueOutput: fills a map of plain values, built into a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueOutput implements ValueOutput {
    private final Map<String, Object> values;

    private TagValueOutput(Map<String, Object> values) {
        this.values = values;
    }

    public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider lookup) {
        // Reporter and lookup are both dropped; Minecraft's output encodes with the lookup and
        // reports failed stores to the reporter.
        return new TagValueOutput(new LinkedHashMap<>());
    }

    public CompoundTag buildResult() { return CompoundTag.CODEC.decode(values); }

    @Override public void putInt(String key, int value) { values.put(key, value); }
    @Override public void putLong(String key, long value) { values.put(key, value); }
    @Override public void putFloat(String key, float value) { values.put(key, value); }
    @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
    @Override public <T> void store(String key, Codec<T> codec, T value) { values.put(key, codec.encode(value)); }
    @Override public void discard(String key) { values.remove(key); }
}
