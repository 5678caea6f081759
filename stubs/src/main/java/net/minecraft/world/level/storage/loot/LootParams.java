// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootParams (level, parameters and luck of a loot roll).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;
import org.jspecify.annotations.Nullable;

public record LootParams(ServerLevel level, Map<ContextKey<?>, Object> params, float luck) {
    @SuppressWarnings("unchecked")
    public <T> @Nullable T getOptionalParameter(ContextKey<T> key) {
        return (T) params.get(key);
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            params.put(key, value);
            return this;
        }

        public <T> Builder withOptionalParameter(ContextKey<T> key, @Nullable T value) {
            if (value != null) params.put(key, value);
            return this;
        }

        /**
         * Only missing required keys are rejected here; Minecraft also rejects keys that the set
         * does not allow.
         */
        public LootParams create(ContextKeySet keys) {
            keys.required().stream().filter(k -> !params.containsKey(k)).findAny().ifPresent(k -> {
                throw new IllegalArgumentException("Missing required loot parameter " + k.name());
            });
            return new LootParams(level, Map.copyOf(params), luck);
        }
    }
}
