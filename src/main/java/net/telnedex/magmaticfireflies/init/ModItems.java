/*
 * Registers the mod's items through the platform layer, each as an ItemLikeSupplier built from a
 * name and a factory that receives item properties. Tools are configured with the sword and
 * pickaxe property helpers or with the shovel, axe and hoe constructors using ModTiers. Armour
 * uses humanoidArmor plus attributes from ModArmorMaterials.createWithHeat. Several factories call
 * get() on ModBlocks and ModEntityTypes suppliers, so those must be resolvable whenever these
 * factories run. init() is empty, and calling it loads the class so that every static registration
 * executes.
 */
package net.telnedex.magmaticfireflies.init;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.items.TarparzFishingRod;
import net.telnedex.magmaticfireflies.items.TarparzPickaxeItem;
import net.telnedex.magmaticfireflies.items.TarparzSmithingTemplateItem;
import net.telnedex.magmaticfireflies.items.TarparzSwordItem;
import net.telnedex.magmaticfireflies.platform.ItemLikeSupplier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.equipment.ArmorType;

public final class ModItems {

	public static final ItemLikeSupplier<Item> PALISTROM_RING = MagmaticFireflies.PLATFORM.registerItem("palistrom_ring", Item::new);
	/**
	 * The rod is fire resistant, has 126 durability and an enchantability of 1.
	 */
	public static final ItemLikeSupplier<TarparzFishingRod> TARPARZ_FISHING_ROD = MagmaticFireflies.PLATFORM.registerItem("tarparz_fishing_rod", p -> new TarparzFishingRod(p.fireResistant().durability(126).enchantable(1)));
	/**
	 * Adds 3 to the tier's attack damage and sets the attack speed modifier to -2.3. Against the
	 * player's base speed of 4, that gives 1.7 attacks per second.
	 */
	public static final ItemLikeSupplier<Item> PALISTROM_SWORD = MagmaticFireflies.PLATFORM.registerItem("palistrom_sword", p -> new Item(p.sword(ModTiers.PALISTROM, 3, -2.3f)));
	/**
	 * Uses the same tier numbers as the Palistrom sword with the TARPARZ tier, and also passes 4
	 * into its own class. Unlike the Tartarn set, it is not fire resistant.
	 */
	public static final ItemLikeSupplier<Item> TARPARZ_SWORD = MagmaticFireflies.PLATFORM.registerItem("tarparz_sword", p -> new TarparzSwordItem(4, p.sword(ModTiers.TARPARZ, 3, -2.3f)));
	/**
	 * A pickaxe gets +1 damage and a -2.7 speed modifier, which gives 1.3 attacks per second from
	 * a base of 4.
	 */
	public static final ItemLikeSupplier<Item> PALISTROM_PICKAXE = MagmaticFireflies.PLATFORM.registerItem("palistrom_pickaxe", p -> new Item(p.pickaxe(ModTiers.PALISTROM, 1,-2.7f)));
	public static final ItemLikeSupplier<Item> TARPARZ_PICKAXE = MagmaticFireflies.PLATFORM.registerItem("tarparz_pickaxe", p -> new TarparzPickaxeItem(p.pickaxe(ModTiers.TARPARZ, 1,-2.7f)));
	/**
	 * The shovel, axe and hoe take the tier, damage, speed and properties through constructors
	 * instead of property helpers. Their speed modifiers of -2.9, -3.1 and -1.9 give 1.1, 0.9 and
	 * 2.1 attacks per second.
	 */
	public static final ItemLikeSupplier<Item> PALISTROM_SHOVEL = MagmaticFireflies.PLATFORM.registerItem("palistrom_shovel", p -> new ShovelItem(ModTiers.PALISTROM, 1.5f, -2.9f, p));
	public static final ItemLikeSupplier<Item> PALISTROM_AXE = MagmaticFireflies.PLATFORM.registerItem("palistrom_axe", p -> new AxeItem(ModTiers.PALISTROM, 7, -3.1f, p));
	public static final ItemLikeSupplier<Item> PALISTROM_HOE = MagmaticFireflies.PLATFORM.registerItem("palistrom_hoe", p -> new HoeItem(ModTiers.PALISTROM, -1, -1.9f, p));

	/**
	 * Stacks to one without durability, whereas the purple ring below gets 100 durability, which
	 * in turn limits its stack size to one.
	 */
	public static final ItemLikeSupplier<Item> GOLDEN_MUSHROOM_RING = MagmaticFireflies.PLATFORM.registerItem("golden_mushroom_ring", p -> new Item(p.stacksTo(1)));
	public static final ItemLikeSupplier<Item> PURPLE_MUSHROOM_RING = MagmaticFireflies.PLATFORM.registerItem("purple_mushroom_ring", p -> new Item(p.durability(100)));

	/**
	 * Both necklaces equip into the chest slot, so they occupy the same slot as a chestplate.
	 */
	public static final ItemLikeSupplier<Item> TARPARZ_NECKLACE = MagmaticFireflies.PLATFORM.registerItem("tarparz_necklace", p -> new Item(p.stacksTo(1).equippable(EquipmentSlot.CHEST)));
	public static final ItemLikeSupplier<Item> TARTARN_NECKLACE = MagmaticFireflies.PLATFORM.registerItem("tartarn_necklace", p -> new Item(p.stacksTo(1).rarity(Rarity.UNCOMMON).equippable(EquipmentSlot.CHEST)));

	public static final ItemLikeSupplier<Item> TARPARZ_SHARD = MagmaticFireflies.PLATFORM.registerItem("tarparz_shard", Item::new);
	public static final ItemLikeSupplier<Item> TARTARN_CHUNKS = MagmaticFireflies.PLATFORM.registerItem("tartarn_chunks", p -> new Item(p.fireResistant()));
	public static final ItemLikeSupplier<Item> TARTARN_NUGGET = MagmaticFireflies.PLATFORM.registerItem("tartarn_nugget", p -> new Item(p.fireResistant()));
	public static final ItemLikeSupplier<Item> TARTARN_INGOT = MagmaticFireflies.PLATFORM.registerItem("tartarn_ingot", p -> new Item(p.fireResistant()));

	/**
	 * humanoidArmor sets the armour material, and the following attributes call replaces the
	 * attribute modifier component with createWithHeat's result. Each Tartarn piece passes the
	 * name "tartarn" and a heat value of 1.5.
	 */
	public static final ItemLikeSupplier<Item> TARTARN_HELMET = MagmaticFireflies.PLATFORM.registerItem("tartarn_helmet", p -> new Item(p.fireResistant().humanoidArmor(ModArmorMaterials.TARTARN, ArmorType.HELMET)
			.attributes(ModArmorMaterials.createWithHeat(ModArmorMaterials.TARTARN, ArmorType.HELMET,"tartarn",1.5))));
	public static final ItemLikeSupplier<Item> TARTARN_CHESTPLATE = MagmaticFireflies.PLATFORM.registerItem("tartarn_chestplate", p -> new Item(p.fireResistant().humanoidArmor(ModArmorMaterials.TARTARN, ArmorType.CHESTPLATE)
			.attributes(ModArmorMaterials.createWithHeat(ModArmorMaterials.TARTARN, ArmorType.CHESTPLATE,"tartarn",1.5))));
	/**
	 * The only piece using UPGRADED_TARTARN, with the name "tarparz" and a heat value of 3, twice
	 * that of the Tartarn pieces.
	 */
	public static final ItemLikeSupplier<Item> TARPARZ_CHESTPLATE = MagmaticFireflies.PLATFORM.registerItem("tarparz_chestplate", p -> new Item(p.fireResistant().humanoidArmor(ModArmorMaterials.UPGRADED_TARTARN, ArmorType.CHESTPLATE)
			.attributes(ModArmorMaterials.createWithHeat(ModArmorMaterials.UPGRADED_TARTARN, ArmorType.CHESTPLATE,"tarparz",3))));
	public static final ItemLikeSupplier<Item> TARTARN_LEGGINGS = MagmaticFireflies.PLATFORM.registerItem("tartarn_leggings", p -> new Item(p.fireResistant().humanoidArmor(ModArmorMaterials.TARTARN, ArmorType.LEGGINGS)
			.attributes(ModArmorMaterials.createWithHeat(ModArmorMaterials.TARTARN, ArmorType.LEGGINGS,"tartarn",1.5))));
	public static final ItemLikeSupplier<Item> TARTARN_BOOTS = MagmaticFireflies.PLATFORM.registerItem("tartarn_boots", p -> new Item(p.fireResistant().humanoidArmor(ModArmorMaterials.TARTARN, ArmorType.BOOTS)
			.attributes(ModArmorMaterials.createWithHeat(ModArmorMaterials.TARTARN, ArmorType.BOOTS,"tartarn",1.5))));

	/**
	 * Repeats the Palistrom tool numbers with the TARTARN tier and adds fire resistance to each
	 * tool.
	 */
	public static final ItemLikeSupplier<Item> TARTARN_SWORD = MagmaticFireflies.PLATFORM.registerItem("tartarn_sword", p -> new Item(p.fireResistant().sword(ModTiers.TARTARN, 3, -2.3f)));
	public static final ItemLikeSupplier<Item> TARTARN_PICKAXE = MagmaticFireflies.PLATFORM.registerItem("tartarn_pickaxe", p -> new Item(p.fireResistant().pickaxe(ModTiers.TARTARN, 1,-2.7f)));
	public static final ItemLikeSupplier<Item> TARTARN_SHOVEL = MagmaticFireflies.PLATFORM.registerItem("tartarn_shovel", p -> new ShovelItem(ModTiers.TARTARN, 1.5f, -2.9f,p.fireResistant()));
	public static final ItemLikeSupplier<Item> TARTARN_AXE = MagmaticFireflies.PLATFORM.registerItem("tartarn_axe", p -> new AxeItem(ModTiers.TARTARN, 7, -3.1f,p.fireResistant()));
	public static final ItemLikeSupplier<Item> TARTARN_HOE = MagmaticFireflies.PLATFORM.registerItem("tartarn_hoe", p -> new HoeItem(ModTiers.TARTARN, -1, -1.9f,p.fireResistant()));

	/**
	 * The pearls are plain items with default properties.
	 */
	public static final ItemLikeSupplier<Item> TARPARZ_PEARL = MagmaticFireflies.PLATFORM.registerItem("tarparz_pearl", Item::new);
	public static final ItemLikeSupplier<Item> TARTARN_PEARL = MagmaticFireflies.PLATFORM.registerItem("tartarn_pearl", Item::new);
	public static final ItemLikeSupplier<Item> ASHY_PEARL = MagmaticFireflies.PLATFORM.registerItem("ashy_pearl", Item::new);

	/**
	 * Calls get() on the standing and wall sign blocks inside the factory, so both blocks must
	 * already be registered. Signs stack to 16.
	 */
	public static final ItemLikeSupplier<Item> PALISTROM_SIGN = MagmaticFireflies.PLATFORM.registerItem("palistrom_sign", p ->
			new SignItem(ModBlocks.PALISTROM_STANDING_SIGN.get(), ModBlocks.PALISTROM_WALL_SIGN.get(), p.stacksTo(16).fireResistant()));
	public static final ItemLikeSupplier<Item> HANGING_PALISTROM_SIGN = MagmaticFireflies.PLATFORM.registerItem("palistrom_hanging_sign", p ->
			new HangingSignItem(ModBlocks.PALISTROM_HANGING_SIGN.get(), ModBlocks.PALISTROM_WALL_HANGING_SIGN.get(), p.stacksTo(16).fireResistant()));

	public static final ItemLikeSupplier<Item> RADIANT_BERRIES = MagmaticFireflies.PLATFORM.registerItem("radiant_berries", p ->
			new BlockItem(ModBlocks.MAUVEINE_ROOTS.get(), p.fireResistant().food(new FoodProperties.Builder()
					.nutrition(2).saturationModifier(0.1f).alwaysEdible().build(), Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.GLOWING, 20, 0), 0.2f)).build())));

	public static final ItemLikeSupplier<Item> FOSSILIZED_MAGMATIC_FIREFLY = MagmaticFireflies.PLATFORM.registerItem("fossilized_magmatic_firefly", p -> new Item(p.stacksTo(1).rarity(Rarity.UNCOMMON).fireResistant()));

	/**
	 * Resolves the firefly entity type when the factory runs, so that type must be registered
	 * first.
	 */
	public static final ItemLikeSupplier<Item> MAGMATIC_FIREFLY_SPAWN_EGG = MagmaticFireflies.PLATFORM.registerItem("magmatic_firefly_spawn_egg", p -> new SpawnEggItem(p.spawnEgg(ModEntityTypes.MAGMATIC_FIREFLY.get())));
	/**
	 * Builds the template through the class's own of factory, which receives the properties.
	 */
	public static final ItemLikeSupplier<Item> TARPARZ_SMITHING_TEMPLATE = MagmaticFireflies.PLATFORM.registerItem("tarparz_smithing_template", TarparzSmithingTemplateItem::of);

	public static void init() {}

}
