// Stand-in for NeoForge's net.neoforged.neoforge.common.ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    public Config config;

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder comment(String comment) {
            // The comment is dropped in this stub.
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(spec, path, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(spec, path, defaultValue, min, max);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    // The number the loaded file holds at path when it lies in [min, max], else the default.
    public static class ConfigValue {
        private final ModConfigSpec spec;
        private final String path;
        private final double defaultValue, min, max;

        ConfigValue(ModConfigSpec spec, String path, double defaultValue, double min, double max) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        double value() {
            // With no config loaded this gives the default, whereas NeoForge throws
            // IllegalStateException.
            Object v = spec.config == null ? null : spec.config.get(path);
            return v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : defaultValue;
        }
    }

    public static class IntValue extends ConfigValue {
        IntValue(ModConfigSpec spec, String path, int defaultValue, int min, int max) {
            super(spec, path, defaultValue, min, max);
        }

        public int getAsInt() {
            return (int) value();
        }
    }

    public static class DoubleValue extends ConfigValue {
        DoubleValue(ModConfigSpec spec, String path, double defaultValue, double min, double max) {
            super(spec, path, defaultValue, min, max);
        }

        public double getAsDouble() {
            return value();
        }
    }
}
