/*
 * Declares what common code needs from the mod loader: checks for other mods and for the
 * development environment, and registration of items, blocks, block entities, particles, features,
 * entities, fluids, creative tabs and custom registries. Registration methods return a supplier or
 * a holder instead of the object itself, so callers reach the registered value through it.
 */
package net.telnedex.magmaticfireflies.platform.services;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.telnedex.magmaticfireflies.platform.ItemLikeSupplier;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.criterion.EntitySubPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.material.FlowingFluid;

import org.jetbrains.annotations.Nullable;

public interface IPlatformHelper {
    boolean isModLoaded(String modId);

    /**
     * Reports whether the game runs in a development environment. HeatOverlay draws its numeric
     * heat readout only when this is true.
     */
    boolean isDevEnv();

    <T extends Item> ItemLikeSupplier<T> registerItem(String id, Function<Item.Properties, T> item);

    /**
     * Forwards to the four-argument form with UnaryOperator.identity(), so the block item keeps
     * the item properties it is given unchanged. Implementations only need to provide the
     * four-argument version.
     */
    default <T extends Block> ItemLikeSupplier<T> registerBlockWithItem(String id, Function<BlockBehaviour.Properties, T> block,
                                                                        BlockBehaviour.Properties properties) {
        return this.registerBlockWithItem(id, block, properties, UnaryOperator.identity());
    }

    <T extends Block> ItemLikeSupplier<T> registerBlockWithItem(String id, Function<BlockBehaviour.Properties, T> block,
                                                        BlockBehaviour.Properties properties, UnaryOperator<Item.Properties> itemProperties);

    <T extends Block> ItemLikeSupplier<T> registerBlockWithoutItem(String id, Function<BlockBehaviour.Properties, T> block, BlockBehaviour.Properties properties);

    <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntity(String id, BlockEntityFactory<T> factory,
                                                                             List<Supplier<? extends Block>> blocks);

    <T extends ParticleType<?>> Supplier<T> registerParticle(String id, Supplier<T> particle);

    Supplier<PoiType> registerPoiType(String id, Supplier<PoiType> poiType);

    <T extends Feature<?>> Supplier<T> registerFeature(String id, Supplier<T> feature);

    <T extends StructureType<?>> Supplier<T> registerStructureType(String id, Supplier<T> structureType);

    <T extends EntitySubPredicate> Supplier<MapCodec<T>> registerEntitySubPredicate(String name, Supplier<MapCodec<T>> codec);

    <T extends CriterionTrigger<?>> Supplier<T> registerCriterion(String id, Supplier<T> trigger);

    <T extends Attribute> Holder<Attribute> registerAttribute(String id, Supplier<T> attribute);

    <T extends MagmaticFireflyVariant> Supplier<T> registerMagmaticFireflyVariant(String id, Supplier<T> variant);

    /**
     * The function receives a CreativeModeTab.Builder and must return the finished tab, which
     * callers then reach through the returned supplier.
     */
    Supplier<CreativeModeTab> registerCreativeModeTab(String id, Function<CreativeModeTab.Builder, CreativeModeTab> builder);

    /**
     * Takes no arguments and returns a display-items generator; which items it yields is up to the
     * implementation.
     */
    CreativeModeTab.DisplayItemsGenerator addAllItems();

    <T extends Entity> Supplier<EntityType<T>> registerEntity(String id, Supplier<EntityType<T>> type);

    /**
     * The source and flowing forms are registered by separate calls, each under its own id, and
     * each call returns a supplier of FlowingFluid.
     */
    Supplier<FlowingFluid> registerBoilingWaterSource(String id);

    Supplier<FlowingFluid> registerBoilingWaterFlowing(String id);

    <T> Registry<T> createRegistry(ResourceKey<Registry<T>> key, boolean sync, @Nullable Consumer<Registry<T>> callback);

    /**
     * Matches a block entity constructor that takes a position and a state, so registerBlockEntity
     * can accept a constructor reference.
     */
    interface BlockEntityFactory<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
