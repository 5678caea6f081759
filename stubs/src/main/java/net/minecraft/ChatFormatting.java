// Stand-in for Minecraft's net.minecraft.ChatFormatting (text colours and styles).
package net.minecraft;

public enum ChatFormatting {
    BLUE(0x5555FF);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isColor() {
        return color != null;
    }
}
