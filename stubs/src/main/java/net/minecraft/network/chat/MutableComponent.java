// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (a text with style and appended siblings).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Integer color;

    MutableComponent(String text, boolean translatable, Object... args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting... formatting) {
        for (ChatFormatting f : formatting) if (f.isColor()) color = f.getColor();
        return this;
    }

    public MutableComponent withColor(int color) {
        this.color = color;
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    // No language files are loaded: a translatable text reads as its key.
    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
