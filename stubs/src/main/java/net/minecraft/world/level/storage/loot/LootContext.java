// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootContext.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import org.jspecify.annotations.Nullable;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;

    public LootContext(LootParams params, RandomSource random) {
        this.params = params;
        this.random = random;
    }

    public <T> @Nullable T getOptionalParameter(ContextKey<T> key) {
        return params.getOptionalParameter(key);
    }

    public boolean hasParameter(ContextKey<?> key) {
        return params.params().containsKey(key);
    }

    public RandomSource getRandom() {
        return random;
    }

    public ServerLevel getLevel() {
        return params.level();
    }

    public float getLuck() {
        return params.luck();
    }

    public LootTable getLootTable(ResourceKey<LootTable> key) {
        return getLevel().getServer().reloadableRegistries().getLootTable(key);
    }

    public enum EntityTarget {
        /**
         * Minecraft defines more entity targets than these two.
         */
        THIS(LootContextParams.THIS_ENTITY), ATTACKER(LootContextParams.ATTACKING_ENTITY);

        private final ContextKey<? extends Entity> param;

        EntityTarget(ContextKey<? extends Entity> param) {
            this.param = param;
        }

        public ContextKey<? extends Entity> getParam() {
            return param;
        }
    }
}
