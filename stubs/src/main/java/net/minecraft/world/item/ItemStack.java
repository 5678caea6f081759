// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item, a count, a damage value and components.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * Components hold only what was set on this stack, with no defaults from its item, and damage is a
 * field rather than a component; in Minecraft a stack's components lie over its item's defaults,
 * so get returns those defaults as well.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    // Encoded as a map of item id, count and damage (component types carry no codecs here, so components are not saved).
    @SuppressWarnings("unchecked")
    public static final Codec<ItemStack> CODEC = Codec.of(stack -> {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        map.put("count", stack.getCount());
        if (stack.damage != 0) map.put("damage", stack.damage);
        return map;
    }, data -> {
        Map<String, Object> map = (Map<String, Object>) data;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse((String) map.get("id"))), ((Number) map.get("count")).intValue());
        if (stack.isEmpty()) return EMPTY;
        if (map.get("damage") instanceof Number damage) stack.damage = damage.intValue();
        return stack;
    });
    private static final StreamCodec<FriendlyByteBuf, ItemStack> BUF_CODEC = ByteBufCodecs.fromCodec(CODEC);
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(BUF_CODEC::encode, BUF_CODEC::decode);

    @Nullable
    private final Item item;
    private int count;
    private int damage;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public int getMaxStackSize() {
        return getItem().getDefaultMaxStackSize();
    }

    public boolean is(Item item) {
        return getItem() == item;
    }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, @Nullable T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public ItemStack copy() {
        return copyWithCount(getCount());
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    // The same count, damage and components on another item.
    public ItemStack transmuteCopy(ItemLike newItem) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(newItem, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    public boolean isDamageableItem() {
        return getItem().getMaxDamage() > 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = Math.max(0, damage);
    }

    /**
     * The entity and slot are unused here: Minecraft skips players with infinite materials, lets
     * Unbreaking reduce the damage and sends a break event, and none of that happens in this stub.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem()) return;
        setDamageValue(damage + amount);
        if (damage >= getItem().getMaxDamage()) {
            shrink(1);
            damage = 0;
        }
    }

    public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) {
        hurtAndBreak(amount, entity, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /**
     * Always one point of damage here, with the target unused; Minecraft lets the item decide what
     * a hit does.
     */
    public void hurtEnemy(LivingEntity target, LivingEntity attacker) {
        hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
    }

    // Items carry no damage-type component here, so the default source is used.
    public DamageSource getDamageSource(LivingEntity attacker, Supplier<DamageSource> defaultSource) {
        return defaultSource.get();
    }

    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
        getItem().getAttributeModifiers().forEach(slot, consumer);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.is(b.getItem()) && a.damage == b.damage && a.components.equals(b.components);
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
    }
}
