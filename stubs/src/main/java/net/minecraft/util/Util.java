// Stand-in for Minecraft's net.minecraft.util.Util (small helpers).
package net.minecraft.util;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.Identifier;

public final class Util {
    public static <T> T make(T value, Consumer<? super T> init) {
        init.accept(value);
        return value;
    }

    public static String makeDescriptionId(String type, Identifier id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public static <T> T getRandom(List<T> list, RandomSource random) {
        return list.get(random.nextInt(list.size()));
    }
}
