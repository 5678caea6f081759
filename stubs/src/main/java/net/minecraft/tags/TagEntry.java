// Stand-in for Minecraft's net.minecraft.tags.TagEntry (one entry of a tag file: an element id or a tag id).
package net.minecraft.tags;

import java.util.function.Predicate;
import net.minecraft.resources.Identifier;

public class TagEntry {
    private final Identifier id;
    private final boolean tag;
    private final boolean required;

    protected TagEntry(Identifier id, boolean tag, boolean required) {
        this.id = id;
        this.tag = tag;
        this.required = required;
    }

    public static TagEntry element(Identifier id) {
        return new TagEntry(id, false, true);
    }

    public static TagEntry tag(Identifier id) {
        return new TagEntry(id, true, true);
    }

    public Identifier getId() {
        return id;
    }

    public boolean isTag() {
        return tag;
    }

    public boolean isRequired() {
        return required;
    }

    // Whether the entry's element or tag is known (optional entries always pass).
    public boolean verifyIfPresent(Predicate<Identifier> elementCheck, Predicate<Identifier> tagCheck) {
        return !required || (tag ? tagCheck : elementCheck).test(id);
    }

    @Override
    public String toString() {
        return (tag ? "#" : "") + id + (required ? "" : "?");
    }
}
