/*
 * A berry plant that either stands on a surface (TOP) or hangs from one (BOTTOM), stored in
 * MAUVEINE_BERRY_STATE, with a berry count from 0 to 3. Placement picks the orientation from the
 * first sturdy supporting face, and canSurvive checks the support matching that orientation
 * through mayPlaceOn. Random ticks and bone meal raise the count, and using the plant with an
 * empty hand drops loot and resets it to 0.
 */
package net.telnedex.magmaticfireflies.blocks.mauveine;

import com.mojang.serialization.MapCodec;

import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MauveineRootsBlock extends BushBlock implements MauveinePlant, BonemealableBlock {
    /**
     * Codec built from the properties-only constructor, as BushBlock requires.
     */
    private static final MapCodec<BushBlock> CODEC = simpleCodec(MauveineRootsBlock::new);
    protected static final float AABB_OFFSET = 6.0F;
    /**
     * Standing shape rises 13 pixels from the floor; the hanging shape below spans 3 to 16, flush
     * with the ceiling.
     */
    private static final VoxelShape SHAPE_TOP = Block.box(2, 0, 2, 14, 13, 14);
    private static final VoxelShape SHAPE_BOTTOM = Block.box(2, 3, 2, 14, 16, 14);

    /**
     * Reuses the vanilla 0 to 3 age property, whose top value equals MAX_BERRIES.
     */
    public static final IntegerProperty MAUVEINE_BERRIES = BlockStateProperties.AGE_3;

    public static final int MAX_BERRIES = 3;

    /**
     * Only TOP and BOTTOM are valid here; MIDDLE is excluded from this property.
     */
    public static final EnumProperty<MauveineState> MAUVEINE_BERRY_STATE = MauveinePlant.createMauveineStateProperty(MauveineState.TOP, MauveineState.BOTTOM);

    public MauveineRootsBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.registerDefaultState(this.getStateDefinition().any().setValue(MAUVEINE_BERRIES, 0).setValue(MAUVEINE_BERRY_STATE, MauveineState.TOP));
    }

    public static int getBerryCount(BlockState state) {
        return state.getValue(MAUVEINE_BERRIES);
    }

    @Override
    public MapCodec<BushBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        LevelAccessor levelAccessor = pContext.getLevel();
        BlockPos pos = pContext.getClickedPos();

        // For UP it checks the upward face of the block below (standing), for DOWN the downward
        // face of the block above (hanging); floor support wins when both exist, and with neither
        // it falls back to the default TOP state.
        for (Direction direction : growthDirections) {
            BlockState relativeState = levelAccessor.getBlockState(pos.relative(direction.getOpposite()));
            if (relativeState.isFaceSturdy(levelAccessor, pos.relative(direction.getOpposite()), direction)) {
                return this.defaultBlockState().setValue(MAUVEINE_BERRY_STATE, getStateByDirection(direction));
            }
        }

        return this.defaultBlockState();
    }

    @Override
    public boolean canSurvive(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // States of other blocks, such as during a placement check, go to the plain BushBlock
        // rule.
        if (pState.getBlock() != this) {
            return super.canSurvive(pState, pLevel, pPos);
        } else {
            for (Direction direction : growthDirections) {
                // Only the support on the side matching the stored orientation counts, so a
                // hanging plant ignores the block below it.
                if (getStateByDirection(direction) == pState.getValue(MAUVEINE_BERRY_STATE) && mayPlaceOn(pLevel.getBlockState(pPos.relative(direction.getOpposite())), pLevel, pPos)) return true;
            }
            return false;
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Harvest needs at least one berry; with none, PASS lets other handling run.
        if (getBerryCount(state) >= 1) {
            // Loot, sound, reset and game event happen only on the server; the client still
            // returns SUCCESS so the hand swings.
            if (level instanceof ServerLevel serverLevel) {
                Block.dropFromBlockInteractLootTable(serverLevel, ModLootTables.MAUVEINE_ROOTS_HARVEST, state, level.getBlockEntity(pos), null, player, (popLevel, stack) -> Block.popResource(popLevel, pos, stack));

                float pitch = Mth.randomBetween(serverLevel.getRandom(), 0.8F, 1.2F);
                level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS, 1F, pitch);
                level.setBlock(pos, state.setValue(MAUVEINE_BERRIES, 0), Block.UPDATE_CLIENTS);
                serverLevel.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, state));
            }
            return InteractionResult.SUCCESS;
        }
        else return InteractionResult.PASS;
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Random ticks stop once the count is full, so a full plant costs no tick work.
        return getBerryCount(state) < MAX_BERRIES;
    }

    @Override
    public void randomTick(BlockState state, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        int berryCount = getBerryCount(state);
        if (berryCount < MAX_BERRIES) {
            // Each random tick has a 1 in 5 chance to add one berry.
            if (pRandom.nextInt(5) == 0) {
                BlockState newState = state.setValue(MAUVEINE_BERRIES, berryCount + 1);
                pLevel.setBlock(pPos, newState, Block.UPDATE_CLIENTS);
                pLevel.gameEvent(GameEvent.BLOCK_CHANGE, pPos, GameEvent.Context.of(newState));
            }
        }
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pPos, CollisionContext pContext) {
        return state.getValue(MAUVEINE_BERRY_STATE).equals(MauveineState.TOP) ? SHAPE_TOP : SHAPE_BOTTOM;
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // With berries present it returns a new default stack of this block's item.
        return getBerryCount(state) > 0 ? getBerries(this) : super.getCloneItemStack(level, pos, state, includeData);
    }

    @Override
    protected boolean mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Accepts nylium-tagged blocks and soul soil on top of whatever BushBlock allows.
        return pState.is(BlockTags.NYLIUM) || pState.is(Blocks.SOUL_SOIL) || super.mayPlaceOn(pState, pLevel, pPos);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.createBlockStateDefinition(pBuilder);
        pBuilder.add(MAUVEINE_BERRIES, MAUVEINE_BERRY_STATE);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader pLevel, BlockPos pPos, BlockState state) {
        return getBerryCount(state) < MAX_BERRIES;
    }

    @Override
    public boolean isBonemealSuccess(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // Bone meal never fails once isValidBonemealTarget has passed.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource pRandom, BlockPos pPos, BlockState state) {
        int berryAmount = getBerryCount(state);
        // New count is random from count + 1 up to min(count + 2, 3): 0 becomes 1 or 2, and 2
        // always becomes 3; the below-3 check keeps the lower bound no higher than the upper.
        level.setBlock(pPos, state.setValue(MAUVEINE_BERRIES, pRandom.nextIntBetweenInclusive(berryAmount + 1, Math.min(berryAmount + 2, MAX_BERRIES))), Block.UPDATE_CLIENTS);
    }

    @Override
    public int getGeneratedHeight(RandomSource pRandom, MauveineState state) {
        return 1;
    }

    @Override
    public BlockState getGenerationState(BlockState state, RandomSource random) {
        // Generated plants get 0 to 2 berries, never a full plant.
        return state.setValue(MAUVEINE_BERRIES, random.nextIntBetweenInclusive(0, MAX_BERRIES - 1));
    }

    @Override
    public BlockState updateMauveineState(BlockState state, MauveineState mauveineState) {
        return state.setValue(MauveineRootsBlock.MAUVEINE_BERRY_STATE, mauveineState);
    }

    @Override
    public MauveineState getStateByDirection(Direction pDirection) {
        // DOWN means hanging, so BOTTOM; every other direction gives TOP.
        return pDirection == Direction.DOWN ? MauveineState.BOTTOM : MauveineState.TOP;
    }

    private static ItemStack getBerries(MauveineRootsBlock block) {
        return block.asItem().getDefaultInstance();
    }
}
