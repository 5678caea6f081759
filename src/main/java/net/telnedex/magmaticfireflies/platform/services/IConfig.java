/*
 * Provides fixed defaults, 0.5 and 1200, that implementations may override.
 */
package net.telnedex.magmaticfireflies.platform.services;

public interface IConfig {
    default double getInfernoWisteraLightningChance() {
        return 0.5;
    }

    default int getShellBiomineralizationTime() {
        return 1200;
    }
}
