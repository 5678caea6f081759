// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (a damage type plus the entity causing it).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null);
    }

    public DamageType type() {
        return type.value();
    }

    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }

    public String getMsgId() {
        return type().msgId();
    }

    @Override
    public String toString() {
        return "DamageSource (" + getMsgId() + ")";
    }
}
