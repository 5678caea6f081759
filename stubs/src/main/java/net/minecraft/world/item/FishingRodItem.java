// Stand-in for Minecraft's net.minecraft.world.item.FishingRodItem (vanilla casting is not rebuilt).
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) {
        super(properties);
    }
}
