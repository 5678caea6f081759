/*
 * Registers heat resistance as a synced attribute, which Heat.tick reads.
 */
package net.telnedex.magmaticfireflies.init;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.fluids.Heat;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public final class ModAttributes {

    /**
     * Defaults to 0 and is clamped to 0..10, the same ceiling at which Heat.tick grants full
     * immunity.
     */
    public static final Holder<Attribute> HEAT_RESISTANCE = MagmaticFireflies.PLATFORM.registerAttribute(
        "heat_resistance",
        () -> new RangedAttribute("attribute.magmaticfireflies.heat_resistance", 0D, 0D, Heat.MAX_HEAT_RESISTANCE)
            .setSentiment(Attribute.Sentiment.POSITIVE)
            .setSyncable(true)
    );

    public static void init() {
    }
}
