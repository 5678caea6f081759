// Stand-in for NeoForge's net.neoforged.neoforge.registries.datamaps.builtin.Strippable.
package net.neoforged.neoforge.registries.datamaps.builtin;

import net.minecraft.world.level.block.Block;

public record Strippable(Block strippedBlock) {
}
