/*
 * Implements the platform service for NeoForge by routing each registration request to the
 * matching deferred register held on MagmaticFirefliesNeoForge and returning the holder it
 * produces, which resolves only after registration runs. Block and item helpers wrap their results
 * in ItemLikeSupplier so callers can hand them straight to code expecting an ItemLike. The boiling
 * water source and flowing fluids are built from a shared property recipe that links ModFluids
 * references, and both forward client animation ticks to ModFluids.fluidAnimateTick. Environment
 * queries read NeoForge's mod list and loader state.
 */
package net.telnedex.magmaticfireflies.platform;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.telnedex.magmaticfireflies.MagmaticFirefliesNeoForge;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.telnedex.magmaticfireflies.platform.services.IPlatformHelper;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.criterion.EntitySubPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.RegistryBuilder;

import org.jetbrains.annotations.Nullable;

public class NeoForgePlatformHelper implements IPlatformHelper {
    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevEnv() {
        // Negates the loader's production flag, so any run the loader does not mark as production
        // reports true.
        return !FMLLoader.getCurrent().isProduction();
    }

    @Override
    public <T extends Item> ItemLikeSupplier<T> registerItem(String id, Function<Item.Properties, T> item) {
        // Item.Properties::new gives the factory a fresh properties object, and the returned
        // deferred item is wrapped so it also works as an ItemLike.
        return ItemLikeSupplier.create(MagmaticFirefliesNeoForge.ITEMS.registerItem(id, item, Item.Properties::new));
    }

    @Override
    public <T extends Block> ItemLikeSupplier<T> registerBlockWithItem(String id, Function<BlockBehaviour.Properties, T> block, BlockBehaviour.Properties properties, UnaryOperator<Item.Properties> itemProperties) {
        // The properties supplier returns the caller's own object each time rather than a copy.
        DeferredBlock<T> blockHolder = MagmaticFirefliesNeoForge.BLOCKS.registerBlock(id, block, () -> properties);
        // The block item takes the same id as the block and is built from the deferred block, with
        // itemProperties adjusting its item properties.
        MagmaticFirefliesNeoForge.ITEMS.registerSimpleBlockItem(id, blockHolder, itemProperties);
        return ItemLikeSupplier.create(blockHolder);
    }

    @Override
    public <T extends Block> ItemLikeSupplier<T> registerBlockWithoutItem(String id, Function<BlockBehaviour.Properties, T> block, BlockBehaviour.Properties properties) {
        // Same as registerBlockWithItem except that no block item is registered, so this helper
        // gives the block no item form.
        DeferredBlock<T> blockHolder = MagmaticFirefliesNeoForge.BLOCKS.registerBlock(id, block, () -> properties);
        return ItemLikeSupplier.create(blockHolder);
    }

    @Override
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntity(String id, BlockEntityFactory<T> factory, List<Supplier<? extends Block>> blocks) {
        // Block suppliers are resolved inside the lambda, at registration time, because the blocks
        // may not exist yet when this method is called; the array lists the blocks the entity type
        // is valid for.
        return MagmaticFirefliesNeoForge.BLOCK_ENTITIES.register(id, () -> new BlockEntityType<>(factory::create, blocks.stream().map(Supplier::get).toArray(Block[]::new)));
    }

    @Override
    public <T extends ParticleType<?>> Supplier<T> registerParticle(String id, Supplier<T> particleType) {
        // This and the following register methods return the register's own deferred holder typed
        // as a Supplier, so calling get before registration has run will not yield the object.
        return MagmaticFirefliesNeoForge.PARTICLE_TYPES.register(id, particleType);
    }

    @Override
    public Supplier<PoiType> registerPoiType(String id, Supplier<PoiType> poiType) {
        return MagmaticFirefliesNeoForge.POI_TYPES.register(id, poiType);
    }

    @Override
    public <T extends Feature<?>> Supplier<T> registerFeature(String id, Supplier<T> feature) {
        return MagmaticFirefliesNeoForge.FEATURES.register(id, feature);
    }

    @Override
    public <T extends StructureType<?>> Supplier<T> registerStructureType(String id, Supplier<T> structureType) {
        return MagmaticFirefliesNeoForge.STRUCTURE_TYPES.register(id, structureType);
    }

    @Override
    public <T extends EntitySubPredicate> Supplier<MapCodec<T>> registerEntitySubPredicate(String id, Supplier<MapCodec<T>> subPredicate) {
        return MagmaticFirefliesNeoForge.ENTITY_SUB_PREDICATES.register(id, subPredicate);
    }

    @Override
    public <T extends MagmaticFireflyVariant> Supplier<T> registerMagmaticFireflyVariant(String id, Supplier<T> variant) {
        return MagmaticFirefliesNeoForge.MAGMATIC_FIREFLY_VARIANTS.register(id, variant);
    }

    @Override
    public <T extends Attribute> Holder<Attribute> registerAttribute(String id, Supplier<T> attribute) {
        // Returned as Holder<Attribute> because the deferred holder is itself a Holder, which
        // attribute APIs take directly.
        return MagmaticFirefliesNeoForge.ATTRIBUTES.register(id, attribute);
    }

    @Override
    public <T extends CriterionTrigger<?>> Supplier<T> registerCriterion(String id, Supplier<T> criterion) {
        return MagmaticFirefliesNeoForge.CRITERION_TRIGGERS.register(id, criterion);
    }

    @Override
    public Supplier<CreativeModeTab> registerCreativeModeTab(String id, Function<CreativeModeTab.Builder, CreativeModeTab> creativeModeTab) {
        // A new builder is created inside the supplier, so the caller's function only runs when
        // the tab is actually registered.
        return MagmaticFirefliesNeoForge.CREATIVE_MODE_TABS.register(id, () -> creativeModeTab.apply(CreativeModeTab.builder()));
    }

    @Override
    public <T extends Entity> Supplier<EntityType<T>> registerEntity(String id, Supplier<EntityType<T>> entityType) {
        return MagmaticFirefliesNeoForge.ENTITY_TYPE.register(id, entityType);
    }

    @Override
    public CreativeModeTab.DisplayItemsGenerator addAllItems() {
        // Ignores the display parameters and adds every entry in this mod's item register, which
        // includes block items from registerBlockWithItem since they use the same register.
        return (itemDisplayParameters, output) -> MagmaticFirefliesNeoForge.ITEMS.getEntries().forEach(d -> output.accept(d.get()));
    }

    /**
     * Returns a new properties object on each call, so the source and flowing variants each build
     * their own; it ties together the fluid type, both fluid variants, the liquid block and the
     * bucket.
     */
    public static BaseFlowingFluid.Properties getProperties() {
        return new BaseFlowingFluid.Properties(MagmaticFirefliesNeoForge.BOILING_WATER_FLUID_TYPE, ModFluids.BOILING_WATER_SOURCE, ModFluids.BOILING_WATER_FLOWING)
            .block(ModFluids.BOILING_WATER_LIQUID_BLOCK)
            .bucket(ModFluids.BOILING_WATER_BUCKET);
    }

    @Override
    public Supplier<FlowingFluid> registerBoilingWaterSource(String id) {
        // The anonymous subclass only redirects animateTick; flow behaviour comes from
        // BaseFlowingFluid.Source.
        return MagmaticFirefliesNeoForge.FLUIDS.register(id, () -> new BaseFlowingFluid.Source(getProperties()) {
            @Override
            protected void animateTick(Level level, BlockPos pos, FluidState state, RandomSource random) {
                ModFluids.fluidAnimateTick(level, pos, state, random);
            }
		});
    }

    @Override
    public Supplier<FlowingFluid> registerBoilingWaterFlowing(String id) {
        // Overriding animateTick the same way as the source keeps client effects identical for
        // still and flowing boiling water.
        return MagmaticFirefliesNeoForge.FLUIDS.register(id, () -> new BaseFlowingFluid.Flowing(getProperties()) {
            @Override
            protected void animateTick(Level level, BlockPos pos, FluidState state, RandomSource random) {
                ModFluids.fluidAnimateTick(level, pos, state, random);
            }
		});
    }

    @Override
    public <T> Registry<T> createRegistry(ResourceKey<Registry<T>> key, boolean synced, @Nullable Consumer<Registry<T>> onBake) {
        // Without a bake callback onBake is skipped; with one it is attached through a method
        // reference so the registry calls it when baked.
        if (onBake == null) return new RegistryBuilder<>(key).sync(synced).create();
        return new RegistryBuilder<>(key).sync(synced).onBake(onBake::accept).create();
    }
}
