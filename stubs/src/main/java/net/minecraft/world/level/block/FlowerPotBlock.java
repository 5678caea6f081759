// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerPotBlock (a pot holding one plant).
package net.minecraft.world.level.block;

public class FlowerPotBlock extends Block {
    private final Block potted;

    public FlowerPotBlock(Block potted, Properties properties) {
        super(properties);
        this.potted = potted;
    }

    public Block getPotted() { return potted; }
}
