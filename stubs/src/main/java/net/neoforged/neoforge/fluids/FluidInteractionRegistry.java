// Stand-in for NeoForge's net.neoforged.neoforge.fluids.FluidInteractionRegistry (what a fluid becomes next to another fluid type).
package net.neoforged.neoforge.fluids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class FluidInteractionRegistry {
    private static final Map<FluidType, List<InteractionInformation>> INTERACTIONS = new HashMap<>();

    public static void addInteraction(FluidType source, InteractionInformation interaction) {
        INTERACTIONS.computeIfAbsent(source, k -> new ArrayList<>()).add(interaction);
    }

    // Replaces the fluid at pos by the first interaction whose fluid type touches it (from above or the sides).
    public static boolean canInteract(Level level, BlockPos pos) {
        FluidState state = level.getFluidState(pos);
        for (InteractionInformation interaction : INTERACTIONS.getOrDefault(state.getFluidType(), List.of())) {
            for (Direction direction : Direction.values()) {
                if (direction != Direction.DOWN && level.getFluidState(pos.relative(direction)).getFluidType() == interaction.type()) {
                    level.setBlockAndUpdate(pos, interaction.getState().apply(state));
                    return true;
                }
            }
        }
        return false;
    }

    public record InteractionInformation(FluidType type, Function<FluidState, BlockState> getState) {}
}
