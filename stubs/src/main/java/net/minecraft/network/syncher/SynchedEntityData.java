// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData (an entity's synced values, kept by accessor id).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final SyncedDataHolder holder;
    private final Map<Integer, Object> values;

    private SynchedEntityData(SyncedDataHolder holder, Map<Integer, Object> values) {
        this.holder = holder;
        this.values = values;
    }

    // Ids continue from the nearest superclass that defined any, as each class's static fields are initialised.
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            if (ID_COUNTS.containsKey(c)) {
                id = ID_COUNTS.get(c);
                break;
            }
        }
        // No upper bound is checked here, unlike Minecraft, which throws once an id passes 254.
        ID_COUNTS.put(owner, id + 1);
        return serializer.createAccessor(id);
    }

    public boolean hasItem(EntityDataAccessor<?> accessor) {
        return values.containsKey(accessor.id());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!hasItem(accessor)) throw new IllegalArgumentException("Data value id not defined: " + accessor.id());
        return (T) values.get(accessor.id());
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        T old = get(accessor);
        values.put(accessor.id(), value);
        if (!Objects.equals(old, value) && holder != null) holder.onSyncedDataUpdated(accessor);
    }

    public static class Builder {
        private final SyncedDataHolder holder;
        private final Map<Integer, Object> values = new HashMap<>();

        public Builder(SyncedDataHolder holder) {
            this.holder = holder;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (values.containsKey(accessor.id())) throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
            values.put(accessor.id(), value);
            return this;
        }

        /**
         * Builds without checking that every id is defined, unlike Minecraft, which throws on a
         * gap.
         */
        public SynchedEntityData build() {
            return new SynchedEntityData(holder, values);
        }
    }
}
