// Stand-in for Minecraft's net.minecraft.advancements.criterion.SimpleCriterionTrigger (listeners per player; a trigger runs those whose instance matches).
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Has no listener removal. Minecraft's trigger can remove listeners, and it finds a player's set
 * through that player's advancements rather than scanning every entry.
 */
public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    private final Map<PlayerAdvancements, Set<Listener<T>>> players = new IdentityHashMap<>();

    @Override
    public void addPlayerListener(PlayerAdvancements advancements, Listener<T> listener) {
        players.computeIfAbsent(advancements, a -> new LinkedHashSet<>()).add(listener);
    }

    protected void trigger(ServerPlayer player, Predicate<T> test) {
        LootContext context = EntityPredicate.createContext(player, player);
        new ArrayList<>(players.entrySet()).stream().filter(e -> e.getKey().getPlayer() == player).forEach(e ->
                new ArrayList<>(e.getValue()).stream()
                        .filter(l -> l.trigger().player().map(p -> p.matches(context)).orElse(true) && test.test(l.trigger()))
                        .forEach(l -> l.run(e.getKey())));
    }

    public interface SimpleInstance {
        Optional<ContextAwarePredicate> player();
    }
}
