// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.UniformGenerator.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Bounds are plain floats here, not number providers as in Minecraft.
 */
public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public float getFloat(LootContext context) {
        return min + context.getRandom().nextFloat() * (max - min);
    }

    @Override
    public int getInt(LootContext context) {
        return context.getRandom().nextIntBetweenInclusive(Math.round(min), Math.round(max));
    }
}
