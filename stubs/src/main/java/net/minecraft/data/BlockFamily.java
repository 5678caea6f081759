// Stand-in for Minecraft's net.minecraft.data.BlockFamily (a base block and its shaped variants).
package net.minecraft.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.level.block.Block;

public class BlockFamily {
    private final Block baseBlock;
    private final Map<Variant, Block> variants = new LinkedHashMap<>();
    private String recipeGroupPrefix;
    private String recipeUnlockedBy;

    private BlockFamily(Block baseBlock) {
        this.baseBlock = baseBlock;
    }

    public Block getBaseBlock() {
        return baseBlock;
    }

    public Map<Variant, Block> getVariants() {
        return variants;
    }

    public Optional<String> getRecipeGroupPrefix() {
        return Optional.ofNullable(recipeGroupPrefix);
    }

    public Optional<String> getRecipeUnlockedBy() {
        return Optional.ofNullable(recipeUnlockedBy);
    }

    public enum Variant {
        BUTTON, DOOR, FENCE, FENCE_GATE, SIGN, SLAB, STAIRS, PRESSURE_PLATE, TRAPDOOR, WALL_SIGN
    }

    public static class Builder {
        private final BlockFamily family;

        public Builder(Block baseBlock) {
            this.family = new BlockFamily(baseBlock);
        }

        private Builder put(Variant variant, Block block) {
            family.variants.put(variant, block);
            return this;
        }

        public Builder button(Block block) { return put(Variant.BUTTON, block); }
        public Builder door(Block block) { return put(Variant.DOOR, block); }
        public Builder fence(Block block) { return put(Variant.FENCE, block); }
        public Builder fenceGate(Block block) { return put(Variant.FENCE_GATE, block); }
        public Builder slab(Block block) { return put(Variant.SLAB, block); }
        public Builder stairs(Block block) { return put(Variant.STAIRS, block); }
        public Builder pressurePlate(Block block) { return put(Variant.PRESSURE_PLATE, block); }
        public Builder trapdoor(Block block) { return put(Variant.TRAPDOOR, block); }

        public Builder sign(Block sign, Block wallSign) {
            put(Variant.SIGN, sign);
            return put(Variant.WALL_SIGN, wallSign);
        }

        public Builder recipeGroupPrefix(String prefix) {
            family.recipeGroupPrefix = prefix;
            return this;
        }

        public Builder recipeUnlockedBy(String unlockedBy) {
            family.recipeUnlockedBy = unlockedBy;
            return this;
        }

        public BlockFamily getFamily() {
            return family;
        }
    }
}
