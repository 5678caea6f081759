/*
 * Defines a layered cauldron that warms server players standing inside it. The inherited cauldron
 * handling runs first, then the block state's fill level is passed to Heat.tickInCauldron, so a
 * fuller cauldron heats faster but never deals damage itself.
 */
package net.telnedex.magmaticfireflies.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BoilingWaterCauldronBlock extends LayeredCauldronBlock {

    public static final CauldronInteraction.Dispatcher BOILING_WATER_INTERACTION_MAP = new CauldronInteraction.Dispatcher();
    public static final Identifier DISPATCHER_ID = Identifier.fromNamespaceAndPath("magmaticfireflies", "boiling_water");
    public static final float TRANSFER_PROBABILITY_PER_RANDOM_TICK = 1f;

    /**
     * All three arguments go straight to LayeredCauldronBlock, so the caller chooses which
     * interaction dispatcher this block uses.
     */
    public BoilingWaterCauldronBlock(Biome.Precipitation precipitationType, CauldronInteraction.Dispatcher interactions, BlockBehaviour.Properties properties) {
        super(precipitationType, interactions, properties);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        super.entityInside(state, level, pos, entity, effectApplier, isPrecise);
        if (entity instanceof ServerPlayer player) {
            // LEVEL runs from 1 to 3, so the gain per call before resistance is 2, 4 or 6; other
            // entities get only the inherited behaviour.
            Heat.tickInCauldron(player,
                    state.getValue(LayeredCauldronBlock.LEVEL)
            );
        }
    }
}
