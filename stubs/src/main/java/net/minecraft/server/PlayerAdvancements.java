// Stand-in for Minecraft's net.minecraft.server.PlayerAdvancements (a player's criteria progress; registers trigger listeners).
package net.minecraft.server;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<AdvancementHolder, Set<String>> progress = new LinkedHashMap<>();

    public PlayerAdvancements(ServerPlayer player, Collection<AdvancementHolder> advancements) {
        this.player = player;
        advancements.forEach(holder -> {
            progress.put(holder, new HashSet<>());
            holder.value().criteria().forEach((name, criterion) -> listen(holder, name, criterion));
        });
    }

    private <T> void listen(AdvancementHolder holder, String name, Criterion<T> criterion) {
        criterion.trigger().addPlayerListener(this, new CriterionTrigger.Listener<>(criterion.triggerInstance(), holder, name));
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public boolean award(AdvancementHolder holder, String criterion) {
        // Only records the name and returns whether it was new; Minecraft ignores unknown
        // criteria, drops listeners and grants rewards on completion.
        return progress.computeIfAbsent(holder, h -> new HashSet<>()).add(criterion);
    }

    public Set<String> getCompletedCriteria(AdvancementHolder holder) {
        return progress.getOrDefault(holder, Set.of());
    }

    public boolean isDone(AdvancementHolder holder) {
        return holder.value().requirements().test(getCompletedCriteria(holder)::contains);
    }
}
