/*
 * A nether flower that steps through InfernoWisteraState on random ticks: each tick before CHARGED
 * advances it one stage, and each tick while CHARGED rolls the configured chance to spawn a red
 * lightning bolt, send shriek particles to nearby players and reset to IDLE. It can be placed on
 * nylium and netherrack as well as anything the parent flower block accepts.
 */
package net.telnedex.magmaticfireflies.blocks;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.entities.common.RedLightningBoltEntity;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.telnedex.magmaticfireflies.networking.RedShriekParticlePayload;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;

public class InfernoWisteraFlowerBlock extends FlowerBlock {
    public static final EnumProperty<InfernoWisteraState> INFERNO_WISTERA_STATE = EnumProperty.create("inferno_wistera_state", InfernoWisteraState.class, InfernoWisteraState.values());

    public InfernoWisteraFlowerBlock(Properties properties) {
        // Fire resistance and the 4 are the effect and duration that the parent flower block
        // carries.
        super(MobEffects.FIRE_RESISTANCE, 4, properties);
        // A newly placed flower starts IDLE.
        this.registerDefaultState(this.defaultBlockState().setValue(INFERNO_WISTERA_STATE, InfernoWisteraState.IDLE));
    }

    /**Charges up on each random tick; once charged, it may strike a red lightning bolt and starts over.*/
    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        InfernoWisteraState wisteraState = state.getValue(INFERNO_WISTERA_STATE);
        // From IDLE a flower needs two random ticks to become charged (IDLE, then GLOWING, then
        // CHARGED); a charged flower changes only when the roll succeeds, so it may stay charged
        // for many ticks.
        if (wisteraState != InfernoWisteraState.CHARGED) {
            level.setBlock(pos, state.setValue(INFERNO_WISTERA_STATE, wisteraState.next()), Block.UPDATE_ALL);
        } else if (random.nextDouble() < MagmaticFireflies.CONFIG.getInfernoWisteraLightningChance()) {
            // create may return null, hence the check; the particles and the reset to IDLE below
            // still happen when no bolt was made.
            RedLightningBoltEntity bolt = ModEntityTypes.RED_LIGHTNING_BOLT_ENTITY.get().create(level, EntitySpawnReason.EVENT);
            if (bolt != null) {
                // Centres the bolt horizontally on the block, at the block's base height.
                bolt.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
                level.addFreshEntity(bolt);
            }
            // Only players within 32 blocks are sent the particle payload, which is centred on the
            // flower block.
            MagmaticFireflies.NETWORK_MANAGER.sendToPlayersNear(level, pos, 32, new RedShriekParticlePayload(Vec3.atCenterOf(pos), 10, 5));
            // UPDATE_ALL notifies neighbours and clients, so the IDLE look shows at once.
            level.setBlock(pos, state.setValue(INFERNO_WISTERA_STATE, InfernoWisteraState.IDLE), Block.UPDATE_ALL);
        }
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(BlockTags.NYLIUM) || state.is(Blocks.NETHERRACK) || super.mayPlaceOn(state, level, pos);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(INFERNO_WISTERA_STATE);
    }
}
