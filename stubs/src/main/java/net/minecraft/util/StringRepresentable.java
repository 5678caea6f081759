// Stand-in for Minecraft's net.minecraft.util.StringRepresentable (a value with a serialized name).
package net.minecraft.util;

import com.mojang.serialization.Codec;
import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        // Unknown names give null here; Minecraft's codec reports an error.
        return Codec.STRING.xmap(name -> Arrays.stream(values.get()).filter(e -> e.getSerializedName().equals(name)).findFirst().orElse(null),
                StringRepresentable::getSerializedName);
    }
}
