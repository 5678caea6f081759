// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal (love mode and breeding).
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.jetbrains.annotations.Nullable;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAnimalAttributes() {
        return Mob.createMobAttributes().add(Attributes.TEMPT_RANGE, 10.0);
    }

    public abstract boolean isFood(ItemStack stack);

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isFood(stack)) {
            int age = getAge();
            if (!level().isClientSide() && age == 0 && canFallInLove()) {
                // The stack shrinks for creative players too, while vanilla leaves their stack
                // whole.
                stack.shrink(1);
                setInLove(player);
                return InteractionResult.SUCCESS_SERVER;
            }
            if (isBaby()) {
                stack.shrink(1);
                ageUp(getSpeedUpSecondsWhenFeeding(-age), true);
                return InteractionResult.SUCCESS;
            }
        }
        return super.mobInteract(player, hand);
    }

    public boolean canFallInLove() {
        return inLove <= 0;
    }

    public void setInLove(@Nullable Player player) {
        // The player is ignored. Vanilla keeps it as the love cause and shows hearts.
        this.inLove = 600;
    }

    public boolean isInLove() {
        return inLove > 0;
    }

    public void resetLove() {
        inLove = 0;
    }

    public boolean canMate(Animal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    // The offspring starts as a baby between the parents, who wait 6000 ticks before breeding again.
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = getBreedOffspring(level, partner);
        if (child == null) return;
        child.setBaby(true);
        child.snapTo(getX(), getY(), getZ(), 0.0F, 0.0F);
        setAge(6000);
        partner.setAge(6000);
        resetLove();
        partner.resetLove();
        // Vanilla also drops experience and credits the breeding player; neither happens here.
        level.addFreshEntity(child);
    }

    protected void playEatingSound() {
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (getAge() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("InLove", inLove);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        inLove = input.getIntOr("InLove", 0);
    }
}
