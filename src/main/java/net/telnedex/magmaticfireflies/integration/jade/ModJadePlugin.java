/*
 * Jade entry point: on the client, it attaches the firefly tooltip provider to firefly entities.
 */
package net.telnedex.magmaticfireflies.integration.jade;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.minecraft.resources.Identifier;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class ModJadePlugin implements IWailaPlugin {
    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(MagmaticFireflyProvider.INSTANCE, MagmaticFireflyEntity.class);
    }

    /**
     * Builds the config language key for a provider id. For example,
     * magmaticfireflies:magmatic_firefly gives
     * config.jade.plugin_magmaticfireflies.magmatic_firefly.
     */
    public static String createLang(Identifier id) {
        return "config.jade.plugin_" + id.getNamespace() + "." + id.getPath();
    }
}
