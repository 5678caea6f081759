/*
 * Shared contract for mauveine plants that grow up or down: implementors give a generated height,
 * a state used during generation and a way to set their MauveineState. They also map a growth
 * direction to a MauveineState. The static helper builds the "mauveine_state" property limited to
 * the states a plant allows.
 */
package net.telnedex.magmaticfireflies.blocks.mauveine;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public interface MauveinePlant {

    /**
     * As an interface field this is public, static and final; order matters, because callers
     * looping over it try UP before DOWN.
     */
    Direction[] growthDirections = { Direction.UP, Direction.DOWN };

    int getGeneratedHeight(RandomSource random, MauveineState state);

    /**
     * Plants with nothing random to set during generation keep the given state.
     */
    default BlockState getGenerationState(BlockState state, RandomSource random) {
        return state;
    }

    BlockState updateMauveineState(BlockState state, MauveineState mauveineState);

    MauveineState getStateByDirection(Direction direction);

    static EnumProperty<MauveineState> createMauveineStateProperty(MauveineState ... allowedStates) {
        return EnumProperty.create("mauveine_state", MauveineState.class, allowedStates);
    }
}
