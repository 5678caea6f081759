// Stand-in for Jade's snownee.jade.api.IEntityComponentProvider.
package snownee.jade.api;

import net.minecraft.resources.Identifier;
import snownee.jade.api.config.IPluginConfig;

public interface IEntityComponentProvider {
    void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config);

    Identifier getUid();
}
