// Stand-in for NeoForge's net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent.
package net.neoforged.neoforge.client.extensions.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event {
    public final Map<FluidType, IClientFluidTypeExtensions> fluidTypes = new LinkedHashMap<>();

    @SafeVarargs
    public final void registerFluidType(IClientFluidTypeExtensions extensions, Holder<FluidType>... types) {
        for (Holder<FluidType> type : types) fluidTypes.put(type.value(), extensions);
    }
}
