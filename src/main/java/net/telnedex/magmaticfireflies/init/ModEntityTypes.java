/*
 * Registers the three entity types through the platform layer. Each is built with a resource key
 * in the mod's namespace that matches its registration name, and the builders sit inside
 * suppliers, so each type is built when the platform invokes its supplier.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.entities.common.RedLightningBoltEntity;
import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntityTypes {

    /**
     * An ambient-category type with a half-block square hitbox.
     */
    public static final Supplier<EntityType<MagmaticFireflyEntity>> MAGMATIC_FIREFLY = MagmaticFireflies.PLATFORM.registerEntity("magmatic_firefly",
            () -> EntityType.Builder.of(MagmaticFireflyEntity::new, MobCategory.AMBIENT).sized(0.5F, 0.5F).build(key("magmatic_firefly")));
    /**
     * A misc type with a zero-size box and noSave, so bolts are never written to disk.
     */
    public static final Supplier<EntityType<RedLightningBoltEntity>> RED_LIGHTNING_BOLT_ENTITY = MagmaticFireflies.PLATFORM.registerEntity("red_lightning_bolt",
            () -> EntityType.Builder.<RedLightningBoltEntity>of(RedLightningBoltEntity::new, MobCategory.MISC).noSave().sized(0.0F, 0.0F).build(key("red_lightning_bolt")));
    /**
     * The bobber is 0.25 blocks wide and high and isn't saved, which matches the hook having no
     * saved fields.
     */
    public static final Supplier<EntityType<TarparzFishingHook>> TARPARZ_FISHING_BOBBER = MagmaticFireflies.PLATFORM.registerEntity("tarparz_fishing_bobber",
            () -> EntityType.Builder.<TarparzFishingHook>of(TarparzFishingHook::new, MobCategory.MISC).noSave().sized(0.25F, 0.25F).build(key("tarparz_fishing_bobber")));

    /**
     * For example key("magmatic_firefly") names magmaticfireflies:magmatic_firefly in the entity
     * type registry.
     */
    private static ResourceKey<EntityType<?>> key(String id) {
        return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MagmaticFireflies.MOD_ID, id));
    }

    /**
     * Empty: calling it loads the class and runs the registrations.
     */
    public static void init() {}
}
