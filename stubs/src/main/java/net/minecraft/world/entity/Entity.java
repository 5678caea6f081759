// Stand-in for Minecraft's net.minecraft.world.entity.Entity (position, motion, synced data, save/load; no collision shapes).
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import org.jetbrains.annotations.Nullable;

public abstract class Entity extends AttachmentHolder implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private double fallDistance;
    private int remainingFireTicks;
    private boolean invisible;
    @Nullable
    private Component customName;
    private RemovalReason removalReason;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(ValueInput input);

    protected abstract void addAdditionalSaveData(ValueOutput output);

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public Level level() {
        return level;
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    public DamageSources damageSources() {
        return level().damageSources();
    }

    public RandomSource getRandom() {
        return random;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public double getEyeY() {
        return position.y + getBbHeight() * 0.85;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position);
    }

    public int getBlockX() {
        return blockPosition().getX();
    }

    public int getBlockZ() {
        return blockPosition().getZ();
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public AABB getBoundingBox() {
        double w = getBbWidth() / 2.0;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
    }

    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    // Moves by the delta; a downward move stops on top of a solid (non-air, non-fluid) block.
    public void move(MoverType type, Vec3 delta) {
        // Horizontal and upward moves pass through blocks here; Minecraft's move collides against
        // block shapes on every axis.
        Vec3 target = position.add(delta);
        BlockPos pos = BlockPos.containing(target);
        BlockState state = level.getBlockState(pos);
        if (delta.y < 0) {
            onGround = !state.isAir() && level.getFluidState(pos).isEmpty();
            if (onGround) target = new Vec3(target.x, pos.getY() + 1, target.z);
        } else if (delta.y > 0) {
            onGround = false;
        }
        checkFallDamage(delta.y, onGround, state, pos);
        position = target;
    }

    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            // Calls causeFallDamage directly; Minecraft routes landing through the block's fallOn,
            // so blocks such as hay bales can change the damage.
            if (fallDistance > 0) causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            fallDistance = 0;
        } else if (y < 0) {
            fallDistance -= y;
        }
    }

    public boolean causeFallDamage(double distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    public void tick() {
        baseTick();
    }

    // Counts down burning, which hurts once a second; then the blocks the entity is in act on it.
    public void baseTick() {
        tickCount++;
        if (remainingFireTicks > 0) {
            if (fireImmune()) remainingFireTicks = 0;
            else if (remainingFireTicks-- % 20 == 0 && level instanceof ServerLevel serverLevel) hurtServer(serverLevel, damageSources().onFire(), 1.0F);
        }
        AABB box = getBoundingBox().inflate(-1.0E-5);
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            level.getBlockState(pos).entityInside(level, pos, this, new InsideBlockEffectApplier() {}, true);
        }
    }

    public boolean isOnFire() {
        // Reads only the local fire timer; Minecraft's clients also read a synced on-fire flag.
        return remainingFireTicks > 0 && !fireImmune();
    }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
    }

    public void clearFire() {
        remainingFireTicks = 0;
    }

    public boolean isInvisible() {
        return invisible;
    }

    @Nullable
    public Component getCustomName() {
        return customName;
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public void thunderHit(ServerLevel level, LightningBolt lightning) {
        igniteForSeconds(8.0F);
        hurtServer(level, damageSources().lightningBolt(), 5.0F);
    }

    public double getFluidHeight(TagKey<Fluid> fluid) {
        BlockPos pos = blockPosition();
        FluidState state = level.getFluidState(pos);
        // Samples only the block at the entity's feet; Minecraft caches heights measured over the
        // whole bounding box each tick.
        return state.is(fluid) ? Math.max(0, pos.getY() + state.getHeight(level, pos) - getY()) : 0;
    }

    public boolean isEyeInFluid(TagKey<Fluid> fluid) {
        BlockPos pos = BlockPos.containing(getX(), getEyeY(), getZ());
        FluidState state = level.getFluidState(pos);
        // Tests at the exact eye height on every call; Minecraft caches the result each tick and
        // tests slightly below the eye.
        return state.is(fluid) && getEyeY() < pos.getY() + state.getHeight(level, pos);
    }

    /**
     * Does nothing here; Minecraft resets the frozen-ticks counter.
     */
    public void clearFreeze() {
    }

    /**
     * Does nothing here; Minecraft dismounts the entity from its vehicle.
     */
    public void stopRiding() {
    }

    /**
     * Does nothing here; Minecraft makes every passenger stop riding.
     */
    public void ejectPassengers() {
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemLike item) {
        return spawnAtLocation(level, new ItemStack(item));
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) return null;
        // No pickup delay is set here; Minecraft calls setDefaultPickUpDelay before adding the
        // item.
        ItemEntity entity = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Writes only position, motion, rotation and the ground and gravity flags; Minecraft also
     * saves the UUID, fire ticks, fall distance, air, custom name and more.
     */
    public void saveWithoutId(ValueOutput output) {
        output.store("Pos", Vec3.CODEC, position);
        output.store("Motion", Vec3.CODEC, deltaMovement);
        output.store("Rotation", Codec.FLOAT.listOf(), List.of(yRot, xRot));
        output.putBoolean("OnGround", onGround);
        if (noGravity) output.putBoolean("NoGravity", true);
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        input.read("Pos", Vec3.CODEC).ifPresent(p -> position = p);
        input.read("Motion", Vec3.CODEC).ifPresent(m -> deltaMovement = m);
        input.read("Rotation", Codec.FLOAT.listOf()).ifPresent(r -> { yRot = r.get(0); xRot = r.get(1); });
        onGround = input.getBooleanOr("OnGround", false);
        noGravity = input.getBooleanOr("NoGravity", noGravity);
        readAdditionalSaveData(input);
    }

    public ClientboundAddEntityPacket getAddEntityPacket(ServerEntity serverEntity) {
        return new ClientboundAddEntityPacket(this, serverEntity, 0);
    }

    // A client's copy takes the server entity's id and position.
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        // Copies only the id and position; Minecraft also takes the UUID, rotation and motion from
        // the packet.
        id = packet.id();
        position = packet.position();
    }

    public void remove(RemovalReason reason) {
        // Only records the first reason; Minecraft also notifies the level's entity callback so
        // the entity leaves the world.
        if (removalReason == null) removalReason = reason;
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    // Called on a client's copy when the client level removes it.
    public void onClientRemoval() {}

    public boolean isRemoved() {
        return removalReason != null;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public double distanceToSqr(Entity other) {
        return position.distanceToSqr(other.position);
    }

    public double distanceToSqr(double x, double y, double z) {
        return position.distanceToSqr(x, y, z);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " @ " + position + "]";
    }

    /**
     * Only two reasons here; Minecraft also has reasons for chunk unloading, player unloading and
     * dimension change.
     */
    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
