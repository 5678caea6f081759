// Stand-in for NeoForge's net.neoforged.neoforge.client.event.RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class RegisterGuiLayersEvent extends Event {
    // Layer ids, bottom to top.
    public final List<Identifier> order = new ArrayList<>(List.of(VanillaGuiLayers.CAMERA_OVERLAYS));
    public final Map<Identifier, GuiLayer> layers = new HashMap<>();

    /**
     * Only camera overlays; NeoForge lists all vanilla layers.
     */
    public void registerBelow(Identifier other, Identifier id, GuiLayer layer) {
        int index = order.indexOf(other);
        if (index < 0) throw new IllegalArgumentException("Unknown layer " + other);
        order.add(index, id);
        layers.put(id, layer);
    }
}
