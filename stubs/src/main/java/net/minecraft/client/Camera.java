// Stand-in for Minecraft's net.minecraft.client.Camera.
package net.minecraft.client;

import org.joml.Quaternionf;

public class Camera {
    private final Quaternionf rotation = new Quaternionf();

    public Quaternionf rotation() {
        return rotation;
    }
}
