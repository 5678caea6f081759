// Stand-in for Minecraft's net.minecraft.data.loot.BlockLootSubProvider (block drop tables; doors and slabs are single blocks here).
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    protected final Set<Item> explosionResistant;
    protected final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.registries = registries;
    }

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            ResourceKey<LootTable> key = block.getLootTable();
            if (key == null) continue;
            LootTable.Builder table = map.remove(key);
            if (table == null) throw new IllegalStateException("Missing loottable '" + key.identifier() + "' for '" + block + "'");
            output.accept(key, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    protected LootItemCondition.Builder hasSilkTouch() {
        Holder<Enchantment> silkTouch = registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH);
        return () -> context -> {
            ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
            return tool != null && EnchantmentHelper.getItemEnchantmentLevel(silkTouch, tool) > 0;
        };
    }

    protected LootItemCondition.Builder hasShears() {
        return () -> context -> {
            ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
            return tool != null && tool.is(Items.SHEARS);
        };
    }

    protected LootPoolSingletonContainer.Builder applyExplosionDecay(ItemLike item, LootPoolSingletonContainer.Builder entry) {
        return explosionResistant.contains(item.asItem()) ? entry : entry.apply(ApplyExplosionDecay.explosionDecay());
    }

    protected LootPool.Builder applyExplosionCondition(ItemLike item, LootPool.Builder pool) {
        return explosionResistant.contains(item.asItem()) ? pool : pool.when(ExplosionCondition.survivesExplosion());
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(applyExplosionCondition(item, LootPool.lootPool().add(LootItem.lootTableItem(item))));
    }

    protected LootTable.Builder createSelfDropDispatchTable(Block block, LootItemCondition.Builder condition, LootPoolEntryContainer.Builder otherwise) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block).when(condition).otherwise(otherwise)));
    }

    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder otherwise) {
        return createSelfDropDispatchTable(block, hasSilkTouch(), otherwise);
    }

    protected LootTable.Builder createShearsDispatchTable(Block block, LootPoolEntryContainer.Builder otherwise) {
        return createSelfDropDispatchTable(block, hasShears(), otherwise);
    }

    protected LootTable.Builder createSilkTouchOnlyTable(ItemLike item) {
        return LootTable.lootTable().withPool(LootPool.lootPool().when(hasSilkTouch()).add(LootItem.lootTableItem(item)));
    }

    protected LootTable.Builder createPotFlowerItemTable(ItemLike flower) {
        return LootTable.lootTable()
                .withPool(applyExplosionCondition(Blocks.FLOWER_POT, LootPool.lootPool().add(LootItem.lootTableItem(Blocks.FLOWER_POT))))
                .withPool(applyExplosionCondition(flower, LootPool.lootPool().add(LootItem.lootTableItem(flower))));
    }

    protected LootTable.Builder createMushroomBlockDrop(Block block, ItemLike drop) {
        return createSilkTouchDispatchTable(block, applyExplosionDecay(block, LootItem.lootTableItem(drop)
                .apply(SetItemCountFunction.setCount(UniformGenerator.between(-6.0F, 2.0F)))));
    }

    protected LootTable.Builder createDoorTable(Block door) {
        return createSingleItemTable(door);
    }

    protected LootTable.Builder createSlabItemTable(Block slab) {
        return createSingleItemTable(slab);
    }

    public void dropPottedContents(Block flowerPot) {
        add(flowerPot, b -> createPotFlowerItemTable(((FlowerPotBlock) b).getPotted()));
    }

    public void dropWhenSilkTouch(Block block) {
        add(block, createSilkTouchOnlyTable(block));
    }

    public void dropOther(Block block, ItemLike drop) {
        add(block, createSingleItemTable(drop));
    }

    public void dropSelf(Block block) {
        dropOther(block, block);
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        add(block, factory.apply(block));
    }

    protected void add(Block block, LootTable.Builder table) {
        map.put(block.getLootTable(), table);
    }
}
