// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Supplies default block behaviour and a Properties builder; the builder covers only part of
 * Minecraft's settings.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    /**
     * A block with no id yields "block.unregistered" here, whereas Minecraft will not build a
     * block whose id was never set.
     */
    public String getDescriptionId() {
        return properties.id == null ? "block.unregistered" : "block." + properties.id.identifier().toLanguageKey();
    }

    public @Nullable ResourceKey<LootTable> getLootTable() {
        return properties.id == null || properties.noLootTable ? null : ResourceKey.create(Registries.LOOT_TABLE, properties.id.identifier().withPrefix("blocks/"));
    }

    @Override
    public String toString() {
        // Names the block by its id, or by its class name when none is set, instead of by its
        // registry entry as Minecraft does.
        return "Block{" + (properties.id == null ? getClass().getSimpleName() : properties.id.identifier()) + "}";
    }

    public abstract Item asItem();

    protected abstract MapCodec<? extends Block> codec();

    public static <B extends Block> RecordCodecBuilder<B, Properties> propertiesCodec() {
        return MapCodec.unit(Properties.of()).forGetter(BlockBehaviour::properties);
    }

    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return RecordCodecBuilder.mapCodec(in -> in.group(BlockBehaviour.<B>propertiesCodec()).apply(in, factory));
    }

    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {}

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }

    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction,
                                     BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        return state;
    }

    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    protected boolean isRandomlyTicking(BlockState state) { return properties.isRandomlyTicking; }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, @Nullable Orientation orientation, boolean movedByPiston) {}

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(asItem());
    }

    protected boolean hasAnalogOutputSignal(BlockState state) { return false; }

    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos, Direction direction) { return 0; }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean precise) {}

    protected boolean skipRendering(BlockState state, BlockState adjacent, Direction direction) { return false; }

    public enum OffsetType { NONE, XZ, XYZ }

    @FunctionalInterface
    public interface OffsetFunction {
        Vec3 evaluate(BlockState state, BlockPos pos);
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    /**
     * Lacks Minecraft's friction, speed and jump factors and its suffocation, view-blocking and
     * redstone-conductor predicates.
     */
    public static class Properties {
        @Nullable ResourceKey<Block> id;
        MapColor mapColor = MapColor.NONE;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.STONE;
        boolean requiresCorrectToolForDrops;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean isRandomlyTicking;
        boolean forceSolidOn;
        boolean dynamicShape;
        boolean isAir;
        boolean replaceable;
        boolean liquid;
        boolean noLootTable;
        PushReaction pushReaction = PushReaction.NORMAL;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        StatePredicate postProcess = (s, l, p) -> false;
        StatePredicate emissiveRendering = (s, l, p) -> false;
        public @Nullable OffsetFunction offsetFunction;

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties from = block.properties, p = new Properties();
            p.mapColor = from.mapColor;
            p.instrument = from.instrument;
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.soundType = from.soundType;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.hasCollision = from.hasCollision;
            p.canOcclude = from.canOcclude;
            p.isRandomlyTicking = from.isRandomlyTicking;
            p.forceSolidOn = from.forceSolidOn;
            p.dynamicShape = from.dynamicShape;
            p.isAir = from.isAir;
            p.replaceable = from.replaceable;
            p.liquid = from.liquid;
            p.noLootTable = from.noLootTable;
            p.pushReaction = from.pushReaction;
            p.lightEmission = from.lightEmission;
            p.postProcess = from.postProcess;
            p.emissiveRendering = from.emissiveRendering;
            p.offsetFunction = from.offsetFunction;
            return p;
        }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }

        public Properties mapColor(MapColor color) { this.mapColor = color; return this; }

        public Properties instrument(NoteBlockInstrument instrument) { this.instrument = instrument; return this; }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties strength(float strength) { return strength(strength, strength); }

        public Properties instabreak() { return strength(0.0F); }

        public Properties explosionResistance(float resistance) { this.explosionResistance = Math.max(0.0F, resistance); return this; }

        public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }

        public Properties requiresCorrectToolForDrops() { this.requiresCorrectToolForDrops = true; return this; }

        public Properties noCollision() { this.hasCollision = false; this.canOcclude = false; return this; }

        public Properties noOcclusion() { this.canOcclude = false; return this; }

        public Properties randomTicks() { this.isRandomlyTicking = true; return this; }

        public Properties forceSolidOn() { this.forceSolidOn = true; return this; }

        public Properties dynamicShape() { this.dynamicShape = true; return this; }

        public Properties air() { this.isAir = true; return this; }

        public Properties replaceable() { this.replaceable = true; return this; }

        public Properties liquid() { this.liquid = true; return this; }

        public Properties noLootTable() { this.noLootTable = true; return this; }

        public Properties pushReaction(PushReaction reaction) { this.pushReaction = reaction; return this; }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }

        public Properties postProcess(StatePredicate predicate) { this.postProcess = predicate; return this; }

        public Properties emissiveRendering(StatePredicate predicate) { this.emissiveRendering = predicate; return this; }

        public Properties offsetType(OffsetType type) {
            this.offsetFunction = type == OffsetType.NONE ? null : (state, pos) -> {
                long seed = Mth.getSeed(pos.getX(), 0, pos.getZ());
                float max = state.getBlock().getMaxHorizontalOffset();
                double x = Mth.clamp(((seed & 15L) / 15.0F - 0.5) * 0.5, -max, max);
                double y = type == OffsetType.XYZ ? ((seed >> 4 & 15L) / 15.0F - 1.0) * state.getBlock().getMaxVerticalOffset() : 0.0;
                double z = Mth.clamp(((seed >> 8 & 15L) / 15.0F - 0.5) * 0.5, -max, max);
                return new Vec3(x, y, z);
            };
            return this;
        }
    }
}
