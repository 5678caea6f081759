// Stand-in for NeoForge's net.neoforged.neoforge.common.Tags (the "c" convention tags the mod uses).
package net.neoforged.neoforge.common;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class Tags {
    private static <T> TagKey<T> tag(ResourceKey<? extends Registry<T>> registry, String path) {
        return TagKey.create(registry, Identifier.fromNamespaceAndPath("c", path));
    }

    public static class Blocks {
        public static final TagKey<Block> FLOWERS_SMALL = tag(Registries.BLOCK, "flowers/small");
    }

    public static class Items {
        public static final TagKey<Item> ARMORS_HUMANOID = tag(Registries.ITEM, "armors/humanoid");
        public static final TagKey<Item> FOODS_FRUIT = tag(Registries.ITEM, "foods/fruit");
        public static final TagKey<Item> MELEE_WEAPON_TOOLS = tag(Registries.ITEM, "tools/melee_weapon");
        public static final TagKey<Item> TOOLS_FISHING_ROD = tag(Registries.ITEM, "tools/fishing_rod");
    }

    public static class Biomes {
        public static final TagKey<Biome> IS_HOT_NETHER = tag(Registries.BIOME, "is_hot/nether");
        public static final TagKey<Biome> IS_DRY_NETHER = tag(Registries.BIOME, "is_dry/nether");
        public static final TagKey<Biome> IS_DENSE_VEGETATION_NETHER = tag(Registries.BIOME, "is_dense_vegetation/nether");
        public static final TagKey<Biome> IS_NETHER_FOREST = tag(Registries.BIOME, "is_nether_forest");
    }

    public static class DamageTypes {
        public static final TagKey<DamageType> IS_ENVIRONMENT = tag(Registries.DAMAGE_TYPE, "is_environment");
    }
}
