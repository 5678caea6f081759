// Stand-in for Minecraft's net.minecraft.world.item.Items (the vanilla items the mod and host use, registered in BuiltInRegistries.ITEM).
package net.minecraft.world.item;

import java.util.function.Function;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

/**
 * The golden apple here grants Fire Resistance for 100 ticks, where Minecraft's gives Regeneration
 * II and Absorption, and the chorus fruit carries no consume effect, where Minecraft's teleports
 * the eater.
 */
public class Items {
    public static final Item AIR = register("air", Item::new);
    public static final Item BLAZE_POWDER = register("blaze_powder", Item::new);
    public static final Item BLAZE_ROD = register("blaze_rod", p -> new Item(p.fireResistant()));
    public static final Item BUCKET = register("bucket", p -> new BucketItem(Fluids.EMPTY, p.stacksTo(16)));
    public static final Item WATER_BUCKET = register("water_bucket", p -> new BucketItem(Fluids.WATER, p.stacksTo(1).craftRemainder(BUCKET)));
    public static final Item CHORUS_FRUIT = register("chorus_fruit", p -> new Item(p.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).alwaysEdible().build(), Consumable.builder().build())));
    public static final Item GOLDEN_APPLE = register("golden_apple", p -> new Item(p.rarity(Rarity.RARE).food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).alwaysEdible().build(),
            Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 100), 1.0F)).build())));
    public static final Item COPPER_INGOT = register("copper_ingot", Item::new);
    public static final Item CRIMSON_FUNGUS = registerBlock(Blocks.CRIMSON_FUNGUS, "crimson_fungus");
    public static final Item WARPED_FUNGUS = registerBlock(Blocks.WARPED_FUNGUS, "warped_fungus");
    public static final Item ENDER_PEARL = register("ender_pearl", p -> new Item(p.stacksTo(16)));
    public static final Item FISHING_ROD = register("fishing_rod", p -> new FishingRodItem(p.durability(64).enchantable(1)));
    public static final Item WARPED_FUNGUS_ON_A_STICK = register("warped_fungus_on_a_stick", p -> new Item(p.durability(100)));
    public static final Item GLASS = register("glass", Item::new);
    public static final Item GLASS_BOTTLE = register("glass_bottle", Item::new);
    public static final Item GOLD_NUGGET = register("gold_nugget", Item::new);
    public static final Item IRON_CHAIN = register("iron_chain", Item::new);
    public static final Item POTION = register("potion", p -> new Item(p.stacksTo(1).usingConvertsTo(GLASS_BOTTLE).food(new FoodProperties.Builder().alwaysEdible().build(), Consumable.builder().build())));
    public static final Item SHEARS = register("shears", p -> new Item(p.durability(238)));
    public static final Item SPYGLASS = register("spyglass", p -> new Item(p.stacksTo(1)));
    public static final Item STICK = register("stick", Item::new);
    public static final Item WITHER_ROSE = register("wither_rose", Item::new);

    private static Item registerBlock(Block block, String name) {
        return register(name, p -> new BlockItem(block, p));
    }

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        Item item = factory.apply(new Item.Properties().setId(key));
        BuiltInRegistries.ITEM.register(key, item);
        return item;
    }
}
