// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (a text; styles are not rendered).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent withStyle(ChatFormatting... formatting) {
        return this;
    }

    public MutableComponent withColor(int color) {
        return this;
    }

    // No language files are loaded: a translatable text reads as its key.
    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return getString();
    }
}