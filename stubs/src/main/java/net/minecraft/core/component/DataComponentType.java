// Stand-in for Minecraft's net.minecraft.core.component.DataComponentType (the type of an item stack component).
package net.minecraft.core.component;

public final class DataComponentType<T> {
    private DataComponentType() {
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static class Builder<T> {
        public DataComponentType<T> build() {
            return new DataComponentType<>();
        }
    }
}
