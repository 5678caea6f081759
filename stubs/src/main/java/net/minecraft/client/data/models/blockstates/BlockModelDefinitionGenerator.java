// Stand-in for Minecraft's net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator.
package net.minecraft.client.data.models.blockstates;

import net.minecraft.world.level.block.Block;

public interface BlockModelDefinitionGenerator {
    Block block();
}
