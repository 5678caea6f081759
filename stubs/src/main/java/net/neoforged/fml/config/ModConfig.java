// Stand-in for FancyModLoader's net.neoforged.fml.config.ModConfig.
package net.neoforged.fml.config;

import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.toml.TomlParser;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    /**
     * NeoForge also has COMMON, CLIENT and STARTUP.
     */
    public enum Type {
        SERVER
    }

    // Reads <folder>/<fileName> when present; without it the spec gives its defaults.
    public void load(Path folder) throws java.io.IOException {
        Path file = folder.resolve(fileName);
        spec.config = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : null;
    }
}
