// Stand-in for FancyModLoader's net.neoforged.fml.loading.FMLLoader.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLLoader {
    private static final FMLLoader CURRENT = new FMLLoader();
    public boolean production = true;
    public Dist dist = Dist.DEDICATED_SERVER;

    public static FMLLoader getCurrent() {
        return CURRENT;
    }

    public boolean isProduction() {
        return production;
    }

    public Dist getDist() {
        return dist;
    }
}
