/*
 * Defines a flying, fire-immune breedable mob whose colour, powered flag and variant are synced to
 * clients and saved with the entity. Players feed it items matched to its variant, and the recipe
 * acts on the mob through a narrow Access adapter. That adapter can recolour, heal, power, grow or
 * begin fossilizing the firefly. While fossilizing, the server counts ticks down, sinks the mob
 * and sends progress to tracking players every fourth tick, then swaps the mob for a fossil item.
 * Clients use that progress to slow the wing animation. A powered firefly explodes when it dies or
 * when explodeFirefly is called.
 */
package net.telnedex.magmaticfireflies.entities.common.magmaticfirefly;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.entities.common.RedLightningBoltEntity;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFood;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFoodRecipe;
import net.telnedex.magmaticfireflies.entities.goals.FireflyAttackGoal;
import net.telnedex.magmaticfireflies.entities.goals.FireflyEnterShellGoal;
import net.telnedex.magmaticfireflies.entities.goals.FireflyFindShellGoal;
import net.telnedex.magmaticfireflies.entities.goals.FireflyGoToShellGoal;
import net.telnedex.magmaticfireflies.entities.goals.FollowNecklaceGoal;
import net.telnedex.magmaticfireflies.entities.goals.NecklaceWeareHurtTargetGoal;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.telnedex.magmaticfireflies.init.ModDamageTypes;
import net.telnedex.magmaticfireflies.init.ModEntitySerializers;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.networking.MagmaticFireflyFossilisationPayload;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Uses no gravity and never takes fall damage, so it stays airborne until fossilization drags it
 * down.
 */
public class MagmaticFireflyEntity extends Animal implements FlyingAnimal {
    /**
     * Colour is stored apart from the variant, so food can tint a firefly without changing its
     * variant.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.defineId(MagmaticFireflyEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> IS_POWERED = SynchedEntityData.defineId(MagmaticFireflyEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<MagmaticFireflyVariant> VARIANT = SynchedEntityData.defineId(MagmaticFireflyEntity.class, ModEntitySerializers.MAGMATIC_FIREFLY_VARIANT);

    public static final String COLOR_TAG = "Color";
    public static final String IS_POWERED_TAG = "powered";
    public static final String EXPLOSION_RADIUS_TAG = "ExplosionRadius";
    public static final String TIME_BEFORE_NEXT_SHELL_TAG = "TimeBeforeNextShell";
    public static final String FOSSILIZATION_TICKS_TAG = "FossilizationTicks";
    public static final String MAX_FOSSILIZATION_TICKS_TAG = "MaxFossilizationTicks";
    public static final String SIZE_TAG = "PowerIncrease";
    public static final String VARIANT_TAG = "MagmaticFireflyVariant";
    private static final int MIN_SIZE = 0;
    private static final int MAX_SIZE = 20;
    private static final float SCALE_INCREASE = 0.1f;

    public static final float DEFAULT_EXPLOSION_RADIUS = 1;
    private static final float FLAP_SPEED = 0.9424779F;
    /**
     * Client-only animation angle that grows each tick by the current flap speed.
     */
    private float wingPhase = 0;
    private float explosionRadius = DEFAULT_EXPLOSION_RADIUS;
    private int timeBeforeNextShell = 0;
    /**
     * A value of -1 means the firefly is not fossilizing; 0 makes tick() turn it into a fossil; a
     * positive value is the number of ticks left.
     */
    private int fossilizationTicks = -1;
    /**
     * Total length of the current fossilization, used as the denominator for progress; -1 when not
     * fossilizing.
     */
    private int maxFossilizationDuration = -1;
    @Nullable
    public LivingEntity lastNecklaceWearer;

    /**
     * Built once from the level's damage-type registry; getOrThrow makes construction fail if that
     * damage type is not registered.
     */
    private final DamageSource suicideDamageSource;
    private final MagmaticFireflyAccess access;
    /**
     * Growth steps from 0 to 20; each step adds fixed amounts to scale, health, armor and attack
     * through attribute modifiers.
     */
    private int size = MIN_SIZE;

    public MagmaticFireflyEntity(EntityType<? extends MagmaticFireflyEntity> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
        // Turn rate of 20 with hovering enabled, so the mob can hold still in mid-air instead of
        // sinking.
        this.moveControl = new FlyingMoveControl(this, 20, true);
        this.suicideDamageSource = new DamageSource(level.registryAccess().getOrThrow(ModDamageTypes.FIREFLY_SUICIDE), this);
        this.access = new Access(this);
    }

    @Override
    protected void registerGoals() {
        // One instance is shared by the enter, find and go-to goals, so what the finder picks is
        // the shell the other two act on.
        FireflyGoToShellGoal toShellGoal = new FireflyGoToShellGoal(this);
        // Lower numbers win when goals compete for the same controls, so attacking beats every
        // other behaviour and random flight only runs when nothing else does.
        this.goalSelector.addGoal(0, new FireflyAttackGoal(this, 1.2, false));
        this.goalSelector.addGoal(1, new FireflyEnterShellGoal(this, toShellGoal));
        this.goalSelector.addGoal(1, new PanicGoal(this, 2));
        this.goalSelector.addGoal(2, new BreedGoal(this, 1));
        this.goalSelector.addGoal(2, new FollowParentGoal(this, 1));
        this.goalSelector.addGoal(3, new TemptGoal(this, 1, this::isFood, false));
        this.goalSelector.addGoal(4, new FollowNecklaceGoal(this, 1.1, false, 2.5));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomFlyingGoal(this, 1));
        this.goalSelector.addGoal(6, new FireflyFindShellGoal(this, toShellGoal));
        this.goalSelector.addGoal(7, toShellGoal);

        this.targetSelector.addGoal(0, new NecklaceWeareHurtTargetGoal(this, true));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this, MagmaticFireflyEntity.class));
    }

    public void aiStep() {
        super.aiStep();

        // Cooldown before the firefly looks for a shell again; wantsToFindShell stays false until
        // it reaches 0.
        if (this.timeBeforeNextShell > 0) {
            this.timeBeforeNextShell--;
        }
    }

    public static AttributeSupplier createAttributes(){
        // These are base values; setSize adds its modifiers on top, so a size-5 firefly has 4 + 10
        // = 14 max health.
        return Animal.createAnimalAttributes()
                .add(Attributes.MAX_HEALTH, 4.0D)
                .add(Attributes.ARMOR, 0.0D)
                .add(Attributes.ATTACK_DAMAGE, 0.5)
                .add(Attributes.ATTACK_SPEED, 0.5)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FLYING_SPEED, 0.6).build();
    }

    public static boolean checkFireflySpawnRules(EntityType<? extends MagmaticFireflyEntity> entityType, LevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        // Spawning needs at least 10 blocks of room above the world floor and below the ceiling,
        // e.g. with a floor of -64 the spawn Y must be -54 or higher.
        boolean notTooDeep = level.getMinY() + 10 <= pos.getY();
        boolean notTooHigh = level.getMaxY() - 10 >= pos.getY();
        if(notTooDeep && notTooHigh){
            BlockPos.MutableBlockPos mutableBlockPos = pos.mutable();
            // Walks down through air to the first non-air block, which then must hold no fluid, so
            // fireflies do not spawn above lava or water.
            do {
                mutableBlockPos.move(Direction.DOWN);
            } while (level.getBlockState(mutableBlockPos).isAir());

            return level.getFluidState(mutableBlockPos).isEmpty();
        }
        return false;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults match the NORMAL variant, so a firefly made without finalizeSpawn, such as a
        // baby whose other parent is not a firefly, stays NORMAL.
        builder.define(COLOR, MagmaticFireflyVariants.NORMAL.get().getColor());
        builder.define(IS_POWERED, false);
        builder.define(VARIANT, MagmaticFireflyVariants.NORMAL.get());
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Colour and variant are always written; the other values are written only when they
        // differ from their defaults, and reading falls back to those same defaults.
        output.putInt(COLOR_TAG, this.getColor());
        if (this.isPowered()) {
            output.putBoolean(IS_POWERED_TAG, true);
        }
        if (this.explosionRadius != DEFAULT_EXPLOSION_RADIUS) {
            output.putFloat(EXPLOSION_RADIUS_TAG, this.explosionRadius);
        }
        if (this.timeBeforeNextShell != 0) {
            output.putInt(TIME_BEFORE_NEXT_SHELL_TAG, this.timeBeforeNextShell);
        }
        if (fossilizationTicks >= 0) {
            output.putInt(FOSSILIZATION_TICKS_TAG, fossilizationTicks);
        }
        if (maxFossilizationDuration >= 0) {
            output.putInt(MAX_FOSSILIZATION_TICKS_TAG, maxFossilizationDuration);
        }
        if (maxFossilizationDuration < fossilizationTicks) {
            //This should probably never be the case
            maxFossilizationDuration = fossilizationTicks;
        }
        if (size != 0) {
            output.putInt(SIZE_TAG, size);
        }
        output.store(VARIANT_TAG, MagmaticFireflyVariant.CODEC, this.getVariant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Order matters: setVariant also resets the colour, so the saved colour is applied last to
        // keep any tint from food.
        this.setPowered(input.getBooleanOr(IS_POWERED_TAG, false));
        this.explosionRadius = input.getFloatOr(EXPLOSION_RADIUS_TAG, DEFAULT_EXPLOSION_RADIUS);
        input.getInt(TIME_BEFORE_NEXT_SHELL_TAG).ifPresent(time -> this.timeBeforeNextShell = time);
        input.getInt(FOSSILIZATION_TICKS_TAG).ifPresent(ticks -> this.fossilizationTicks = ticks);
        // Zero or negative durations load as -1, so the progress division later never divides by
        // zero for a loaded value.
        input.getInt(MAX_FOSSILIZATION_TICKS_TAG).ifPresent(duration -> this.maxFossilizationDuration = duration <= 0 ? -1 : duration);
        // setSize does nothing on the client and clamps the value into 0..20 on the server.
        input.getInt(SIZE_TAG).ifPresent(this::setSize);
        input.read(VARIANT_TAG, MagmaticFireflyVariant.CODEC).ifPresent(this::setVariant);
        input.getInt(COLOR_TAG).ifPresent(this::setColor);
    }

    /**
     * Only foods for this variant that also cause love count, so the tempt goal ignores foods that
     * only apply effects.
     */
    public boolean isFood(ItemStack itemStack) {
        MagmaticFireflyFoodRecipe food = MagmaticFireflyFood.getFood(itemStack);
        if (food != null) {
            return food.isForVariant(this.getVariant()) && food.causesLove();
        }
        return false;

    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemInHand = player.getItemInHand(hand);
        MagmaticFireflyFoodRecipe food = MagmaticFireflyFood.getFood(itemInHand);
        // Any food matching the variant is handled here, even ones that do not cause love; other
        // items fall through to the default Animal handling.
        if(food != null && food.isForVariant(this.getVariant())){
            if(this.level().isClientSide()){
                // The client stops here, so the recipe runs and the item changes only on the
                // server.
                return InteractionResult.CONSUME;
            }

            // Copied before apply because the recipe may shrink or change the held stack, and the
            // advancement must see the item as it was fed.
            ItemStack copy = itemInHand.copy();
            ItemStack result = food.apply(itemInHand, this.getAccess());
            if(player instanceof ServerPlayer serverPlayer){
                this.setPersistenceRequired();
                ModAdvancements.MAGMATIC_FIREFLY_FOOD_TRIGGER.get().trigger(serverPlayer, this, copy);
            }
            if(result != null) {
                // A null result leaves the hand as the recipe left it; a non-null stack replaces
                // it, for example with a leftover container.
                player.setItemInHand(hand, result);
            }

            if(food.causesLove()){
                int currentAge = this.getAge();
                if(player instanceof ServerPlayer serverPlayer) {
                    // Only an adult at age 0 that can fall in love is bred; babies have negative
                    // age, so a baby at -2400 ticks passes 2400 to getSpeedUpSecondsWhenFeeding
                    // below.
                    if (currentAge == 0 && this.canFallInLove()) {
                        this.setInLove(serverPlayer);
                        this.playEatingSound();
                    }
                }
                if (this.isBaby()) {
                    this.ageUp(getSpeedUpSecondsWhenFeeding(-currentAge), true);
                    this.playEatingSound();
                }
            }
            return InteractionResult.SUCCESS_SERVER;
        }
        return super.mobInteract(player, hand);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob otherParent) {
        MagmaticFireflyEntity baby = ModEntityTypes.MAGMATIC_FIREFLY.get().create(serverLevel, EntitySpawnReason.BREEDING);
        if (baby == null) {
            return null;
        }

        // The baby takes either parent's variant with equal chance; when the other parent is not a
        // firefly it keeps the NORMAL default.
        if(otherParent instanceof MagmaticFireflyEntity firefly) {
            if(this.random.nextBoolean()) {
                baby.setVariant(this.getVariant());
            }else {
                baby.setVariant(firefly.getVariant());
            }
        }

        return baby;
    }

    public boolean isFlying() {
        // Treated as flying whenever it is off the ground, which drives the flying-animal
        // behaviour and animations.
        return !this.onGround();
    }

    public float getWalkTargetValue(BlockPos pos, LevelReader level) {
        // Scores air blocks 10 and everything else 0, so wandering picks open air over solid
        // spots.
        return level.getBlockState(pos).isAir() ? 10.0F : 0.0F;
    }

    @Override
    protected PathNavigation createNavigation(Level pLevel) {
        FlyingPathNavigation flyingNavigation = new FlyingPathNavigation(this, pLevel);
        // Cannot open doors, but can float on liquids while pathing.
        flyingNavigation.setCanOpenDoors(false);
        flyingNavigation.setCanFloat(true);
        return flyingNavigation;
    }

    @Override
    protected void checkFallDamage(double pY, boolean pOnGround, BlockState pState, BlockPos pPos) {
    }

    @Override
    public boolean causeFallDamage(double distance, float damageMultiplier, DamageSource damage) {
        return super.causeFallDamage(distance, damageMultiplier, damage);
    }

    @Override
    public boolean isPushable() {
        // Together with the empty doPush, the firefly is neither pushed by other entities nor
        // pushes them.
        return false;
    }

    @Override
    protected void doPush(Entity pEntity) {
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    public void setVariant(MagmaticFireflyVariant variant) {
        // Setting a variant always resets the colour to that variant's colour, dropping any tint
        // from food.
        this.entityData.set(VARIANT, variant);
        this.setColor(variant.getColor());
    }

    public MagmaticFireflyVariant getVariant() {
        return this.entityData.get(VARIANT);
    }

    public int getColor() {
        return this.entityData.get(COLOR);
    }

    public void setColor(int color) {
        this.entityData.set(COLOR, color);
    }

    public boolean isPowered() {
        return this.entityData.get(IS_POWERED);
    }

    public void setPowered(boolean powered) {
        this.entityData.set(IS_POWERED, powered);
    }

    public void explodeFirefly(ServerLevel serverLevel, boolean kill, float selfDamageAmount) {
        // Does nothing unless powered. Interaction NONE means the blast hurts and knocks back
        // entities but breaks no blocks.
        if (this.isPowered()) {
            serverLevel.explode(this, this.getX(), this.getY(), this.getZ(), explosionRadius, Level.ExplosionInteraction.NONE);
            if (kill) {
                // The kill path removes the entity at once, after running on-death mob effects,
                // instead of going through normal death and drops.
                this.dead = true;
                this.triggerOnDeathMobEffects(serverLevel, Entity.RemovalReason.KILLED);
                this.discard();
            } else {
                // The non-lethal path spends the charge before hurting itself, so the explosion
                // cannot repeat on the same charge.
                this.setPowered(false);
                this.hurtServer(serverLevel, suicideDamageSource, selfDamageAmount);
            }
        }
    }

    @Override
    public void die(DamageSource damageSource) {
        super.die(damageSource);

        // Checks dead after super.die, so the death explosion runs only when the normal death
        // logic actually marked the firefly dead; an unpowered firefly just dies.
        if (this.dead && this.level() instanceof ServerLevel serverLevel) {
            this.explodeFirefly(serverLevel, true, 0);
        }
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData data) {
        // Variant choice order: the block below wins, then the biome's variant, then NORMAL when
        // the biome has none.
        MagmaticFireflyVariant variant = MagmaticFireflyVariants.getVariantOnBlockBelow(level, this.blockPosition());
        if(variant == null) {
            variant = MagmaticFireflyVariants.getVariantByBiome(level, this.blockPosition(), false).orElse(MagmaticFireflyVariants.NORMAL.get());
        }
        this.setVariant(variant);

        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
        return SoundEvents.BAT_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.BAT_DEATH;
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.FIREFLY_BUSH_IDLE;
    }

    @Override
    protected float getSoundVolume() {
        return 0.1F;
    }

    @Override
    public void thunderHit(ServerLevel level, LightningBolt lightning) {
        // Does not call super, so ordinary lightning leaves the firefly unchanged and only the
        // mod's red bolt powers it.
        if(lightning instanceof RedLightningBoltEntity){
            this.setPowered(true);
        }
    }

    public boolean wantsToFindShell() {
        return this.timeBeforeNextShell <= 0;
    }

    public void foundShell() {
        // 200 ticks is ten seconds at 20 ticks per second before searching again after finding a
        // shell; a failed search waits 600 ticks, thirty seconds.
        this.setTimeBeforeNextShell(200);
    }

    public void noShellAvailable() {
        this.setTimeBeforeNextShell(600);
    }

    public void setTimeBeforeNextShell(int time) {
        this.timeBeforeNextShell = time;
    }

    public void fossilize(ServerLevel serverLevel) {
        // Drops the fossil item at the firefly's position and removes the mob, without dying, so
        // no death explosion or loot runs.
        this.spawnAtLocation(serverLevel, ModItems.FOSSILIZED_MAGMATIC_FIREFLY);
        this.discard();
    }

    public void startFossilization(int duration) {
        // Non-positive durations are ignored, and so is a call made while already fossilizing, so
        // food cannot restart or extend a fossilization that has begun.
        if (duration <= 0) {
            return;
        }
        if (this.fossilizationTicks <= -1) {
            this.fossilizationTicks = duration;
            this.maxFossilizationDuration = duration;
        }
    }

    public float getFossilizationProgress() {
        if (this.fossilizationTicks <= -1) {
            return 0;
        }

        // Fraction of fossilization done, e.g. max 100 with 25 ticks left gives 0.75; clamped so
        // odd synced values stay within 0..1.
        return Mth.clamp(((float) (this.maxFossilizationDuration - this.fossilizationTicks) / this.maxFossilizationDuration), 0, 1);
    }

    public float getFlapSpeed(float fossilization) {
        // Flapping slows in step with fossilization, e.g. half speed at progress 0.5, and stops at
        // 1.
        return FLAP_SPEED * (1.0f - fossilization);
    }

    public float getWingPhase() {
        return wingPhase;
    }

    public void setFossilization(int ticks, int max) {
        // Sets both values with none of the checks in startFossilization.
        this.fossilizationTicks = ticks;
        this.maxFossilizationDuration = max;
    }

    @Override
    public void tick() {
        super.tick();

        if (this.level() instanceof ServerLevel serverLevel) {
            if (fossilizationTicks > 0) {
                // Decrement first, so a firefly at 1 tick reaches 0 and fossilizes in this same
                // tick.
                fossilizationTicks--;
            }
            if (fossilizationTicks > 0) {
                // Sinks faster as fossilization advances, e.g. progress 0.5 moves it down 0.05
                // blocks per tick.
                this.move(MoverType.SELF, new Vec3(0, -0.1 * this.getFossilizationProgress(), 0));
            }
            if (fossilizationTicks == 0) {
                // Runs once, because fossilize discards the entity.
                this.fossilize(serverLevel);
            }

            //Sync Fossilization Progress
            if(fossilizationTicks % 4 == 0) {
                // Since -1 % 4 is -1 in Java, nothing is sent while not fossilizing; the final 0
                // is sent, so clients see fossilization complete.
                MagmaticFireflies.NETWORK_MANAGER.sendToPlayersTrackingEntity(this, new MagmaticFireflyFossilisationPayload(this, fossilizationTicks, maxFossilizationDuration));
            }
        }

        if (this.level().isClientSide()) {
            // Runs only on the client, where the synced progress sets the flap speed.
            this.wingPhase += this.getFlapSpeed(this.getFossilizationProgress());
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Follows the usual melee steps: base damage from the attribute, a damage source from the
        // held item or a sting by default, then enchantment and item bonuses.
        float attackDamage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
        ItemStack weapon = this.getWeaponItem();
        DamageSource damageSource = weapon.getDamageSource(this, () -> this.damageSources().sting(this));
        attackDamage = EnchantmentHelper.modifyDamage(level, weapon, target, damageSource, attackDamage);
        attackDamage += weapon.getItem().getAttackDamageBonus(target, attackDamage, damageSource);
        // Motion is taken before the hit, so extra knockback builds on the target's movement
        // before the hit changed it.
        Vec3 movement = target.getDeltaMovement();
        boolean canHurt = target.hurtServer(level, damageSource, attackDamage);
        if (canHurt) {
            this.causeExtraKnockback(target, this.getKnockback(target, damageSource), movement);

            if (target instanceof LivingEntity livingTarget) {
                weapon.hurtEnemy(livingTarget, this);
            }

            EnchantmentHelper.doPostAttackEffects(level, target, damageSource);
            this.setLastHurtMob(target);

            this.playAttackSound();
        }

        // Runs whether or not the hit landed.
        this.postPiercingAttack();
        return canHurt;
    }

    public boolean setSize(int size) {
        if (level().isClientSide()) {
            return false;
        }
        // Out-of-range input is stored clamped but returns false without updating attributes, e.g.
        // 21 stores 20 and returns false.
        this.size = Math.clamp(size, MIN_SIZE, MAX_SIZE);
        if (size != this.size) {
            return false;
        }

        // Each step adds 0.1 scale, 2 max health, 0.2 armor and 0.2 attack, e.g. size 5 adds 0.5,
        // 10, 1 and 1.
        this.setSizeBasedAttribute(Attributes.SCALE, this.size * SCALE_INCREASE);
        this.setSizeBasedAttribute(Attributes.MAX_HEALTH, this.size * 2);
        this.setSizeBasedAttribute(Attributes.ARMOR, this.size * 0.2);
        this.setSizeBasedAttribute(Attributes.ATTACK_DAMAGE, this.size * 0.2);
        return true;
    }

    /**
     * Uses one modifier id per attribute and replaces it, so repeated calls set the bonus to the
     * new total instead of stacking.
     */
    private void setSizeBasedAttribute(Holder<Attribute> attribute, double value) {
        AttributeInstance attributeInstance = this.getAttribute(attribute);
        if (attributeInstance == null) {
            // A mob without the attribute logs a warning and skips only that attribute; the others
            // are still applied.
            MagmaticFireflies.ERROR_HANDLER.warn("No Attribute " + attribute.unwrapKey());
            return;
        }
        attributeInstance.addOrReplacePermanentModifier(
                new AttributeModifier(
                        Identifier.fromNamespaceAndPath("magmaticfireflies", "firefly_size"),
                        value,
                        AttributeModifier.Operation.ADD_VALUE
                )
        );
    }

    public boolean increaseSize() {
        if (level().isClientSide()) {
            return false;
        }
        // At the cap of 20 this asks for 21, which clamps back and returns false, so the caller
        // can tell the firefly did not grow.
        return this.setSize(this.size + 1);
    }

    public MagmaticFireflyAccess getAccess() {
        return this.access;
    }

    /**
     * Adapter that lets food recipes act on the firefly only through these calls, each forwarded
     * straight to the entity.
     */
    private record Access(MagmaticFireflyEntity entity) implements MagmaticFireflyAccess {

        @Override
        public ItemStack useItemStack(ItemStack stack) {
            // Finishes using the stack with the firefly as the user and returns the stack that is
            // left after use.
            return stack.finishUsingItem(this.entity.level(), this.entity);
        }

        @Override
        public void setColor(int color) {
            this.entity.setColor(color);
        }

        @Override
        public void heal(float value) {
            this.entity.heal(value);
        }

        @Override
        public void addEffect(MobEffectInstance mobEffectInstance) {
            this.entity.addEffect(mobEffectInstance);
        }

        @Override
        public void setPowered(boolean powered) {
            this.entity.setPowered(powered);
        }

        @Override
        public void startFossilization(int duration) {
            this.entity.startFossilization(duration);
        }

        @Override
        public boolean increaseSize() {
            return this.entity.increaseSize();
        }
    }
}
