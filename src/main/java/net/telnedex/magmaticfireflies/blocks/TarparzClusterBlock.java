/*
 * A cluster block that stores a CHARGE level and grows it each time blaze powder is used on it or
 * fed to it by a dispenser. Both paths go through chargeUp: on the client it only spawns smoke,
 * and on the server a random roll against maxCharge decides whether the block explodes, gains one
 * charge, or turns into transformBlock. The dispenser path passes a null player, so no advancement
 * fires for it. The same CHARGE value also drives the spark particles, the comparator signal and
 * the charge written onto picked item stacks.
 */
package net.telnedex.magmaticfireflies.blocks;

import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.advancements.ChargeTarparzCriterionTrigger;
import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.telnedex.magmaticfireflies.init.ModBlockUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class TarparzClusterBlock extends BoilingWaterLoggedClusterBlock {

    /**
     * Held in a Supplier so the item is looked up only when needed; useItemOn compares the held
     * stack against it, and the dispenser behaviour does not check it.
     */
    public static final Supplier<Item> USE_ON_ITEM = () -> Items.BLAZE_POWDER;
    public static final IntegerProperty CHARGE = ModBlockUtils.CHARGE;
    /**
     * Block placed when a fully charged cluster is charged again; chargeUp copies WATERLOGGED,
     * BOILING_WATER_LOGGED and FACING onto it, so that block's state must have those properties.
     */
    private final Supplier<Block> transformBlock;
    /**
     * Serves as the charge cap, the upper bound of the explosion roll, and the threshold (6 or
     * more) for the constant comparator output.
     */
    private final int maxCharge;

    public TarparzClusterBlock(int pSize, int pOffset, BlockBehaviour.Properties pProperties, Supplier<Block> pTransformBlock, int pMaxCharge) {
        super(pSize, pOffset, pProperties);
        this.transformBlock = pTransformBlock;
        this.maxCharge = pMaxCharge;
    }

    /**
     * Runs on both sides, and chargeUp branches on the side; the powder is removed only on the
     * server and only for non-creative players, so the client does not consume it twice.
     */
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        RandomSource randomSource = level.getRandom();
        ItemStack itemInHand = player.getItemInHand(hand);
        if (itemInHand.is(USE_ON_ITEM.get())) {
            this.chargeUp(state, level, pos, player, randomSource);
            if (!level.isClientSide() && !player.isCreative())
                itemInHand.shrink(1);
            return InteractionResult.SUCCESS;
        }
        // Any other item lets the interaction fall through to the empty-hand handling.
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    public void chargeUp(BlockState state, Level level, BlockPos pos, @Nullable Player player, RandomSource randomSource) {
        int currentCharge = state.getValue(CHARGE);
        if (level.isClientSide()) {
            double centeringCons = 0.25D;
            double spreadCons = 0.5D;
            double heightCons = 0.7D;
            // More charge gives more smoke: 2 * charge + 2 particles, so charge 3 gives 8, inside
            // a box 0.25 to 0.75 across and 0 to 0.7 up from the block corner.
            for (int i = 0; i < 2 * currentCharge + 2; ++i) {
                double xSpeed = randomSource.nextGaussian() * 0.02D;
                double ySpeed = randomSource.nextGaussian() * 0.06D;
                double zSpeed = randomSource.nextGaussian() * 0.02D;
                double x = pos.getX() + centeringCons + randomSource.nextDouble() * spreadCons;
                double y = pos.getY() + randomSource.nextDouble() * heightCons;
                double z = pos.getZ() + centeringCons + randomSource.nextDouble() * spreadCons;
                level.addParticle(ParticleTypes.LARGE_SMOKE, x, y, z, xSpeed, ySpeed, zSpeed);
            }
        }
        else {
            // Uniform roll from 0 to maxCharge inclusive; with maxCharge 6 there are 7 equally
            // likely results.
            int explosionRoll = randomSource.nextIntBetweenInclusive(0, maxCharge);
            boolean submerged = this.isSubmerged(state);
            ChargeTarparzCriterionTrigger.ChargeResult result;
            // The explosion check runs before the cap check, so even a fully charged block can
            // blow up instead of transforming; charge 2 or less never explodes, and with maxCharge
            // 6 and charge 4 only rolls 0 and 1 explode (2 in 7); a submerged cluster never
            // explodes.
            if (!submerged && explosionRoll < currentCharge - 2) {
                // Blast power is charge + 1, centred on the block's corner coordinates rather than
                // its middle.
                level.explode(null, pos.getX(), pos.getY(), pos.getZ(), currentCharge + 1, true, Level.ExplosionInteraction.TNT);
                // Sets air explicitly so the cluster is gone whatever the blast did to this
                // position.
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                result = ChargeTarparzCriterionTrigger.ChargeResult.EXPLODED;
            }
            else if (currentCharge < maxCharge) {
                BlockState newState = state.setValue(CHARGE, currentCharge + 1);
                level.setBlock(pos, newState, Block.UPDATE_ALL);
                result = ChargeTarparzCriterionTrigger.ChargeResult.CHARGED;
            }
            else {
                // Keeps the water, boiling-water and facing values so the transformed block sits
                // the same way in the same liquid.
                BlockState newState = transformBlock.get().defaultBlockState()
                        .setValue(WATERLOGGED, state.getValue(WATERLOGGED))
                        .setValue(BOILING_WATER_LOGGED, state.getValue(BOILING_WATER_LOGGED))
                        .setValue(FACING, state.getValue(FACING));
                level.setBlock(pos, newState, Block.UPDATE_ALL);
                result = ChargeTarparzCriterionTrigger.ChargeResult.TRANSFORMED;
            }
            // Only a player instance that is a ServerPlayer reaches the criterion; the dispenser's
            // null fails the check.
            if (player instanceof ServerPlayer serverPlayer) {
                ModAdvancements.CHARGE_TARPARZ_CRITERION_TRIGGER.get().trigger(serverPlayer, result, submerged);
            }
        }
    }

    @Override
    public void animateTick(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        int charge = pState.getValue(CHARGE);
        // No sparks at charge 0; otherwise between charge and 2 * charge sparks spawn along the
        // block's facing axis.
        if (charge > 0)
            ParticleUtils.spawnParticlesAlongAxis(pState.getValue(FACING).getAxis(), pLevel, pPos,
                    0.125, ParticleTypes.ELECTRIC_SPARK, UniformInt.of(charge, charge * 2));
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // Pick-block writes the current charge onto the copied stack so placing it restores that
        // charge.
        return this.setChargeInStack(super.getCloneItemStack(level, pos, state, includeData), state.getValue(CHARGE));
    }

    /**
     * Charge 0 is skipped, leaving the stack with no block-state component, which places the
     * default state.
     */
    public ItemStack setChargeInStack(ItemStack pStack, int pCharge) {
        if (pCharge > 0) {
            this.setChargeInStackUnsafe(pStack, pCharge);
        }
        return pStack;
    }
    /**
     * Writes unconditionally and replaces any existing BLOCK_STATE component with one holding only
     * CHARGE.
     */
    public ItemStack setChargeInStackUnsafe(ItemStack pStack, int pCharge) {
        BlockItemStateProperties itemProp = BlockItemStateProperties.EMPTY;
        itemProp = itemProp.with(CHARGE, pCharge);
        pStack.set(DataComponents.BLOCK_STATE, itemProp);
        return pStack;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Adds CHARGE to the properties the parent registers, which include the FACING and water
        // flags used above.
        builder.add(CHARGE);
    }

    /**
     * Dispenser behaviour: if the block in front is any cluster, it is charged and one item is
     * used up, even if the block exploded or transformed; otherwise the default behaviour spits
     * the item out.
     */
    public static DispenseItemBehavior createDispenseBehavior() {
        return new DefaultDispenseItemBehavior() {
            @Override
            protected ItemStack execute(BlockSource blockSource, ItemStack itemStack) {
                Level level = blockSource.level();
                BlockPos posInFront = blockSource.pos().relative(blockSource.state().getValue(DispenserBlock.FACING));
                BlockState state = level.getBlockState(posInFront);

                if (state.getBlock() instanceof TarparzClusterBlock clusterBlock) {
                    clusterBlock.chargeUp(state, level, posInFront, null, level.getRandom());
                    itemStack.shrink(1);
                    return itemStack;
                }
                else {
                    return super.execute(blockSource, itemStack);
                }
            }
        };
    }

    @Override
    public boolean hasAnalogOutputSignal(BlockState state) {
        // Clusters with maxCharge 6 or more always feed comparators; lower ones do so only once
        // charged.
        return state.getValue(CHARGE) > 0 || maxCharge >= 6;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos, Direction direction) {
        // Signal is charge plus a base of 1 for high-cap clusters, so maxCharge 6 at charge 3
        // gives 4, while a lower-cap cluster at charge 3 gives 3.
        int signalBaseStrength = maxCharge >= 6 ? 1 : 0;
        return state.getValue(CHARGE) + signalBaseStrength;
    }
}
