// Stand-in for NeoForge's net.neoforged.neoforge.fluids.FluidType.
package net.neoforged.neoforge.fluids;

public class FluidType {
    /**
     * The properties are ignored, unlike in NeoForge.
     */
    public FluidType(Properties properties) {
    }

    public static final class Properties {
        public static Properties create() {
            return new Properties();
        }
    }
}
