/*
 * Item that adds a fixed bonus to attacks on blazes and shows that bonus in its tooltip. The bonus
 * text is formatted once in the constructor and reused.
 */
package net.telnedex.magmaticfireflies.items;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class TarparzSwordItem extends Item {
	
	/**
	 * US symbols keep the decimal separator a dot whatever the default locale is.
	 */
	private static final DecimalFormatSymbols US_SYMBOLS = new DecimalFormatSymbols(Locale.US);
	/**
	 * Drops trailing zeros and keeps at most two decimals, e.g. 2.5f shows as 2.5 and 3.0f as 3.
	 */
	private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##", US_SYMBOLS);

	public static final String TOOLTIP_DESCRIPTION = "item.magmatic_fireflies.tarparz_sword.tooltip";
	private final float blazeBonusDamage;
	/**
	 * Kept so the tooltip shows the same text each time without formatting the number again.
	 */
	private final String blazeBonusDamageFormatted;
	
	public TarparzSwordItem(float blazeBonusDamage, Properties pProperties) {
		super(pProperties);
		this.blazeBonusDamage = blazeBonusDamage;
		this.blazeBonusDamageFormatted = DECIMAL_FORMAT.format(blazeBonusDamage);
	}
	
	@Override
	public float getAttackDamageBonus(Entity target, float damage, DamageSource damageSource){
		// Blaze targets get the stored bonus on top of the base damage; every other target gets 0.
		return target instanceof Blaze ? this.blazeBonusDamage : 0;
	}
	
	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag){
		// The formatted bonus is the translation argument, so the language entry needs a
		// placeholder for it.
		tooltipAdder.accept(Component.translatable(TOOLTIP_DESCRIPTION, blazeBonusDamageFormatted).withStyle(ChatFormatting.BLUE));
	}
}
