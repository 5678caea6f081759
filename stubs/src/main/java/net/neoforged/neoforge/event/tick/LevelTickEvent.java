// Stand-in for NeoForge's net.neoforged.neoforge.event.tick.LevelTickEvent.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    public static class Post extends LevelTickEvent {
    }
}
