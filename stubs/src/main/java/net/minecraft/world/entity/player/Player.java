// Stand-in for Minecraft's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private boolean creative;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED);
    }

    @Override
    public void tick() {
        super.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    // A melee hit: the attack damage attribute plus the main-hand item's bonus against the target; a hit is remembered.
    public void attack(Entity target) {
        if (!(level() instanceof ServerLevel level)) return;
        DamageSource source = damageSources().source(DamageTypes.PLAYER_ATTACK, this);
        // Vanilla scales this by attack cooldown and adds crits, knockback and sweeps.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        if (target.hurtServer(level, source, damage + getMainHandItem().getItem().getAttackDamageBonus(target, damage, source))) setLastHurtMob(target);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        // includeThrowerName is ignored. Vanilla also sets a pickup delay.
        ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        entity.setDeltaMovement(getLookAngle().scale(0.3));
        level().addFreshEntity(entity);
        return entity;
    }

    /**
     * Nothing sets the field, so this stays false, whereas vanilla reads the game mode.
     */
    public boolean isCreative() {
        return creative;
    }
}
