/*
 * Holds a shell's single stored item stack, its pending loot table and the fireflies sealed
 * inside, and drives their timers on each tick. When a firefly enters, it is saved into a
 * FireflyOccupant, removed from the world and the shell is closed. tickServer counts each
 * occupant's time; once every occupant is due, they are respawned at the block, the shell reopens
 * and pearl loot may be rolled. A shell that is closed, empty, boiling-waterlogged, unoccupied and
 * has no pending loot table counts ticks toward a randomly chosen biomineralization time and then
 * rolls pearl loot. Stored items are synced to tracking players, and on removal they are dropped
 * and the occupants released.
 */
package net.telnedex.magmaticfireflies.blocks.shell;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.blocks.LootTableBlockEntity;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.init.ModBlockEntities;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.telnedex.magmaticfireflies.networking.ShellInventoryPayload;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityProcessor;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class ShellBlockEntity extends BlockEntity implements LootTableBlockEntity {
    public static final ResourceKey<LootTable> MAGMATIC_SHELL_LOOT = ModLootTables.MAGMATIC_SHELL_LOOT;
    public static final ResourceKey<LootTable> MAGMATIC_PEARLS_FIREFLY_LOOT = ModLootTables.MAGMATIC_PEARLS_FIREFLY_LOOT;
    public static final String FIREFLIES_TAG = "fireflies";
    public static final String TICKS_CLOSED_TAG = "biomineralization";
    public static final String BIOMINERALIZATION_TIME_TAG = "maxBiomineralization";
    /**
     * Keys stripped from a firefly's saved data on entry and again on recreation. The respawned
     * entity therefore gets fresh position, motion, UUID, brain, equipment and leash state rather
     * than the values it had when it entered.
     */
    private static final List<String> IGNORED_FIREFLY_TAGS = Arrays.asList(
            "Air", "UUID", "OnGround", "Rotation", "Pos", "fall_distance", "Fire", "Passengers", "NoGravity",
            "Motion", "PortalCooldown", "Rotation", "HurtByTimestamp", "HurtTime", "FallFlying", "DeathTime",
            "equipment", "Brain", "sleeping_pos", "drop_chances", "CanPickUpLoot", "LeftHanded", "leash", "TimeBeforeNextShell");

    private final ShellInventory inventory;
    private @Nullable ResourceKey<LootTable> lootTableKey;
    private long lootTableSeed = 0L;
    /**
     * ticksClosed counts consecutive qualifying ticks. A neededClosedTime of 0 or below means no
     * target has been chosen yet; it is picked lazily in tickBiomineralization and reset to -1
     * after pearls form.
     */
    private int ticksClosed = 0;
    private int neededClosedTime = -1;

    public ShellBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.SHELL_BLOCK_ENTITY.get(), pos, blockState);
        this.inventory = new ShellInventory();
        // Runs only when ShellInventory.changed() is called. On a server level it pushes the stack
        // to every player tracking this block entity; elsewhere it does nothing.
        this.inventory.addChangeListener(inv -> {
            if (getLevel() instanceof ServerLevel) {
                MagmaticFireflies.NETWORK_MANAGER.sendToPlayersTrackingBlockEntity(this, new ShellInventoryPayload(this));
            }
        });
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        // Items are dropped before occupants are released, and emergency true skips the pearl
        // roll, so removal adds no new stack after the drop.
        drops();
        if (level instanceof ServerLevel serverLevel) {
            releaseAllOccupants(serverLevel, true);
        }
    }

    public void drops() {
        // A pending loot table is unpacked before the loop, so the stack read below is the one
        // present after unpacking.
        if (lootTableKey != null) {
            unpackLootTable(null);
        }
        this.inventory.forEach((itemStack) -> {
            Containers.dropItemStack(this.level, this.worldPosition.getX(), this.worldPosition.getY(), this.worldPosition.getZ(), itemStack);
        });
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Clients receive the full saved data without metadata, including the stored stack that
        // the renderer reads.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return this.saveWithoutMetadata(registries);
    }

    public ShellInventory getInventory() {
        return this.inventory;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        this.inventory.load(input);
        this.tryLoadLootTable(input);
        // The list is cleared before reading so a reload does not add the occupants a second time;
        // a missing key leaves it empty.
        fireflies.clear();
        input.read(FIREFLIES_TAG, FireflyOccupant.CODEC.listOf()).ifPresent(fireflies::addAll);
        // Absent keys fall back to 0 and -1, the same values saveAdditional skips writing.
        ticksClosed = input.getIntOr(TICKS_CLOSED_TAG, 0);
        neededClosedTime = input.getIntOr(BIOMINERALIZATION_TIME_TAG, -1);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        this.inventory.save(output);
        this.trySaveLootTable(output);
        if (!fireflies.isEmpty()) {
            output.store(FIREFLIES_TAG, FireflyOccupant.CODEC.listOf(), fireflies);
        }
        if (ticksClosed != 0) {
            output.putInt(TICKS_CLOSED_TAG, ticksClosed);
        }
        if (neededClosedTime > 0) {
            output.putInt(BIOMINERALIZATION_TIME_TAG, neededClosedTime);
        }
    }

    @Override
    public @Nullable ResourceKey<LootTable> getLootTable() {
        return lootTableKey;
    }

    @Override
    public void setLootTable(@Nullable ResourceKey<LootTable> lootTable) {
        this.lootTableKey = lootTable;
    }

    @Override
    public long getLootTableSeed() {
        return lootTableSeed;
    }

    @Override
    public void setLootTableSeed(long seed) {
        this.lootTableSeed = seed;
    }

    @Override
    public void fillItems(List<ItemStack> itemStacks) {
        // Only the first generated stack is kept, and it replaces whatever was stored; a roll
        // yielding two stacks stores just the first.
        inventory.insertAll(itemStacks);
    }

    private final List<FireflyOccupant> fireflies = new ArrayList<>();

    private int getMaxFireflySize() {
        // Capacity comes from the block; a state whose block is not a ShellBlock gives 0, so no
        // firefly can enter.
        return getBlockState().getBlock() instanceof ShellBlock shellBlock ? shellBlock.getFireflyHousingSize() : 0;
    }

    public boolean canFireflyEnterShell() {
        // Needs an empty stack and a free slot; with a housing size of 1, a single occupant
        // already fills the shell.
        return inventory.isEmpty() && fireflies.size() < getMaxFireflySize();
    }

    public void fireflyEnter(MagmaticFireflyEntity firefly) {
        getLevel().setBlock(worldPosition, getBlockState().setValue(ShellBlock.SHELL_OPEN, false), Block.UPDATE_ALL);
        // Riding, passengers and leash are cleared before the snapshot, and the snapshot is taken
        // before discard removes the entity.
        firefly.stopRiding();
        firefly.ejectPassengers();
        firefly.dropLeash();
        fireflies.add(FireflyOccupant.of(firefly));
        firefly.discard();
        setChanged();
    }

    public void releaseAllOccupants(ServerLevel level, boolean emergency) {
        List<Entity> entities = new ArrayList<>();
        for (FireflyOccupant occupant : fireflies) {
            // Entities that fail to load or to be added are skipped, but the clear below still
            // removes their occupants.
            Entity entity = addOccupantToWorld(level, occupant);
            if (entity != null) {
                entities.add(entity);
            }
        }
        fireflies.clear();
        // Pearls are rolled only on a normal release, when at least one firefly came back and the
        // shell is empty; the first released firefly becomes the loot context's entity.
        if (!emergency && !entities.isEmpty() && inventory.isEmpty()) {
            fillItems(createPearlLoot(MAGMATIC_PEARLS_FIREFLY_LOOT, entities));
        }
        // The open state is set only if a ShellBlock still stands at this position.
        if (level.getBlockState(worldPosition).getBlock() instanceof ShellBlock) {
            level.setBlock(worldPosition, getBlockState().setValue(ShellBlock.SHELL_OPEN, true), Block.UPDATE_ALL);
        }
    }

    public Entity addOccupantToWorld(ServerLevel level, FireflyOccupant  occupant) {
        Entity entity = occupant.create(level);
        if (entity != null) {
            // Respawns at the block centre, e.g. pos (10, 64, -3) gives (10.5, 64.5, -2.5),
            // keeping the rotation loaded from its data.
            entity.snapTo(worldPosition.getX() + 0.5F, worldPosition.getY() + 0.5F, worldPosition.getZ() + 0.5F, entity.getYRot(), entity.getXRot());
            if (level.addFreshEntity(entity)) {
                return entity;
            }
        }
        return null;
    }

    public static void tickServer(Level level, BlockPos blockPos, BlockState blockState, ShellBlockEntity shellBlockEntity) {
        if (level instanceof ServerLevel serverLevel) {
            // Occupant timers run only on a server level. Biomineralization runs on whatever level
            // is passed, but createPearlLoot yields nothing when the level has no server.
            shellBlockEntity.tickFireflies(serverLevel);
        }
        shellBlockEntity.tickBiomineralization(level);
    }

    private void tickBiomineralization(Level level) {
        // All five conditions must hold on the same tick. Any break resets the count to 0 in the
        // else branch, while a target already chosen is kept.
        if (fireflies.isEmpty()
                && !getBlockState().getValue(ShellBlock.SHELL_OPEN)
                && getBlockState().getValue(ShellBlock.BOILING_WATER_LOGGED)
                && inventory.isEmpty()
                && getLootTable() == null) {
            if (neededClosedTime <= 0) {
                // The target is drawn once per cycle from the block state and the level's random
                // source, and it stays until pearls form.
                neededClosedTime = ShellBlock.getBiomineralizationTime(getBlockState(), level.getRandom());
            }
            ticksClosed++;
            setChanged();
            // After pearls fill the inventory, the next tick sees a non-empty inventory and takes
            // the else branch; the cleared target makes the next cycle draw a new one.
            if (ticksClosed >= neededClosedTime) {
                fillItems(createPearlLoot(ModLootTables.MAGMATIC_PEARLS_LOOT, List.of()));
                ticksClosed = 0;
                neededClosedTime = -1;
            }
        } else {
            ticksClosed = 0;
        }
    }

    private void tickFireflies(ServerLevel level) {
        if (fireflies.isEmpty()) {
            return;
        }
        int done = 0;
        for (FireflyOccupant firefly : fireflies) {
            firefly.tick();
            if (firefly.shouldLeave()) {
                done++;
            }
        }

        // Release waits until every occupant is due. With minTimes 250 and 300 entering together,
        // done is 1 at tick 260, and both leave only at tick 301.
        if (fireflies.size() <= done) {
            releaseAllOccupants(level, false);
        }
    }

    private List<ItemStack> createPearlLoot(ResourceKey<LootTable> key, List<Entity> releasedFireflies) {
        Level level = getLevel();
        BlockPos pos = getBlockPos();
        if (level != null && level.getServer() != null) {
            LootTable lootTable = level.getServer().reloadableRegistries().getLootTable(key);
            // Rolling pearls clears any pending loot table key.
            setLootTable(null);
            LootParams.Builder builder = (new LootParams.Builder((ServerLevel) level))
                    .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                    .withParameter(LootContextParams.BLOCK_ENTITY, this)
                    .withParameter(LootContextParams.BLOCK_STATE, getBlockState());
            if (!releasedFireflies.isEmpty())  {
                builder.withParameter(LootContextParams.THIS_ENTITY, releasedFireflies.getFirst());
            }
            // Rolled with the BIOMINERALIZATION context and the stored seed, which stays 0 unless
            // setLootTableSeed changed it.
            return lootTable.getRandomItems(builder.create(ModLootTables.BIOMINERALIZATION), getLootTableSeed());
        }
        // An empty list makes fillItems leave the inventory unchanged.
        return List.of();
    }

    /**
     * Snapshot of a sealed firefly: its entity type, its saved data minus the ignored keys, the
     * ticks spent inside and the count it must exceed before leaving.
     */
    private static final class FireflyOccupant {
        /**
         * A missing timeInShell reads as 0 and a missing minTime as 200.
         */
        private static final Codec<FireflyOccupant> CODEC = RecordCodecBuilder.create(in ->
                in.group(
                        BuiltInRegistries.ENTITY_TYPE.byNameCodec().fieldOf("type").forGetter(o -> o.type),
                        CompoundTag.CODEC.fieldOf("data").forGetter(o -> o.tag),
                        Codec.INT.optionalFieldOf("timeInShell", 0).forGetter(o -> o.timeInShell),
                        Codec.INT.optionalFieldOf("minTime", 200).forGetter(o -> o.minTime)
                ).apply(in, FireflyOccupant::new)
        );

        private final EntityType<?>  type;
        private final CompoundTag tag;
        private int timeInShell;
        private final int minTime;

        private FireflyOccupant(EntityType<?> type, CompoundTag tag, int timeInShell, int minTime) {
            this.type = type;
            this.tag = tag;
            this.timeInShell = timeInShell;
            this.minTime = minTime;
        }

        public static FireflyOccupant of(MagmaticFireflyEntity firefly) {
            TagValueOutput valueOutput = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, firefly.registryAccess());
            firefly.saveWithoutId(valueOutput);
            IGNORED_FIREFLY_TAGS.forEach(valueOutput::discard);
            // The upper bound of nextInt is exclusive, so minTime is 200..399; with minTime 200,
            // shouldLeave turns true on the 201st tick.
            int minTime = 200 + firefly.getRandom().nextInt(0, 200);
            return new FireflyOccupant(firefly.getType(), valueOutput.buildResult(), 0, minTime);
        }

        public void tick() {
            timeInShell++;
        }

        public boolean shouldLeave() {
            return timeInShell > minTime;
        }

        public @Nullable Entity create(ServerLevel level) {
            // Ignored keys are removed from the stored tag itself, modifying it in place, so data
            // read back from a save is stripped too.
            IGNORED_FIREFLY_TAGS.forEach(tag::remove);
            Entity entity = EntityType.loadEntityRecursive(
                    type, tag, level, EntitySpawnReason.LOAD, EntityProcessor.NOP);
            if (entity instanceof MagmaticFireflyEntity firefly) {
                // A recreated firefly gets TimeBeforeNextShell set to 20*60 = 1200.
                firefly.setTimeBeforeNextShell(20*60);
            }
            return entity;
        }

        @Override
        public String toString() {
            return "FireflyOccupant[loot=" + type + ", tag=" + tag + ", timeInShell=" + timeInShell + ", minTime=" + minTime + "]";
        }
    }
}
