// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob (negative age = baby, growing up by ticks).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.jetbrains.annotations.Nullable;

public abstract class AgeableMob extends PathfinderMob {
    public static final int BABY_START_AGE = -24000;
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    @Nullable
    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public boolean isBaby() {
        return age < 0;
    }

    public void setBaby(boolean baby) {
        setAge(baby ? BABY_START_AGE : 0);
    }

    public static int getSpeedUpSecondsWhenFeeding(int ticksUntilAdult) {
        return (int) (ticksUntilAdult / 20 * 0.1F);
    }

    /**
     * The forced flag is ignored and a positive age keeps growing here; Minecraft caps the result
     * at 0 and tracks forced growth with a timer.
     */
    public void ageUp(int seconds, boolean forced) {
        int newAge = age + seconds * 20;
        setAge(age < 0 ? Math.min(newAge, 0) : newAge);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (isAlive()) setAge(age < 0 ? age + 1 : Math.max(age - 1, 0));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Age", age);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        age = input.getIntOr("Age", 0);
    }
}
