// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (a text; styles are not rendered).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public class MutableComponent implements Component {
    private final ComponentContents contents;

    MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents getContents() {
        return contents;
    }

    public MutableComponent withStyle(ChatFormatting... formatting) {
        // The formatting is dropped here; Minecraft's version applies it to the style.
        return this;
    }

    public MutableComponent withColor(int color) {
        return this;
    }

    // No language files are loaded: a translatable text reads as its key.
    @Override
    public String getString() {
        return ((TranslatableContents) contents).getKey();
    }

    @Override
    public String toString() {
        return getString();
    }
}
