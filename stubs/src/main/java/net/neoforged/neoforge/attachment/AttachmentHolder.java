// Stand-in for NeoForge's net.neoforged.neoforge.attachment.AttachmentHolder: a map from type to value.
package net.neoforged.neoforge.attachment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        AttachmentType<T> t = type.get();
        return (T) attachments.computeIfAbsent(t, k -> t.defaultValue.get());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
        return (T) attachments.put(type.get(), data);
    }
}
