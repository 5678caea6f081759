// Stand-in for Minecraft's net.minecraft.network.chat.Component (a text: a translation key with its arguments).
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    String getString();

    ComponentContents getContents();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args));
    }
}
