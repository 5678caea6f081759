/*
 * A shell block that can be attached to a floor, ceiling or wall, whose size sets its hitbox, its
 * random placement offset, its firefly housing size and its biomineralization time. Each state
 * carries an open flag and two waterlog flags, one for plain water and one for boiling water, both
 * set from the fluid present at placement. On the server, a right click toggles the shell. When
 * the shell is open and the player is not sneaking, the click instead swaps or merges the held
 * stack with the first slot of the paired ShellBlockEntity, after unpacking any pending loot
 * table. Opening the shell releases that entity's occupants, and only the server ticks the entity.
 */
package net.telnedex.magmaticfireflies.blocks.shell;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;

import net.telnedex.magmaticfireflies.blocks.BoilingWaterLoggedBlock;
import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.telnedex.magmaticfireflies.init.ModBlockEntities;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class ShellBlock extends FaceAttachedHorizontalDirectionalBlock implements BoilingWaterLoggedBlock, EntityBlock {

    /**
     * Stored in the block state, so every open or close goes through setBlock and reaches clients
     * and neighbours.
     */
    public static final BooleanProperty SHELL_OPEN = BooleanProperty.create("open");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * Serializes the block as its ShellSize plus the standard block properties, and rebuilds it
     * through the public constructor.
     */
    public static final MapCodec<ShellBlock> CODEC = RecordCodecBuilder.mapCodec(in -> in.group(
            ShellSize.CODEC.fieldOf("shell_size").forGetter(shell -> shell.shellSize),
            ShellBlock.propertiesCodec()
            ).apply(in, ShellBlock::new));

    /**
     * The six hitboxes depend only on the size, so they are built once per block instance and then
     * moved by the per-position offset.
     */
    private final VoxelShape onFloor;
    private final VoxelShape onCeiling;
    private final VoxelShape onWallNorth;
    private final VoxelShape onWallEast;
    private final VoxelShape onWallSouth;
    private final VoxelShape onWallWest;
    private final ShellSize shellSize;
    /**
     * A cached copy of shellSize.getSize(), used in the shape and offset arithmetic.
     */
    private final int shellSizeInt;


    public ShellBlock(ShellSize size, Properties pProperties) {
        super(pProperties);
        // Every property set here must also be added in createBlockStateDefinition, or setValue
        // throws while the block is being built.
        this.registerDefaultState(this.defaultBlockState()
                .setValue(SHELL_OPEN, false)
                .setValue(WATERLOGGED, false)
                .setValue(BOILING_WATER_LOGGED, false)
        );
        this.shellSize = size;
        this.shellSizeInt = size.getSize();
        // Larger shells are taller and extend closer to the block edges
        double height = (shellSizeInt + 1) * 0.25;
        double edge = 8 - (7D * height);

        // Each wall box lies flush against the face that matches its facing and sticks out by 16
        // times height pixels, so the facing passed here must match the rotated model.
        this.onFloor = Block.box(edge, 0, edge, 16 - edge, 16 * height, 16 - edge);
        this.onCeiling = Block.box(edge, 16 - 16 * height, edge, 16 - edge, 16, 16 - edge);
        this.onWallNorth = Block.box(edge, edge, 16 - 16 * height, 16 - edge, 16 - edge, 16);
        this.onWallEast = Block.box(0, edge, edge, 16 * height, 16 - edge, 16 - edge);
        this.onWallSouth = Block.box(edge, edge, 0, 16 - edge, 16 - edge, 16 * height);
        this.onWallWest = Block.box(16- 16 * height, edge, edge, 16, 16 - edge, 16 - edge);
    }

    /**
     * The offset shrinks as the shell grows, so larger hitboxes stay inside the block: a size of 0
     * allows 0.2 blocks and a size of 1 allows 0.1.
     */
    @Override
    public float getMaxHorizontalOffset() {
        return 0.2f * (1f / (shellSizeInt + 1f));
    }

    @Override
    public float getMaxVerticalOffset() {
        return 0.2f * (1f / (shellSizeInt + 1f));
    }

    /**
     * The shape moves with getOffset so that the hitbox stays lined up with the randomly shifted
     * model.
     */
    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction direction = pState.getValue(FACING);
        Vec3 offset = pState.getOffset(pPos);
        // The offset is only applied along the axes parallel to the attached face
        VoxelShape shape = switch (pState.getValue(FACE)) {
            case FLOOR -> this.onFloor.move(offset.x, 0, offset.z);
            case CEILING -> this.onCeiling.move(offset.x, 0, offset.z);
            case WALL -> switch (direction) {
                case NORTH -> this.onWallNorth.move(offset.x, offset.y, 0);
                case SOUTH -> this.onWallSouth.move(offset.x, offset.y, 0);
                case EAST -> this.onWallEast.move(0, offset.y, offset.z);
                case WEST -> this.onWallWest.move(0, offset.y, offset.z);
                // FACING is horizontal, so this branch only completes the switch and does not come
                // up for real states.
                default -> this.onWallNorth;
            };
        };
        return shape;
    }

    @Override
    public RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * All work happens on the server and only for the main hand; client calls and off-hand calls
     * change nothing and still report SUCCESS.
     */
    @Override
    public InteractionResult useItemOn(ItemStack stack, BlockState pState, Level pLevel, BlockPos pPos, Player player, InteractionHand pHand, BlockHitResult pHit) {
        BlockEntity blockEntity = pLevel.getBlockEntity(pPos);

        if(!pLevel.isClientSide() && pHand.equals(InteractionHand.MAIN_HAND)) {

            // Clearing the loot table right after unpacking makes the loot roll only once, on the
            // first main-hand use.
            if (blockEntity instanceof ShellBlockEntity shellBlockEntity && shellBlockEntity.getLootTable() != null) {
                shellBlockEntity.unpackLootTable(player);
                shellBlockEntity.setLootTable(null);
            }

            // Sneaking, or a closed shell, skips the inventory logic and falls through to
            // toggling.
            if (blockEntity instanceof ShellBlockEntity shellBlockEntity && !player.isShiftKeyDown() && pState.getValue(SHELL_OPEN)) {
                ItemStack stackInHand = player.getItemInHand(pHand);
                ItemStack entityStack = shellBlockEntity.getInventory().getFirst();
                ShellInventory inventory = shellBlockEntity.getInventory();

                if (stackInHand.isEmpty()) {
                    // Only an open shell with an empty slot, clicked with an empty hand, is
                    // toggled here, so with an item inside an empty-handed click takes the item
                    // out instead of closing the shell.
                    if (entityStack.isEmpty()) return openOrCloseShell(pLevel, pState, pPos, player);
                    else {
                        player.setItemInHand(pHand, entityStack);
                        inventory.insert(ItemStack.EMPTY);
                        inventory.changed();
                        return InteractionResult.SUCCESS;
                    }
                } else if (ItemStack.isSameItemSameComponents(stackInHand, entityStack)) {
                    int maxStackSizeShell = entityStack.getMaxStackSize();
                    int shellCountMissing = maxStackSizeShell - entityStack.getCount();
                    int handCount = stackInHand.getCount();

                    // Example with a maximum of 64: if the shell holds 60 and the hand holds 10, 4
                    // are missing, so the shell is filled to 64 and the hand keeps 6. If the hand
                    // held 3, all 3 move into the shell and the hand empties.
                    if (shellCountMissing > handCount) {
                        entityStack.grow(handCount);
                        inventory.insert(entityStack);
                        player.setItemInHand(pHand, ItemStack.EMPTY);
                    } else {
                        entityStack.setCount(entityStack.getMaxStackSize());
                        stackInHand.shrink(shellCountMissing);
                        player.setItemInHand(pHand, stackInHand);
                    }
                    inventory.changed();
                    return InteractionResult.SUCCESS;
                } else {
                    // insert returns the stack that was in the slot before, which goes back into
                    // the player's hand, so the two stacks trade places.
                    ItemStack old = inventory.insert(stackInHand);
                    inventory.changed();
                    player.setItemInHand(pHand, old);
                    return InteractionResult.SUCCESS;
                }
            } else return openOrCloseShell(pLevel, pState, pPos, player);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * The player may be null; then the shell still toggles but no advancement fires.
     */
    private static InteractionResult openOrCloseShell(Level pLevel, BlockState pState, BlockPos pPos, @Nullable Player player) {
        BlockState newState = pState.cycle(SHELL_OPEN);
        // UPDATE_ALL notifies neighbours and sends the new open state to clients.
        pLevel.setBlock(pPos, newState, Block.UPDATE_ALL);
        // Occupants are released only when the shell has just opened, and only on a ServerLevel.
        if (newState.getValue(SHELL_OPEN) && pLevel.getBlockEntity(pPos) instanceof ShellBlockEntity shellBlockEntity && pLevel instanceof ServerLevel serverLevel) {
            shellBlockEntity.releaseAllOccupants(serverLevel, true);
        }
        if (player instanceof ServerPlayer serverPlayer) {
            ModAdvancements.OPEN_SHELL_TRIGGER.get().trigger(serverPlayer, pPos, newState);
        }
        // CONSUME stands for both opening and closing.
        return InteractionResult.CONSUME;
    }

    /**
     * The facing and the attach face come from the parent class's properties, and the two waterlog
     * flags come from addWaterlogged.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.createBlockStateDefinition(pBuilder);
        pBuilder.add(SHELL_OPEN);
        pBuilder.add(FACING, FACE);
        addWaterlogged(pBuilder);
    }

    public int getShellSize() {
        return shellSizeInt;
    }

    public int getFireflyHousingSize() {
        return shellSize.getFireflyHousingSize();
    }

    /**
     * Returns -1 when the state is not a shell, so callers must check for this sentinel before
     * using the value as a time.
     */
    public static int getBiomineralizationTime(BlockState state, RandomSource random) {
        if (state.getBlock() instanceof ShellBlock shellBlock) {
            return shellBlock.shellSize.getBiomineralizationTime(random);
        }
        return -1;
    }

    /**
     * The parent's result is ignored; the event counts as handled only when a block entity exists
     * at the position and accepts it.
     */
    @Override
    public boolean triggerEvent(BlockState pState, Level pLevel, BlockPos pPos, int pId, int pParam) {
        super.triggerEvent(pState, pLevel, pPos, pId, pParam);
        BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
        return blockEntity != null && blockEntity.triggerEvent(pId, pParam);
    }

    @Override
    protected MapCodec<? extends FaceAttachedHorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess pTickAccess, BlockPos currentPos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        // onShapeUpdate runs before the survival check, so it runs even when the shell is about to
        // turn into air.
        onShapeUpdate(state,level,pTickAccess, currentPos,true);
        // If the supporting face no longer holds, the shell is replaced by air instead of taking
        // the updated state.
        return !state.canSurvive(level, currentPos) ? Blocks.AIR.defaultBlockState() : super.updateShape(state,level,pTickAccess,currentPos,direction,neighborPos,neighborState,random);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext pContext) {
        LevelAccessor level = pContext.getLevel();
        BlockPos pos = pContext.getClickedPos();
        // The parent can return null; requireNonNullElseGet then falls back to the default state,
        // so this method never returns null.
        BlockState newState = super.getStateForPlacement(pContext);
        // Only a boiling water source or a vanilla water source sets a flag; flowing water or any
        // other fluid leaves both flags false.
        return Objects.requireNonNullElseGet(newState, this::defaultBlockState)
                .setValue(BOILING_WATER_LOGGED, level.getFluidState(pos).getType() == ModFluids.BOILING_WATER_SOURCE.get())
                .setValue(WATERLOGGED, level.getFluidState(pos).getType() == Fluids.WATER);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return getMultiFluidState(state, super.getFluidState(state));
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new ShellBlockEntity(pPos, pState);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> type) {
        // Clients get no ticker, so tickServer runs only on the server and only for the shell
        // block entity type.
        return pLevel.isClientSide() ? null : createTickerHelper(type, ModBlockEntities.SHELL_BLOCK_ENTITY.get(), ShellBlockEntity::tickServer);
    }

    /**
     * The first argument is the type being asked about and the second is the shell entity type;
     * when they match, A and E are the same entity class, which is why the unchecked cast holds,
     * and any other type gets null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> pServerType, BlockEntityType<E> pClientType, BlockEntityTicker<? super E> pTicker) {
        return pClientType == pServerType ? (BlockEntityTicker<A>)pTicker : null;
    }
}
