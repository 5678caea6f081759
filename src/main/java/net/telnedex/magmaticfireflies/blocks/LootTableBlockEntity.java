/*
 * Implementers hold a loot table key and seed and expose their level, position and an item sink;
 * the default methods store and read that pair under the LootTable and LootTableSeed tags and roll
 * the table on the server only. Save and load return whether a table key is present after the
 * call.
 */
package net.telnedex.magmaticfireflies.blocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**A block entity that can carry a loot table, rolled into its items the first time it is opened or broken.*/
public interface LootTableBlockEntity {
    /**
     * Tag names in the saved data; renaming them would make pending loot in existing saves
     * unreadable.
     */
    String LOOT_TABLE_TAG = "LootTable";
    String LOOT_TABLE_SEED_TAG = "LootTableSeed";

    @Nullable ResourceKey<LootTable> getLootTable();

    void setLootTable(@Nullable ResourceKey<LootTable> lootTable);

    long getLootTableSeed();

    void setLootTableSeed(long seed);

    /**
     * Receives the stacks rolled in unpackLootTable; where they go in the block entity is up to
     * the implementer.
     */
    void fillItems(List<ItemStack> itemStacks);

    @Nullable Level getLevel();

    BlockPos getBlockPos();

    /**
     * Sets key and seed together; a fixed seed makes the later roll reproducible, since the same
     * table and seed give the same items.
     */
    default void setLootTable(ResourceKey<LootTable> lootTable, long seed) {
        this.setLootTable(lootTable);
        this.setLootTableSeed(seed);
    }

    default boolean tryLoadLootTable(ValueInput input) {
        // Always overwrites both fields: a missing key clears any table already set, and a missing
        // seed becomes 0.
        this.setLootTable(input.read(LOOT_TABLE_TAG, ResourceKey.codec(Registries.LOOT_TABLE)).orElse(null));
        this.setLootTableSeed(input.getLongOr(LOOT_TABLE_SEED_TAG, 0L));
        return this.getLootTable() != null;
    }

    default boolean trySaveLootTable(ValueOutput output) {
        ResourceKey<LootTable> lootTable = this.getLootTable();
        // Without a table nothing is written, not even the seed, and false is returned.
        if (lootTable == null) return false;
        output.store(LOOT_TABLE_TAG, ResourceKey.codec(Registries.LOOT_TABLE), lootTable);
        output.putLong(LOOT_TABLE_SEED_TAG, this.getLootTableSeed());
        return true;
    }

    /**Rolls the loot table (once: the key is cleared) and fills the items with the result.*/
    default void unpackLootTable(@Nullable Player player) {
        Level level = this.getLevel();
        ResourceKey<LootTable> lootTable = this.getLootTable();
        // Does nothing on the client or when no table is set.
        if (lootTable != null && level instanceof ServerLevel serverLevel) {
            // The key is cleared before rolling, so a second call, including one made during
            // fillItems, finds no table and returns.
            this.setLootTable(null);
            LootParams.Builder builder = new LootParams.Builder(serverLevel).withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(this.getBlockPos()));
            // The player is optional; without it the roll has no THIS_ENTITY, so conditions that
            // need one cannot use it.
            if (player != null) {
                builder.withParameter(LootContextParams.THIS_ENTITY, player);
            }
            // The table is looked up in the server's reloadable registries, so the currently
            // loaded data pack contents are used.
            LootTable table = serverLevel.getServer().reloadableRegistries().getLootTable(lootTable);
            this.fillItems(table.getRandomItems(builder.create(LootContextParamSets.CHEST), this.getLootTableSeed()));
        }
    }
}
