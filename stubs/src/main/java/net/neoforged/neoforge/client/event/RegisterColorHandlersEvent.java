// Stand-in for NeoForge's net.neoforged.neoforge.client.event.RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class ItemTintSources extends RegisterColorHandlersEvent {
        public final Map<Identifier, MapCodec<? extends ItemTintSource>> sources = new LinkedHashMap<>();

        public void register(Identifier id, MapCodec<? extends ItemTintSource> codec) {
            sources.put(id, codec);
        }
    }

    public static class BlockTintSources extends RegisterColorHandlersEvent {
        public final Map<Block, List<BlockTintSource>> sources = new LinkedHashMap<>();

        public void register(List<BlockTintSource> tints, Block... blocks) {
            for (Block block : blocks) sources.put(block, tints);
        }
    }
}
