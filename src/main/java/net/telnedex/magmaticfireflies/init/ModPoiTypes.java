/*
 * Registers a point-of-interest type through the platform layer that matches every possible block
 * state of the four magmatic shell sizes. The factory lambda gathers those states only when the
 * platform invokes it, and it calls get() on the shell block suppliers, so those blocks must be
 * registered by then. init() has an empty body; calling it just loads the class so the static
 * registration runs.
 */
package net.telnedex.magmaticfireflies.init;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The factory passes 0 as the PoiType ticket count and 1 as its valid range, with the shell states
 * as the matching set.
 */
public final class ModPoiTypes {

	/*
	 * ----------------------------------------------------------------------------------------------------------------
	 * 		Firefly
	 * ----------------------------------------------------------------------------------------------------------------
	 */
	// Every state of every magmatic shell size counts as this POI
	public static final Supplier<PoiType> MAGMATIC_SHELL_POI = MagmaticFireflies.PLATFORM.registerPoiType("magmatic_shell",
			() -> new PoiType(ImmutableSet.copyOf(getShellStates()), 0, 1));


	/***** HELPERS *****/
	private static List<BlockState> getShellStates() {
		// Copies the first size's states into a mutable ArrayList so the other three sizes can be
		// appended, from very small to big.
		List<BlockState> states = new ArrayList<>(ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get().getStateDefinition().getPossibleStates());
		states.addAll(ModBlocks.SMALL_MAGMATIC_SHELL.get().getStateDefinition().getPossibleStates());
		states.addAll(ModBlocks.MEDIUM_MAGMATIC_SHELL.get().getStateDefinition().getPossibleStates());
		states.addAll(ModBlocks.BIG_MAGMATIC_SHELL.get().getStateDefinition().getPossibleStates());
		return states;
	}

	/**
	 * Empty on purpose: calling it forces class initialization, which runs the registerPoiType
	 * call in the static field.
	 */
	public static void init() {}
}
