/*
 * Builds a NeoForge server config spec with two bounded values and exposes their current values
 * through the shared config service. Both values are defined on the same builder before SPEC is
 * built, so a value defined after SPEC would not belong to it.
 */
package net.telnedex.magmaticfireflies.platform;

import net.telnedex.magmaticfireflies.platform.services.IConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class NeoForgeConfig implements IConfig {
    /**
     * These keys name the entries in the config file and are public so other code can refer to
     * them.
     */
    public static final String INFERNO_WISTERA_LANG = "infernoWisteraLightningChance";
    public static final String BIOMINERALIZATION_LANG = "biomineralizationTime";

    private static final ModConfigSpec.Builder SERVER_BUILDER = new ModConfigSpec.Builder();
    /**
     * Accepted range is 0 to 1 inclusive, default 0.5.
     */
    private static final ModConfigSpec.DoubleValue INFERNO_WISTERA_LIGHTNING_CHANCE = SERVER_BUILDER.comment("Chance for a Red Lightning Strike to occur from a Inferno Wistera").defineInRange(INFERNO_WISTERA_LANG, 0.5, 0, 1);
    /**
     * Default is 20 * 60 = 1200 ticks; the lower bound of 1 rules out zero or negative times.
     */
    private static final ModConfigSpec.IntValue BIOMINERALIZATION_TIME = SERVER_BUILDER.comment("Magmatic Shell Biomineralization Time in Ticks").defineInRange(BIOMINERALIZATION_LANG, 20 * 60, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec SPEC = SERVER_BUILDER.build();

    @Override
    public double getInfernoWisteraLightningChance() {
        return INFERNO_WISTERA_LIGHTNING_CHANCE.getAsDouble();
    }

    @Override
    public int getShellBiomineralizationTime() {
        return BIOMINERALIZATION_TIME.getAsInt();
    }
}
