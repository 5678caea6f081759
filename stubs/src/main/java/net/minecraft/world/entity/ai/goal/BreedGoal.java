// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.BreedGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.animal.Animal;
import org.jetbrains.annotations.Nullable;

public class BreedGoal extends Goal {
    protected final Animal animal;
    private final double speedModifier;
    @Nullable
    protected Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!animal.isInLove()) return false;
        partner = getServerLevel(animal).getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0), a -> animal.canMate(a))
                .stream().min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
        return partner != null;
    }

    @Override
    public boolean canContinueToUse() {
        return partner != null && partner.isAlive() && partner.isInLove() && loveTime < 60;
    }

    @Override
    public void stop() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void tick() {
        animal.getNavigation().moveTo(partner, speedModifier);
        // Love time counts only while within 3 blocks, while Minecraft counts every tick and
        // checks the distance when it reaches 60.
        if (animal.distanceToSqr(partner) < 9.0 && ++loveTime >= 60) {
            animal.spawnChildFromBreeding(getServerLevel(animal), partner);
        }
    }
}
