// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.FlyingMoveControl: moves at the flying speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FlyingMoveControl extends MoveControl {
    /**
     * maxTurn and hoversInPlace are ignored here, unlike Minecraft.
     */
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
    }

    @Override
    protected double getSpeed() {
        return mob.getAttributeValue(Attributes.FLYING_SPEED) * speedModifier;
    }
}
