/*
 * Registers the mod's data generators when the client data-gathering event fires: language,
 * models, recipes, particle descriptions, tags, data maps, loot tables, advancements, equipment
 * assets, a global loot modifier and curios data. Each is created through the event, so it gets
 * the pack output and, where its constructor asks for one, the registry lookup. Datapack registry
 * entries come from the shared builder in ModDatapackBuiltinProvider, limited to the
 * magmaticfireflies namespace.
 */
package net.telnedex.magmaticfireflies.datagen;

import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.telnedex.magmaticfireflies.datagen.loottables.ModLootTableProvider;
import net.telnedex.magmaticfireflies.init.ModArmorMaterials;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.telnedex.magmaticfireflies.integration.curios.ModCuriosDataProvider;
import net.minecraft.client.data.models.EquipmentAssetProvider;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.data.advancements.AdvancementProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.AddTableLootModifier;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Data generators entry point
 */

public final class DataGenerators {
    public static void gatherData(final GatherDataEvent.Client event) {
        event.createProvider(ModLangProvider::new);

        event.createProvider(ModModelProvider::new);
        event.createProvider(ModRecipeProvider.Runner::new);
        event.createProvider(ModParticleDescriptionProvider::new);

        // Datapack stuff
        event.createDatapackRegistryObjects(ModDatapackBuiltinProvider.BUILDER, Set.of("magmaticfireflies"));

        // Block and item tag providers are created as a pair so the item tag provider can copy
        // from the block tags generated alongside it.
        event.createBlockAndItemTags(ModTagProvider.ModBlockTagsProvider::new, ModTagProvider.ModItemTagProvider::new);
        event.createProvider(ModTagProvider.Fluids::new);
        event.createProvider(ModTagProvider.Biomes::new);
        event.createProvider(ModTagProvider.DamageTypes::new);
        event.createProvider(ModDataMapProvider::new);

        event.createProvider(ModLootTableProvider::new);
        // Vanilla AdvancementProvider takes a list of sub-generators; here it holds only the mod's
        // one.
        event.createProvider((output, lookupProvider) -> new AdvancementProvider(output, lookupProvider, List.of(
                new ModAdvancementsProvider()
        )));

        // Each armor id is mapped to humanoid layers whose texture uses that same identifier, so a
        // new armor material needs its own accept call here.
        event.createProvider(packOutput -> new EquipmentAssetProvider(packOutput) {
            @Override
            protected void registerModels(BiConsumer<ResourceKey<EquipmentAsset>, EquipmentClientInfo> output) {
                output.accept(
                        ModArmorMaterials.TARTARN_ARMOR_ID,
                        EquipmentClientInfo.builder()
                                .addHumanoidLayers(ModArmorMaterials.TARTARN_ARMOR_ID.identifier())
                                .build()
                );
                output.accept(
                        ModArmorMaterials.TARPARZ_ARMOR_ID,
                        EquipmentClientInfo.builder()
                                .addHumanoidLayers(ModArmorMaterials.TARPARZ_ARMOR_ID.identifier())
                                .build()
                );
            }
        });

        event.createProvider((output, lookupProvider) -> new GlobalLootModifierProvider(output, lookupProvider, "magmaticfireflies") {
            @Override
            protected void start() {
                // With an empty condition array the modifier adds no check of its own before
                // rolling BLAZE_BONUS_LOOT into a table's drops, so any limit to blaze drops has
                // to come from that table itself.
                this.add("blaze_bonus", new AddTableLootModifier(new LootItemCondition[]{}, 1000, ModLootTables.BLAZE_BONUS_LOOT));
            }
        });

        event.createProvider(ModCuriosDataProvider::new);
    }
}
