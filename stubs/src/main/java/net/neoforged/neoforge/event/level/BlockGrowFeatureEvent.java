// Stand-in for NeoForge's net.neoforged.neoforge.event.level.BlockGrowFeatureEvent.
package net.neoforged.neoforge.event.level;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Carries no level, position or feature, unlike NeoForge's.
 */
public class BlockGrowFeatureEvent extends Event implements ICancellableEvent {
}
