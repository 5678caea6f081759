// Stand-in for NeoForge's net.neoforged.neoforge.client.gui.VanillaGuiLayers.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.Identifier;

public class VanillaGuiLayers {
    public static final Identifier CAMERA_OVERLAYS = Identifier.withDefaultNamespace("camera_overlays");
}
