// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    final List<Cube> cubes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        cubes.add(new Cube(u, v, x, y, z, w, h, d, deformation));
        return this;
    }

    public record Cube(int u, int v, float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
    }
}
