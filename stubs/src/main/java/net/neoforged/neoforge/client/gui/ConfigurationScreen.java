// Stand-in for NeoForge's net.neoforged.neoforge.client.gui.ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    public final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        // The parent screen is ignored here.
        this.mod = mod;
    }
}
