// Stand-in for NeoForge's net.neoforged.neoforge.client.event.RegisterDebugEntriesEvent.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterDebugEntriesEvent extends Event {
    public final Map<Identifier, DebugScreenEntry> entries = new LinkedHashMap<>();

    public void register(Identifier id, DebugScreenEntry entry) {
        entries.put(id, entry);
    }
}
