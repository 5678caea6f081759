// Stand-in for NeoForge's net.neoforged.neoforge.event.EventHooks.
package net.neoforged.neoforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockGrowFeatureEvent;

public class EventHooks {
    /**
     * Ignores all four arguments: unlike NeoForge, the posted event carries none of them.
     */
    public static BlockGrowFeatureEvent fireBlockGrowFeature(LevelAccessor level, RandomSource rand, BlockPos pos, Holder<ConfiguredFeature<?, ?>> feature) {
        return NeoForge.EVENT_BUS.post(new BlockGrowFeatureEvent());
    }
}
