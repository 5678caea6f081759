/*
 * Decides whether a living entity counts as wearing a given accessory type by testing that type's
 * list of predicates, where any one passing is enough. The static block gives each Type an empty
 * list before the built-in checks are added, so register and isWearing always find an entry. The
 * built-in checks look only at armor equipment slots, for a specific item or an item tag.
 */
package net.telnedex.magmaticfireflies.items;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.function.Predicate;

import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModTags;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class AccessoriesUtil{

	public enum Type implements StringRepresentable
	{
		TARTARN("tartarn"),
		TARPARZ("tarparz"),
		ANY_NECKLACE("any_necklace"),
		FIREFLY_CHARM("magmatic_firefly_charm");

		/**
		 * Each constant is read and written by its serialized name, e.g. ANY_NECKLACE as
		 * "any_necklace".
		 */
		public static final Codec<Type> CODEC = StringRepresentable.fromEnum(Type::values);
		private final String serializedName;

		Type(String name){
			this.serializedName = name;
		}

		@Override
		public String getSerializedName() {
			return this.serializedName;
		}
	}

	private static final EnumMap<Type, List<Predicate<LivingEntity>>> IS_WEARING = new EnumMap<>(Type.class);

	static{
		// Every type needs a list before the first register call, because register adds to
		// IS_WEARING.get(type) with no null check.
		for(Type type : Type.values())
			IS_WEARING.put(type, new ArrayList<>(1));
		register(Type.TARTARN, entity -> isWearingItem(entity, stack -> stack.is(ModItems.TARTARN_NECKLACE.get())));
		register(Type.TARPARZ, entity -> isWearingItem(entity, stack -> stack.is(ModItems.TARPARZ_NECKLACE.get())));
		// FIREFLY_CHARM gets no predicate here, so isWearing returns false for it unless register
		// adds one.
		register(Type.ANY_NECKLACE, entity -> isWearingItem(entity, stack -> stack.is(ModTags.Items.FIREFLY_NECKLACES)));
	}

	private static boolean isWearingItem(LivingEntity livingEntity, Predicate<ItemStack> predicate){
		for(EquipmentSlot slot : EquipmentSlot.values()){
			// Only slots whose isArmor is true are tested, so items held in the hands never count.
			if(slot.isArmor() && predicate.test(livingEntity.getItemBySlot(slot))){
				return true;
			}
		}
		return false;
	}

	public static void register(Type type, Predicate<LivingEntity> predicate){
		IS_WEARING.get(type).add(predicate);
	}

	/**
	 * Returns on the first predicate that passes; a type with an empty list yields false.
	 */
	public static boolean isWearing(LivingEntity livingEntity, Type type){
		for(Predicate<LivingEntity> predicate : IS_WEARING.get(type)){
			if(predicate.test(livingEntity)){
				return true;
			}
		}
		return false;
	}

}
