package net.telnedex.magmaticfireflies.blocks;

import net.minecraft.util.StringRepresentable;

/**The stages of the inferno wistera's lightning cycle: it charges up on random ticks and strikes when charged.*/
public enum InfernoWisteraState implements StringRepresentable {
    /**
     * The first value is the blockstate value saved in the world. The second is the texture
     * suffix; it is empty for IDLE, so IDLE uses the base texture.
     */
    IDLE("idle", ""),
    GLOWING("glowing", "_glowing"),
    CHARGED("charged", "_charged");

    private final String name;
    private final String path;

    InfernoWisteraState(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /**Texture suffix of this stage*/
    public String getPath() {
        return path;
    }

    /**
     * Clamped at the last stage: CHARGED.next() is CHARGED.
     */
    public InfernoWisteraState next() {
        return values()[Math.min(ordinal() + 1, values().length - 1)];
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
