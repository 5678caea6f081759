/*
 * Adds firefly lines to the Jade tooltip: the variant's display name, and the fossilization
 * progress as a percentage when there is any.
 */
package net.telnedex.magmaticfireflies.integration.jade;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum MagmaticFireflyProvider implements IEntityComponentProvider {
    INSTANCE;

    /**
     * The id under which Jade knows this provider, also the basis of its config language key.
     */
    public static final Identifier ID = Identifier.fromNamespaceAndPath("magmaticfireflies", "magmatic_firefly");

    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        if (accessor.getEntity() instanceof MagmaticFireflyEntity firefly) {
            tooltip.add(Component.translatable("jade.magmaticfireflies.magmatic_firefly.variant", firefly.getVariant().getDisplayName()));
            // Progress is a fraction: 0.456 becomes 45 because the cast truncates, and a firefly
            // at zero gets no line.
            if (firefly.getFossilizationProgress() > 0) {
                tooltip.add(Component.translatable("jade.magmaticfireflies.fossilization", (int) (firefly.getFossilizationProgress() * 100)));
            }
        }
    }

    @Override
    public Identifier getUid() {
        return ID;
    }
}
