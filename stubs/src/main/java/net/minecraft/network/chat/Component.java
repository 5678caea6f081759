// Stand-in for Minecraft's net.minecraft.network.chat.Component (a text: literal or translation key with arguments).
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    String getString();

    ComponentContents getContents();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args));
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(new PlainTextContents(text));
    }

    static MutableComponent empty() {
        return literal("");
    }
}
