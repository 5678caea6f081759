// Stand-in for Minecraft's net.minecraft.network.chat.contents.TranslatableContents (a translation key with its arguments).
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    /**
     * Unlike Minecraft's constructor, takes no fallback text.
     */
    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }
}
