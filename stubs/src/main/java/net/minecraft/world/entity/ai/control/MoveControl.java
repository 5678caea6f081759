// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl (steps straight toward the wanted position).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    private Vec3 wanted;
    protected double speedModifier;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        this.wanted = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
    }

    protected double getSpeed() {
        return mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
    }

    public void tick() {
        if (wanted == null) return;
        Vec3 delta = wanted.subtract(mob.position());
        double step = getSpeed();
        mob.move(MoverType.SELF, delta.length() <= step ? delta : delta.normalize().scale(step));
        wanted = null;
        // Yaw snaps to the movement direction here, while Minecraft turns at most 90 degrees a
        // tick.
        if (delta.horizontalDistance() > 1.0E-4) mob.setYRot((float) Math.toDegrees(Math.atan2(-delta.x, delta.z)));
    }
}
