// Stand-in for NeoForge's net.neoforged.neoforge.common.NeoForgeMod (the fluid types it gives vanilla's fluids).
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.neoforged.neoforge.fluids.FluidType;

public class NeoForgeMod {
    /**
     * All three use default properties, unlike NeoForge's water and lava types.
     */
    public static final Holder<FluidType> EMPTY_TYPE = Holder.direct(new FluidType(FluidType.Properties.create()));
    public static final Holder<FluidType> WATER_TYPE = Holder.direct(new FluidType(FluidType.Properties.create()));
    public static final Holder<FluidType> LAVA_TYPE = Holder.direct(new FluidType(FluidType.Properties.create()));
}
