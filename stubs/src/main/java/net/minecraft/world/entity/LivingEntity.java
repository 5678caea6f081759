// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (health, attributes, effects, equipment).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type).createInstances();
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.ARMOR).add(Attributes.MOVEMENT_SPEED).add(Attributes.SCALE);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putFloat("Health", health);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        health = input.getFloatOr("Health", getMaxHealth());
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getAttribute(attribute);
        return instance != null ? instance.getValue() : attribute.value().getDefaultValue();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.clamp(health, 0, getMaxHealth());
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    public boolean isBaby() {
        return false;
    }

    public float getScale() {
        return (float) getAttributeValue(Attributes.SCALE);
    }

    @Override
    public float getBbWidth() {
        return super.getBbWidth() * getScale();
    }

    @Override
    public float getBbHeight() {
        return super.getBbHeight() * getScale();
    }

    @Override
    public boolean isInvisible() {
        return super.isInvisible() || hasEffect(MobEffects.INVISIBILITY);
    }

    /**
     * Unlike Minecraft, spectators and climbing entities are not excluded.
     */
    public boolean isPushable() {
        return isAlive();
    }

    protected void doPush(Entity entity) {
    }

    // Damage lowers health (burning damage spares the fire-immune), a player's hit is a criterion; at 0 the entity dies.
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isRemoved() || dead || isDeadOrDying()) return false;
        if (fireImmune() && source.type().effects() == DamageEffects.BURNING) return false;
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        // The full amount is taken, unlike Minecraft: no armor, resistance or hurt-invulnerability
        // window, so two hits in one tick both land.
        setHealth(health - amount);
        if (source.getEntity() instanceof ServerPlayer player) CriteriaTriggers.PLAYER_HURT_ENTITY.trigger(player, this, source, amount, amount, false);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        dead = true;
        if (level() instanceof ServerLevel serverLevel) {
            triggerOnDeathMobEffects(serverLevel, RemovalReason.KILLED);
            dropFromLootTable(serverLevel, source);
        }
        // Unlike Minecraft, which plays a death animation before removal, this stub removes the
        // entity at once.
        remove(RemovalReason.KILLED);
    }

    // Rolls the type's "entities/<id>" loot table (global loot modifiers included) and drops what it gives.
    protected void dropFromLootTable(ServerLevel level, DamageSource source) {
        ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, BuiltInRegistries.ENTITY_TYPE.getKey(getType()).withPrefix("entities/"));
        // Unlike Minecraft, no last-damage player is passed, so loot conditions needing a player
        // kill fail here.
        LootParams params = new LootParams.Builder(level).withParameter(LootContextParams.THIS_ENTITY, this).withParameter(LootContextParams.ORIGIN, position())
                .withParameter(LootContextParams.DAMAGE_SOURCE, source).withOptionalParameter(LootContextParams.ATTACKING_ENTITY, source.getEntity())
                .create(LootContextParamSets.ENTITY);
        level.getServer().reloadableRegistries().getLootTable(key).getRandomItems(params).forEach(stack -> spawnAtLocation(level, stack));
    }

    protected void triggerOnDeathMobEffects(ServerLevel level, RemovalReason reason) {
        // Unlike Minecraft, effects get no on-removal callback before they are cleared.
        activeEffects.clear();
    }

    @Override
    public boolean causeFallDamage(double distance, float damageMultiplier, DamageSource source) {
        // The safe distance is a fixed 3, where Minecraft reads it from an attribute; for example
        // 5.5 blocks at multiplier 1 gives ceil(2.5) = 3.
        int damage = (int) Math.ceil((distance - 3.0) * damageMultiplier);
        return damage > 0 && level() instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, damage);
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        // Unlike Minecraft, which gives the generic hurt sound, this stub gives null; the death
        // sound below likewise.
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier() || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        activeEffects.put(effect.getEffect(), new MobEffectInstance(effect));
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    // Equipping swaps the attribute modifiers of the old stack for those of the new one.
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = equipment.put(slot, stack);
        if (old != null) old.forEachModifier(slot, (attribute, modifier) -> {
            AttributeInstance instance = getAttribute(attribute);
            if (instance != null) instance.removeModifier(modifier.id());
        });
        stack.forEachModifier(slot, (attribute, modifier) -> {
            AttributeInstance instance = getAttribute(attribute);
            if (instance != null) instance.addTransientModifier(modifier);
        });
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getWeaponItem() {
        return getMainHandItem();
    }

    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    public ItemStack getItemHeldByArm(HumanoidArm arm) {
        return arm == getMainArm() ? getMainHandItem() : getOffhandItem();
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(LivingEntity attacker) {
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = tickCount;
    }

    public LivingEntity getLastHurtMob() {
        return lastHurtMob;
    }

    public int getLastHurtMobTimestamp() {
        return lastHurtMobTimestamp;
    }

    public void setLastHurtMob(Entity target) {
        if (target instanceof LivingEntity living) {
            this.lastHurtMob = living;
            this.lastHurtMobTimestamp = tickCount;
        }
    }

    public float getKnockback(Entity target, DamageSource source) {
        return (float) getAttributeValue(Attributes.ATTACK_KNOCKBACK);
    }

    // Pushes the target away from this entity, on top of the motion it had before the hit.
    public void causeExtraKnockback(Entity target, float strength, Vec3 oldMovement) {
        if (strength > 0) {
            // Unlike Minecraft, which pushes along the attacker's facing and slows the attacker,
            // this stub pushes along the horizontal line between them; two entities at one spot
            // get only the 0.1 lift.
            Vec3 away = target.position().subtract(position()).multiply(1, 0, 1);
            Vec3 push = away.lengthSqr() > 0 ? away.normalize().scale(strength * 0.5) : Vec3.ZERO;
            target.setDeltaMovement(oldMovement.add(push.x, 0.1, push.z));
        }
    }

    public void postPiercingAttack() {
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (!level().isClientSide()) {
            activeEffects.values().removeIf(effect -> !effect.tick());
        }
        // Unlike Minecraft, a dead attacker is not cleared early.
        if (lastHurtByMob != null && tickCount - lastHurtByMobTimestamp > 100) {
            lastHurtByMob = null;
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved()) aiStep();
    }

    // Runs the server AI, then applies and damps the entity's own motion.
    public void aiStep() {
        if (level() instanceof ServerLevel) serverAiStep();
        Vec3 motion = getDeltaMovement();
        // There is no gravity or ground friction as in Minecraft: motion on every axis shrinks by
        // 0.91 a tick, so 1.0 becomes 0.91, then about 0.828.
        if (motion.lengthSqr() > 1.0E-7) {
            move(MoverType.SELF, motion);
            setDeltaMovement(motion.scale(0.91));
        }
    }

    protected void serverAiStep() {
    }
}
