// Stand-in for Minecraft's net.minecraft.advancements.CriterionTrigger.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;
import net.minecraft.server.PlayerAdvancements;

/**
 * Unlike Minecraft's interface, this one has no methods to remove a player's listeners.
 */
public interface CriterionTrigger<T> {
    void addPlayerListener(PlayerAdvancements advancements, Listener<T> listener);

    Codec<T> codec();

    default Criterion<T> createCriterion(T instance) {
        return new Criterion<>(this, instance);
    }

    record Listener<T>(T trigger, AdvancementHolder advancement, String criterion) {
        public void run(PlayerAdvancements advancements) {
            advancements.award(advancement, criterion);
        }
    }
}
