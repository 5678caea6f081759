/*
 * Smithing template whose texts and empty-slot icons are put together by the factory of. It builds
 * translation keys from one shared prefix and passes them, with vanilla and mod slot sprites, to
 * the SmithingTemplateItem constructor.
 */
package net.telnedex.magmaticfireflies.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SmithingTemplateItem;

public class TarparzSmithingTemplateItem extends SmithingTemplateItem{
	
	/**
	 * makeDescriptionId yields item.magmaticfireflies.smithing_template.tarparz_upgrade. with a
	 * trailing dot, and %s is filled by formatted; "ingredients" gives
	 * item.magmaticfireflies.smithing_template.tarparz_upgrade.ingredients.
	 */
	private static final String BASE_LANG = Util.makeDescriptionId("item", Identifier.fromNamespaceAndPath("magmaticfireflies", "smithing_template.tarparz_upgrade.")) + "%s";
    
    public static final String TARPARZ_UPGRADE_APPLIES_TO = BASE_LANG.formatted("applies_to");
    public static final String TARPARZ_UPGRADE_INGREDIENTS = BASE_LANG.formatted("ingredients");
    public static final String TARPARZ_UPGRADE_BASE_SLOT_DESCRIPTION = BASE_LANG.formatted("base_slot_description");
    public static final String TARPARZ_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = BASE_LANG.formatted("additions_slot_description");

    /**
     * Mod sprite shown in the empty base slot next to the vanilla chestplate, pickaxe and sword
     * outlines.
     */
    private static final Identifier EMPTY_SLOT_FISHING_ROD = Identifier.fromNamespaceAndPath("magmaticfireflies", "container/slot/fishing_rod");

    public TarparzSmithingTemplateItem(Component appliesTo, Component ingredients, Component baseSlotEmptyHolder, Component additionalSlotEmptyHolder, List<Identifier> baseSlotEmptyIcons, List<Identifier> additionalSlotEmptyIcons, Item.Properties pProperties) {
        super(appliesTo, ingredients, baseSlotEmptyHolder, additionalSlotEmptyHolder, baseSlotEmptyIcons, additionalSlotEmptyIcons, pProperties);
    }

    public static TarparzSmithingTemplateItem of(Item.Properties pProperties){
    	return new TarparzSmithingTemplateItem(
		        Component.translatable(TARPARZ_UPGRADE_APPLIES_TO).withStyle(DESCRIPTION_FORMAT),
                Component.translatable(TARPARZ_UPGRADE_INGREDIENTS).withStyle(DESCRIPTION_FORMAT),
                Component.translatable(TARPARZ_UPGRADE_BASE_SLOT_DESCRIPTION),
                Component.translatable(TARPARZ_UPGRADE_ADDITIONS_SLOT_DESCRIPTION),
                List.of(EMPTY_SLOT_CHESTPLATE, EMPTY_SLOT_PICKAXE, EMPTY_SLOT_SWORD, EMPTY_SLOT_FISHING_ROD),
                List.of(EMPTY_SLOT_AMETHYST_SHARD),
                pProperties
        );
    }
}
