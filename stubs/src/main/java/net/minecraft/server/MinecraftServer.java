// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: holds the registries, the loot tables, the advancements and the levels it ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final ReloadableServerRegistries.Holder reloadableRegistries;
    private final List<ServerLevel> levels = new ArrayList<>();
    private final List<AdvancementHolder> advancements = new ArrayList<>();

    public MinecraftServer(RegistryAccess registryAccess, ReloadableServerRegistries.Holder reloadableRegistries) {
        this.registryAccess = registryAccess;
        this.reloadableRegistries = reloadableRegistries;
    }

    public RegistryAccess registryAccess() { return registryAccess; }

    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }

    public List<AdvancementHolder> getAdvancements() { return advancements; }

    public void addLevel(ServerLevel level) { levels.add(level); }

    /**
     * Returns the first level added, where Minecraft looks up the overworld's dimension key.
     */
    public ServerLevel overworld() { return levels.getFirst(); }

    /**
     * Posts neither server tick events nor a level's pre-tick event, which NeoForge posts around
     * these.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        for (ServerLevel level : levels) {
            level.tick(hasTimeLeft);
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level)); // as NeoForge fires it after each level's tick
        }
    }
}
