// Stand-in for Minecraft's net.minecraft.data.tags.TagAppender (adds entries to one tag).
package net.minecraft.data.tags;

import java.util.List;
import java.util.function.Function;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagKey;

public class TagAppender<E, T> {
    private final List<TagEntry> entries;
    private final Function<E, Identifier> idOf;

    public TagAppender(List<TagEntry> entries, Function<E, Identifier> idOf) {
        this.entries = entries;
        this.idOf = idOf;
    }

    public TagAppender<E, T> add(E element) {
        entries.add(TagEntry.element(idOf.apply(element)));
        return this;
    }

    public TagAppender<E, T> add(TagEntry entry) {
        entries.add(entry);
        return this;
    }

    public TagAppender<E, T> addTag(TagKey<T> tag) {
        entries.add(TagEntry.tag(tag.location()));
        return this;
    }
}
