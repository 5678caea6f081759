// Stand-in for Minecraft's net.minecraft.world.item.Item (the properties an item was built with; no use animations).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    private final String descriptionId;
    private final int maxStackSize;
    private final int maxDamage;
    @Nullable
    private final Item usingConvertsTo;
    @Nullable
    private final Consumable consumable;
    @Nullable
    private final Tool tool;
    private final ItemAttributeModifiers attributeModifiers;

    public Item(Properties properties) {
        ResourceKey<Item> id = properties.id;
        // Vanilla requires an id and turns slashes in its path into dots. Here a missing id gives
        // item.unregistered and slashes stay.
        this.descriptionId = id == null ? "item.unregistered" : "item." + id.identifier().getNamespace() + "." + id.identifier().getPath();
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.usingConvertsTo = properties.usingConvertsTo;
        this.consumable = properties.consumable;
        this.tool = properties.tool;
        this.attributeModifiers = properties.attributeModifiers;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public Holder.Reference<Item> builtInRegistryHolder() {
        return BuiltInRegistries.ITEM.getResourceKey(this).flatMap(BuiltInRegistries.ITEM::get).orElseThrow(() -> new IllegalStateException("Unregistered item " + this));
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public int getDefaultMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public ItemAttributeModifiers getAttributeModifiers() {
        return attributeModifiers;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /**
     * This always gives PASS. Vanilla starts eating a consumable item here and swaps equippable
     * ones into their slot.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // Consuming runs the consumable's effects, uses up one item and hands back what the item turns into, if anything.
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (consumable == null) return stack;
        consumable.onConsume(level, entity, stack);
        // The stack shrinks for creative players too, whose stack vanilla leaves whole.
        stack.shrink(1);
        // Vanilla also hands out the remainder while items are left, putting it into the
        // inventory. Here it comes only once the stack is empty.
        if (usingConvertsTo != null && stack.isEmpty()) return new ItemStack(usingConvertsTo);
        return stack;
    }

    public float getAttackDamageBonus(Entity target, float damage, DamageSource damageSource) {
        return 0.0F;
    }

    /**
     * The stack argument is ignored, while vanilla reads the tool component from the stack itself.
     */
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return tool != null && tool.isCorrectForDrops(state);
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return tool != null ? tool.getMiningSpeed(state) : 1.0F;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {
    }

    @Override
    public String toString() {
        return descriptionId;
    }

    public interface TooltipContext {
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private Item usingConvertsTo;
        private Consumable consumable;
        private Tool tool;
        private ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;
        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return stacksTo(1);
        }

        // Not rebuilt, so these properties have nothing to act on.
        public Properties enchantable(int enchantmentValue) {
            return this;
        }

        public Properties fireResistant() {
            return this;
        }

        public Properties rarity(Rarity rarity) {
            return this;
        }

        public Properties craftRemainder(Item item) {
            return this;
        }

        public Properties equippable(EquipmentSlot slot) {
            return this;
        }

        public Properties usingConvertsTo(Item item) {
            this.usingConvertsTo = item;
            return this;
        }

        // Hunger is not rebuilt: eating runs the consumable only.
        public Properties food(FoodProperties food, Consumable consumable) {
            this.consumable = consumable;
            return this;
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            this.attributeModifiers = modifiers;
            return this;
        }

        public Properties spawnEgg(EntityType<?> type) {
            return this;
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            // Vanilla also makes armor equippable, enchantable and repairable. Only durability and
            // attributes are set here.
            return durability(type.getDurability(material.durability())).attributes(material.createAttributes(type));
        }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            // The tool gets no mineable tag. Vanilla's sword tool cuts cobwebs quickly, and
            // vanilla adds a weapon component.
            return tool(material, null, attackDamage, attackSpeed);
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_PICKAXE, attackDamage, attackSpeed);
        }

        // A tool mines its tag at the material's speed, drops what the material may break, and hits harder.
        Properties tool(ToolMaterial material, @Nullable TagKey<Block> mineable, float attackDamage, float attackSpeed) {
            this.tool = new Tool(mineable, material.incorrectBlocksForDrops(), material.speed());
            // Vanilla also takes enchantability and repair items from the material.
            return durability(material.durability()).attributes(ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build());
        }
    }
}
