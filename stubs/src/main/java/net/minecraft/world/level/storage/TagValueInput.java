// Stand-in for Minecraft's net.minecraft.world.level.storage.TagValueInput: reads the plain values of a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueInput implements ValueInput {
    private final Map<String, Object> values;

    /**
     * The lookup is dropped; Minecraft's input decodes codec values with ops built from it.
     */
    private TagValueInput(HolderLookup.Provider lookup, Map<String, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider lookup, CompoundTag tag) {
        return new TagValueInput(lookup, (Map<String, Object>) CompoundTag.CODEC.encode(tag));
    }

    private Optional<Number> number(String key) {
        return values.get(key) instanceof Number n ? Optional.of(n) : Optional.empty();
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        return values.containsKey(key) ? Optional.ofNullable(codec.decode(values.get(key))) : Optional.empty();
    }

    @Override public Optional<Integer> getInt(String key) { return number(key).map(Number::intValue); }
    @Override public Optional<Long> getLong(String key) { return number(key).map(Number::longValue); }
    @Override public int getIntOr(String key, int defaultValue) { return getInt(key).orElse(defaultValue); }
    @Override public long getLongOr(String key, long defaultValue) { return getLong(key).orElse(defaultValue); }
    @Override public float getFloatOr(String key, float defaultValue) { return number(key).map(Number::floatValue).orElse(defaultValue); }

    @Override
    public boolean getBooleanOr(String key, boolean defaultValue) {
        return values.get(key) instanceof Boolean b ? b : number(key).map(n -> n.intValue() != 0).orElse(defaultValue);
    }
}
