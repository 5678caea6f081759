/*
 * Builds a bonus blaze loot table that pays out only when the attacker meets the tarparz accessory
 * predicate. generate resolves the entity-type registry from the stored provider so the victim
 * check can name the blaze type.
 */
package net.telnedex.magmaticfireflies.datagen.loottables;

import java.util.function.BiConsumer;

import net.telnedex.magmaticfireflies.advancements.IsWearingAccessoryPredicate;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class ModEntitiesBonusLootTables implements LootTableSubProvider {

    private final HolderLookup.Provider registries;

    public ModEntitiesBonusLootTables(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> biConsumer) {

        // Needed by the entity-type check below; lookupOrThrow stops generation if the provider
        // lacks entity types.
        HolderLookup.RegistryLookup<EntityType<?>> entityRegistry = registries.lookupOrThrow(Registries.ENTITY_TYPE);

        // Both pool conditions must pass: the ATTACKER must match the tarparz accessory
        // sub-predicate, and THIS, the dying entity, must be a blaze. The pool then rolls once or
        // twice. Each roll picks powder at weight 4 or a rod at weight 1, so 80% powder and 20%
        // rod. A double roll gives two rods with chance 1/25.
        biConsumer.accept(ModLootTables.BLAZE_BONUS_LOOT, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .when(LootItemEntityPropertyCondition.hasProperties(LootContext.EntityTarget.ATTACKER,
                                EntityPredicate.Builder.entity().subPredicate(IsWearingAccessoryPredicate.tarparz())))
                        .when(LootItemEntityPropertyCondition.hasProperties(LootContext.EntityTarget.THIS,
                                EntityPredicate.Builder.entity().of(entityRegistry, EntityType.BLAZE)))
                        .setRolls(UniformGenerator.between(1.0F, 2.0F))
                        .add(LootItem.lootTableItem(Items.BLAZE_POWDER).setWeight(4))
                        .add(LootItem.lootTableItem(Items.BLAZE_ROD).setWeight(1)))
        );
    }
}
