// Stand-in for Minecraft's net.minecraft.resources.Identifier (a namespace:path name).
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record Identifier(String getNamespace, String getPath) implements Comparable<Identifier> {
    public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::parse, Identifier::toString);

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    public static Identifier parse(String id) {
        // No character checks here, unlike Minecraft, which throws on invalid names.
        int i = id.indexOf(':');
        return i < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, i), id.substring(i + 1));
    }

    public Identifier withPath(String path) {
        return new Identifier(getNamespace, path);
    }

    public Identifier withPath(java.util.function.UnaryOperator<String> op) {
        return withPath(op.apply(getPath));
    }

    public Identifier withPrefix(String prefix) {
        return withPath(prefix + getPath);
    }

    public String toLanguageKey() {
        return getNamespace + "." + getPath.replace('/', '.');
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }

    @Override
    public int compareTo(Identifier o) {
        // Orders by namespace first; Minecraft orders by path, then namespace.
        return toString().compareTo(o.toString());
    }
}
