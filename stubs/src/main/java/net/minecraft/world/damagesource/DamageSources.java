// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources (sources of the vanilla damage types).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    private final RegistryAccess registryAccess;

    public DamageSources(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    /**
     * When the key is absent, this stub builds a new DamageType with exhaustion 0.1 and the key
     * path as msgId. Minecraft fetches the type with getOrThrow and fails instead, and its data
     * uses msgIds such as inFire.
     */
    private Holder<DamageType> type(ResourceKey<DamageType> key, DamageEffects effects) {
        return registryAccess.<DamageType>lookup(Registries.DAMAGE_TYPE).flatMap(r -> r.get(key)).<Holder<DamageType>>map(h -> h)
                .orElseGet(() -> new Holder.Reference<>(key, new DamageType(key.identifier().getPath(), DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, effects)));
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity causingEntity) {
        return new DamageSource(type(key, DamageEffects.HURT), causingEntity);
    }

    public DamageSource inFire() {
        return new DamageSource(type(DamageTypes.IN_FIRE, DamageEffects.BURNING));
    }

    public DamageSource onFire() {
        return new DamageSource(type(DamageTypes.ON_FIRE, DamageEffects.BURNING));
    }

    public DamageSource hotFloor() {
        return new DamageSource(type(DamageTypes.HOT_FLOOR, DamageEffects.BURNING));
    }

    public DamageSource lightningBolt() {
        return new DamageSource(type(DamageTypes.LIGHTNING_BOLT, DamageEffects.HURT));
    }

    public DamageSource fall() {
        return new DamageSource(type(DamageTypes.FALL, DamageEffects.HURT));
    }

    public DamageSource sting(LivingEntity attacker) {
        return source(DamageTypes.STING, attacker);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return source(DamageTypes.MOB_ATTACK, attacker);
    }
}
