// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag (named values: plain objects as Codecs encode them, nested compounds as CompoundTags).
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    @SuppressWarnings("unchecked")
    public static final Codec<CompoundTag> CODEC = Codec.of(CompoundTag::toMap, o -> fromMap((Map<String, Object>) o));
    /**
     * Values are plain objects here, not Tag instances as in Minecraft's CompoundTag.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void remove(String key) {
        values.remove(key);
    }

    public Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<>();
        values.forEach((k, v) -> out.put(k, v instanceof CompoundTag t ? t.toMap() : v));
        return out;
    }

    public static CompoundTag fromMap(Map<String, Object> map) {
        CompoundTag tag = new CompoundTag();
        tag.values.putAll(map);
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.toMap().equals(toMap());
    }

    @Override
    public int hashCode() {
        return toMap().hashCode();
    }

    @Override
    public String toString() {
        return toMap().toString();
    }
}
