/*
 * Bakes one mesh, a 4×4×6 body with two flat wings, into three layer definitions that differ only
 * in how much the cubes are inflated: none for the main layer, 0.01 for the glow layer so it sits
 * just outside the body, and 0.5 for the energy shell. setupAnim flaps the wings from the render
 * state's wing phase and bobs the body, and fossilization scales both motions down until they stop
 * at 1.
 */
package net.telnedex.magmaticfireflies.entities.client.magmaticfirefly;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class MagmaticFireflyModel extends EntityModel<MagmaticFireflyRenderState> {
    /**
     * The three locations share the magmatic_firefly model id and differ only by layer name, one
     * for each layer definition below.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("magmaticfireflies", "magmatic_firefly"), "main");
    public static final ModelLayerLocation GLOW_LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("magmaticfireflies", "magmatic_firefly"), "glow");
    public static final ModelLayerLocation ENERGY_LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("magmaticfireflies", "magmatic_firefly"), "energy");

    private final ModelPart body;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    public MagmaticFireflyModel(ModelPart root) {
        super(root);
        // These child names must match the ones in createLayer, or getChild throws.
        this.body = root.getChild("body");
        this.leftWing = this.body.getChild("left_wing");
        this.rightWing = this.body.getChild("right_wing");
    }

    public static LayerDefinition createBodyLayer() {
        return createLayer(CubeDeformation.NONE);
    }

    public static LayerDefinition createGlowLayer() {
        return createLayer(new CubeDeformation(0.01F));
    }

    public static LayerDefinition createEnergyLayer() {
        return createLayer(new CubeDeformation(0.5F));
    }

    private static LayerDefinition createLayer(CubeDeformation deformation) {
        MeshDefinition mesh = new MeshDefinition();
        // The body pivot at y 20 is the rest height that setupAnim bobs around.
        PartDefinition body = mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -2.0F, -3.0F, 4.0F, 4.0F, 6.0F, deformation), PartPose.offset(0.0F, 20.0F, 0.0F));
        // Wings are planes of zero thickness, 6 long and 4 deep, hinged on the body's top face 1
        // unit off centre; as children of the body they follow its bob.
        body.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(0, 10).addBox(0.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, deformation), PartPose.offset(1.0F, -2.0F, 0.0F));
        body.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(0, 14).addBox(-6.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, deformation), PartPose.offset(-1.0F, -2.0F, 0.0F));
        // Texture sheet of 32×32; the offsets (0,0), (0,10) and (0,14) place the body and the two
        // wings on it.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(MagmaticFireflyRenderState renderState) {
        // super.setupAnim resets the parts to their default pose first, so the values set below do
        // not pile up from frame to frame.
        super.setupAnim(renderState);
        // Example: wingPhase π/2 with fossilization 0 gives a flap of 0.6 radians, and
        // fossilization 0.5 halves it to 0.3; on the ground the wings rest flat.
        float flap = renderState.isOnGround ? 0.0F : Mth.sin(renderState.wingPhase) * 0.6F * (1.0F - renderState.fossilization);
        // Opposite signs mirror the rotation on the two wings.
        this.leftWing.zRot = -flap;
        this.rightWing.zRot = flap;
        // The bob runs at a quarter of the flap rate and is not stopped on the ground. Example:
        // wingPhase 2π, fossilization 0 and scale 2 give 20 + sin(π/2)·1/2 = 20.5.
        this.body.y = 20.0F + Mth.sin(renderState.wingPhase * 0.25F) * (1.0F - renderState.fossilization) / renderState.scale;
    }
}
