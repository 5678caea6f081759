// Stand-in for Minecraft's net.minecraft.client.particle.Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected double x, y, z;
    protected double xd, yd, zd;
    protected int age;
    protected int lifetime = 60;
    protected float gravity;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        x += xd;
        y += yd;
        z += zd;
    }

    protected int getLightCoords(float partialTick) {
        return 0;
    }

    /**
     * Does nothing here, while Minecraft's remove marks the particle so its engine drops it.
     */
    public void remove() {
    }
}
