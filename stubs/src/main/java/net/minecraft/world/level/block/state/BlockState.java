// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Passes behaviour calls to its block; unlike Minecraft, it reads solidity, face sturdiness and
 * light dampening from property flags instead of shapes.
 */
public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    private BlockBehaviour.Properties props() { return owner.properties(); }

    public Block getBlock() { return owner; }

    public boolean is(Block block) { return owner == block; }

    public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder().is(tag); }

    public boolean isAir() { return props().isAir; }

    public boolean canBeReplaced() { return props().replaceable; }

    public boolean liquid() { return props().liquid; }

    public boolean isSolid() { return props().forceSolidOn || (props().hasCollision && !props().replaceable); }

    public boolean canOcclude() { return props().canOcclude && !isAir(); }

    /**
     * Ignores level, position and direction: every face counts as sturdy when the state occludes,
     * collides and has no dynamic shape.
     */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
        return canOcclude() && props().hasCollision && !props().dynamicShape;
    }

    /**
     * Gives 15 for occluding states, 0 for air or liquid and 1 otherwise, with no shape test as in
     * Minecraft.
     */
    public int getLightDampening() { return canOcclude() ? 15 : isAir() || liquid() ? 0 : 1; }

    public int getLightEmission() { return props().lightEmission.applyAsInt(this); }

    public float getExplosionResistance() { return props().explosionResistance; }

    public Vec3 getOffset(BlockPos pos) {
        return props().offsetFunction == null ? Vec3.ZERO : props().offsetFunction.evaluate(this, pos);
    }

    public FluidState getFluidState() { return owner.getFluidState(this); }

    public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighborPos,
                                  BlockState neighborState, RandomSource random) {
        return owner.updateShape(this, level, ticks, pos, direction, neighborPos, neighborState, random);
    }

    public boolean isRandomlyTicking() { return owner.isRandomlyTicking(this); }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(this, level, pos, random); }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(this, level, pos, random); }

    public void handleNeighborChanged(Level level, BlockPos pos, Block neighbor, @Nullable Orientation orientation, boolean moved) {
        owner.neighborChanged(this, level, pos, neighbor, orientation, moved);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean moved) { owner.onPlace(this, level, pos, oldState, moved); }

    public void affectNeighborsAfterRemoval(ServerLevel level, BlockPos pos, boolean moved) { owner.affectNeighborsAfterRemoval(this, level, pos, moved); }

    public int getAnalogOutputSignal(Level level, BlockPos pos, Direction direction) { return owner.getAnalogOutputSignal(this, level, pos, direction); }

    public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean precise) {
        owner.entityInside(this, level, pos, entity, effects, precise);
    }
}
