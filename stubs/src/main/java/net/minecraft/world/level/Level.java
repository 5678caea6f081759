// Stand-in for Minecraft's net.minecraft.world.level.Level: block states in a map (air elsewhere), block entities in a map, entities in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelAccessor {
    public final RandomSource random = RandomSource.create();
    private final boolean clientSide;
    private final RegistryAccess registryAccess;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private Function<BlockPos, Holder<Biome>> biomes;
    private DamageSources damageSources;
    protected long gameTime;

    protected Level(boolean clientSide, RegistryAccess registryAccess, Function<BlockPos, Holder<Biome>> biomes) {
        this.clientSide = clientSide;
        this.registryAccess = registryAccess;
        this.biomes = biomes;
    }

    public record ScheduledTick(BlockPos pos, Object type, long time) {}

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }

    @Override public boolean isClientSide() { return clientSide; }
    @Override public RegistryAccess registryAccess() { return registryAccess; }
    @Override public RandomSource getRandom() { return random; }
    /**
     * These values are fixed to -64 and 384 in this stub, whereas Minecraft's Level takes its
     * build range from its dimension type.
     */
    @Override public int getMinY() { return -64; }
    @Override public int getHeight() { return 384; }
    @Override public @Nullable MinecraftServer getServer() { return null; }
    @Override public Holder<Biome> getBiome(BlockPos pos) { return biomes.apply(pos); }

    public void setBiomes(Function<BlockPos, Holder<Biome>> biomes) { this.biomes = biomes; }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess);
        return damageSources;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    @Override
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos().immutable(), blockEntity);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (!old.is(state.getBlock())) {
            if (blockEntity != null) {
                if (!clientSide) blockEntity.preRemoveSideEffects(pos, old);
                blockEntity.setRemoved();
                blockEntities.remove(pos);
            }
            if (this instanceof ServerLevel serverLevel) old.affectNeighborsAfterRemoval(serverLevel, pos, false);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) setBlockEntity(created);
            }
        } else if (blockEntity != null) {
            blockEntity.setBlockState(state);
        }
        if (!clientSide) state.onPlace(this, pos, old, false);
        if (getBlockState(pos) != state) return true;
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.relative(direction);
            if ((flags & Block.UPDATE_NEIGHBORS) != 0) getBlockState(neighbor).handleNeighborChanged(this, neighbor, state.getBlock(), null, false);
            if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) {
                BlockState neighborState = getBlockState(neighbor);
                BlockState updated = neighborState.updateShape(this, this, neighbor, direction.getOpposite(), pos, state, random);
                if (updated != neighborState) {
                    if (updated.isAir()) destroyBlock(neighbor, true);
                    else setBlock(neighbor, updated, Block.UPDATE_CLIENTS);
                }
            }
        }
        return true;
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, getBlockEntity(pos));
        return setBlock(pos, state.getFluidState().createLegacyBlock(), Block.UPDATE_ALL);
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay)); }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { scheduledTicks.add(new ScheduledTick(pos.immutable(), fluid, gameTime + delay)); }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    public @Nullable Entity getEntity(int id) {
        for (Entity entity : entities) if (entity.getId() == id) return entity;
        return null;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && box.intersects(e.getBoundingBox())).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> !e.isRemoved() && box.intersects(e.getBoundingBox()) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    /** Runs the block-entity tickers of every loaded block entity. */
    public void tickBlockEntities() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (!blockEntity.isRemoved()) tickBlockEntity(blockEntity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.getBlockState();
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }

    protected Map<BlockPos, BlockState> blocks() { return blocks; }

    public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explode(source, x, y, z, radius, false, interaction);
    }

    /** Breaks the blocks the blast is strong enough for (unless NONE), with fire lights a third of the air above solid blocks in it, and hurts entities (not its source) within twice the radius. */
    public void explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        if (clientSide) return;
        Vec3 center = new Vec3(x, y, z);
        if (interaction != ExplosionInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            BlockPos origin = BlockPos.containing(x, y, z);
            List<BlockPos> blast = new ArrayList<>();
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, -r, -r), origin.offset(r, r, r))) {
                BlockState state = getBlockState(pos);
                double distance = Math.sqrt(Vec3.atCenterOf(pos).distanceToSqr(center));
                float resistance = state.getFluidState().isEmpty() ? state.getExplosionResistance() : 100.0F;
                // Each block in the cube is tested on its own by distance and resistance.
                // Minecraft's explosion instead casts rays from the centre whose strength wears
                // down through the blocks they pass, so in this stub a resistant block shields
                // nothing behind it.
                if (resistance >= 0 && radius * 1.3F * (1.0F - distance / radius) - (resistance + 0.3F) * 0.3F > 0) {
                    blast.add(pos.immutable());
                    if (!state.isAir()) destroyBlock(pos.immutable(), interaction != ExplosionInteraction.TNT || random.nextFloat() < 1.0F / radius);
                }
            }
            for (BlockPos pos : blast) {
                if (fire && random.nextInt(3) == 0 && getBlockState(pos).isAir() && getBlockState(pos.below()).isSolid()) setBlockAndUpdate(pos, Blocks.FIRE.defaultBlockState());
            }
        }
        for (Entity entity : List.copyOf(entities)) {
            if (entity == source) continue;
            // Only distance sets the impact here. Minecraft also scales it by how much of the
            // entity the blast can see and pushes hit entities away, which this stub does not do.
            double impact = 1.0 - Math.sqrt(entity.distanceToSqr(x, y, z)) / (radius * 2.0);
            if (impact > 0 && this instanceof ServerLevel serverLevel) {
                entity.hurtServer(serverLevel, damageSources().source(DamageTypes.EXPLOSION, source), (float) ((impact * impact + impact) / 2.0 * 7.0 * radius * 2.0 + 1.0));
            }
        }
    }

    /**
     * The body is empty in this stub, while Minecraft's server level passes the event on to nearby
     * listeners.
     */
    @Override
    public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {}

    /**
     * The body is empty in this stub, unlike Minecraft, where the sound is played for or sent to
     * nearby players.
     */
    @Override
    public void playSound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
