// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.builders.CubeListBuilder;

public class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<CubeListBuilder.Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.children = children;
        this.initialPose = pose;
        resetPose();
    }

    /**
     * A name that is not a child gives null here, unlike Minecraft, whose getChild throws
     * NoSuchElementException.
     */
    public ModelPart getChild(String name) {
        return children.get(name);
    }

    public void resetPose() {
        x = initialPose.x(); y = initialPose.y(); z = initialPose.z();
        xRot = initialPose.xRot(); yRot = initialPose.yRot(); zRot = initialPose.zRot();
        children.values().forEach(ModelPart::resetPose);
    }
}
