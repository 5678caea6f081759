/*
 * Defines a firefly variant and the builder that assembles it. A variant has a display colour, a
 * list of weighted biome keys, an optional block and a natural-spawn flag. Instances are created
 * through the builder, registered, and then given their own registry holder through addHolder.
 * Until that call they have no identity: the id and translation methods throw, asHolder is empty,
 * and toString reports the variant as unregistered. Both codecs refer to a variant by its registry
 * entry rather than by its fields.
 */
package net.telnedex.magmaticfireflies.entities.common.magmaticfirefly;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.telnedex.magmaticfireflies.init.ModRegistries;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Util;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class MagmaticFireflyVariant {

    /**
     * Serialises a variant as its registry name, so the variant must be registered in that
     * registry for encoding to succeed.
     */
    public static final Codec<MagmaticFireflyVariant> CODEC = ModRegistries.MAGMATIC_FIREFLY_VARIANT_REGISTRY.byNameCodec();
    /**
     * Network form of a variant, which writes the registry entry rather than the variant's fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MagmaticFireflyVariant> STREAM_CODEC = ByteBufCodecs.registry(ModRegistries.MAGMATIC_FIREFLY_VARIANTS);

    private final int color;
    private final List<WeightedBiome> biomes;
    @Nullable
    private String descriptionId;
    @Nullable
    private Holder.Reference<MagmaticFireflyVariant> holder;
    @Nullable
    private final Holder<Block> block;

    private final boolean spawnsNaturally;

    public MagmaticFireflyVariant(int color, List<WeightedBiome> biomes, @Nullable Holder<Block> block, boolean spawnsNaturally) {
        this.color = color;
        this.biomes = biomes;
        this.block = block;
        this.spawnsNaturally = spawnsNaturally;
    }

    public static Builder of(int color){
        return new Builder(color);
    }

    public Identifier getId(){
        return this.getHolder().key().identifier();
    }

    /**
     * Needs the holder, so calling it before addHolder throws. For an id such as ns:ashy the key
     * becomes magmatic_firefly_variant.ns.ashy.
     */
    public String getDescriptionId() {
        if (this.descriptionId == null) {
            this.descriptionId = Util.makeDescriptionId("magmatic_firefly_variant", this.getId());
        }
        return this.descriptionId;
    }

    public Component getDisplayName() {
        return Component.translatable(this.getDescriptionId());
    }

    /**
     * Uses the description key with ".prefix" appended, tinted with this variant's colour.
     */
    public Component getPrefixWithColor(){
        return Component.translatable(this.getDescriptionId() + ".prefix").withColor(this.color);
    }

    public int getColor(){
        return this.color;
    }

    public List<WeightedBiome> getBiomes(){
        return biomes;
    }

    @Nullable
    public Block getBlock(){
        return this.block == null ? null : this.block.value();
    }

    public boolean spawnsNaturally(){
        return this.spawnsNaturally;
    }

    /**
     * Fails fast with IllegalStateException, so getId and the translation methods cannot run
     * before registration.
     */
    private Holder.Reference<MagmaticFireflyVariant> getHolder(){
        if (this.holder == null){
            throw new IllegalStateException("Holder not yet initialized");
        }
        return this.holder;
    }

    /**
     * Looks up this instance's own key in the given registry and stores the reference holder;
     * orElseThrow fails if the registry has no entry under that key, so call this only after the
     * variant is registered there.
     */
    public void addHolder(Registry<MagmaticFireflyVariant> registry){
        this.holder = registry.get(ResourceKey.create(registry.key(), registry.getKey(this))).orElseThrow();
    }

    public Optional<Holder<MagmaticFireflyVariant>> asHolder(){
        return Optional.<Holder<MagmaticFireflyVariant>>ofNullable(this.holder);
    }

    @Override
    public String toString() {
        // Checks the field directly instead of calling getHolder, so an unregistered variant
        // prints a placeholder instead of throwing.
        if (this.holder == null){
            return "MagmaticFireflyVariant[unregistered]";
        }
        return "MagmaticFireflyVariant[%s]".formatted(this.getId().toString());
    }

    /**
     * Defaults are an empty biome list, no block and natural spawning enabled.
     */
    public static class Builder{
        private final int color;
        private final List<WeightedBiome> biomes = new ArrayList<>();
        private Holder<Block> block = null;

        private boolean spawnsNaturally = true;

        private Builder(int color){
            this.color = color;
        }

        /**
         * Biomes are appended in call order, and the same key may be added more than once.
         */
        public Builder addBiome(ResourceKey<Biome> biome, int weight){
            this.biomes.add(new WeightedBiome(biome, weight));
            return this;
        }

        /**
         * Stores the block's built-in registry holder, so the block must come from the built-in
         * block registry.
         */
        public Builder setBlock(Block block){
            this.block = block.builtInRegistryHolder();
            return this;
        }

        public Builder setSpawnsNaturally(boolean spawnsNaturally){
            this.spawnsNaturally = spawnsNaturally;
            return this;
        }

        public MagmaticFireflyVariant build(){
            return new MagmaticFireflyVariant(this.color, this.biomes, this.block, this.spawnsNaturally);
        }
    }

    public record WeightedBiome(ResourceKey<Biome> biome, int weight){

        /**
         * The biome key is required; the weight is read from the field named "wight" and defaults
         * to 1 when absent.
         */
        private static final Codec<WeightedBiome> CODEC = RecordCodecBuilder.create(in -> in.group(
                        ResourceKey.codec(Registries.BIOME).fieldOf("biome").forGetter(WeightedBiome::biome),
                        Codec.INT.optionalFieldOf("wight", 1).forGetter(WeightedBiome::weight)
                ).apply(in, WeightedBiome::new)
        );
    }
}
