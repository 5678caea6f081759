// Stand-in for Minecraft's net.minecraft.util.context.ContextKeySet (which context parameters are required).
package net.minecraft.util.context;

import java.util.LinkedHashSet;
import java.util.Set;

public class ContextKeySet {
    private final Set<ContextKey<?>> required;

    private ContextKeySet(Set<ContextKey<?>> required) {
        this.required = Set.copyOf(required);
    }

    public Set<ContextKey<?>> required() {
        return required;
    }

    public static class Builder {
        private final Set<ContextKey<?>> required = new LinkedHashSet<>();

        public Builder required(ContextKey<?> key) {
            required.add(key);
            return this;
        }

        /**
         * Ignores the key here; Minecraft's builder adds it to the allowed keys.
         */
        public Builder optional(ContextKey<?> key) {
            return this;
        }

        public ContextKeySet build() {
            return new ContextKeySet(required);
        }
    }
}
