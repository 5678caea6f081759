// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes (registered in BuiltInRegistries.ATTRIBUTE).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only these ten attributes are registered here, a small part of Minecraft's set.
 */
public class Attributes {
    public static final Holder<Attribute> ARMOR = register("armor", 0, 0, 30);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2, 0, 2048);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0, 0, 5);
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 4, 0, 1024);
    public static final Holder<Attribute> FLYING_SPEED = register("flying_speed", 0.4, 0, 1024);
    public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", 32, 0, 2048);
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20, 1, 1024);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7, 0, 1024);
    public static final Holder<Attribute> SCALE = register("scale", 1, 0.0625, 16);
    public static final Holder<Attribute> TEMPT_RANGE = register("tempt_range", 10, 0, 2048);

    private static Holder<Attribute> register(String name, double defaultValue, double min, double max) {
        Attribute attribute = new RangedAttribute("attribute.name." + name, defaultValue, min, max);
        return BuiltInRegistries.ATTRIBUTE.register(ResourceKey.create(Registries.ATTRIBUTE, Identifier.withDefaultNamespace(name)), attribute);
    }
}
