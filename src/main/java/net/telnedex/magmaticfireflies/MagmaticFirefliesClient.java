/*
 * Registers the mod's client-side objects by passing each one to a callback supplied by
 * loader-specific code. These objects are item model properties, tint sources, particle providers,
 * entity and block entity renderers, model layers and fluid models. The nested interfaces describe
 * callbacks whose generic methods a plain BiConsumer or Function cannot express. A static list of
 * tick callbacks is filled through addTicker and run in insertion order by tickEvent. Boiling
 * water uses one unbaked fluid model for both its source and flowing forms, and the cauldron block
 * is tinted with the same constant colour.
 */
package net.telnedex.magmaticfireflies;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.blocks.shell.ShellBlockEntityRenderer;
import net.telnedex.magmaticfireflies.entities.client.BlazingFishingHookRenderer;
import net.telnedex.magmaticfireflies.entities.client.RedLightningBoltRenderer;
import net.telnedex.magmaticfireflies.entities.client.magmaticfirefly.MagmaticFireflyModel;
import net.telnedex.magmaticfireflies.entities.client.magmaticfirefly.MagmaticFireflyRenderer;
import net.telnedex.magmaticfireflies.init.ModBlockEntities;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.telnedex.magmaticfireflies.init.ModParticles;
import net.telnedex.magmaticfireflies.items.TarparzFishingRodCast;
import net.telnedex.magmaticfireflies.items.client.MagmaticFireflyTintSource;
import net.telnedex.magmaticfireflies.particles.RedShriekParticle;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.StandingSignRenderer;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public class MagmaticFirefliesClient {
    /**
     * Runs in insertion order, and a runnable added twice runs twice. Nothing ever removes
     * entries. addTicker must not be called from inside a ticker: the for-each loop in tickEvent
     * is iterating the ArrayList, so a structural change makes the next iteration step throw
     * outside the try block.
     */
    private static final List<Runnable> TICKERS = new ArrayList<>();
    /**
     * A single instance is shared by the source and flowing fluids. Its tint function ignores the
     * state and always returns the same constant used for the cauldron block tint.
     */
    private static final FluidModel.Unbaked BOILING_WATER_MODEL = new FluidModel.Unbaked(
            new Material(ModFluids.WATER_STILL),
            new Material(ModFluids.WATER_FLOW),
            new Material(ModFluids.WATER_OVERLAY),
            state -> -14099974);

    public static void registerConditionalItemModelProperties(BiConsumer<Identifier, MapCodec<? extends ConditionalItemModelProperty>> registry) {
        // Registered under the ID magmaticfireflies:tarparz_rod_cast, paired with the codec that
        // decodes this property.
        registry.accept(Identifier.fromNamespaceAndPath(MagmaticFireflies.MOD_ID,"tarparz_rod_cast"), TarparzFishingRodCast.CODEC);
    }

    public static void registerItemColorHandlers(BiConsumer<Identifier, MapCodec<? extends ItemTintSource>> event) {
        // The firefly tint source is registered by its ID and codec, so it can be decoded by that
        // ID.
        event.accept(Identifier.fromNamespaceAndPath(MagmaticFireflies.MOD_ID,"magmatic_firefly"), MagmaticFireflyTintSource.CODEC);
    }

    public static void registerBlockColorHandlers(BiConsumer<List<BlockTintSource>, Block> event) {
        // The list holds a single tint source that ignores the block state. Every state of the
        // boiling-water cauldron therefore gets the same colour.
        event.accept(List.of((BlockTintSource) state -> -14099974), ModFluids.BOILING_WATER_CAULDRON_BLOCK.get());
    }

    public static void registerParticle(ParticleRegistration event) {
        // The provider constructor serves as the Function from SpriteSet to ParticleProvider, so
        // each provider is built around the sprite set the loader supplies.
        event.registerSpriteSet(ModParticles.RED_SHRIEK_PARTICLE.get(), RedShriekParticle.Provider::new);
    }

    public static void registerEntityRenderers(EntityRendererFactory event) {
        event.registerEntityRenderer(ModEntityTypes.RED_LIGHTNING_BOLT_ENTITY.get(), RedLightningBoltRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.MAGMATIC_FIREFLY.get(), MagmaticFireflyRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.TARPARZ_FISHING_BOBBER.get(), BlazingFishingHookRenderer::new);
    }

    public static void registerBlockRenderers(MagmaticFirefliesClient.BlockEntityRendererFactory event) {
        // Both palistrom sign block entities reuse the standard sign renderers. Only the shell
        // block entity has its own renderer.
        event.registerBlockEntityRenderer(ModBlockEntities.PALISTROM_SIGN_ENTITY.get(), StandingSignRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.PALISTROM_HANGING_SIGN_ENTITY.get(), HangingSignRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SHELL_BLOCK_ENTITY.get(), ShellBlockEntityRenderer::new);
    }

    public static void registerLayerDefinitions(BiConsumer<ModelLayerLocation, Supplier<LayerDefinition>> event) {
        // Registers three layers, for body, glow and energy. Each layer's definition is built
        // lazily through the supplier.
        event.accept(MagmaticFireflyModel.LAYER_LOCATION, MagmaticFireflyModel::createBodyLayer);
        event.accept(MagmaticFireflyModel.GLOW_LAYER_LOCATION, MagmaticFireflyModel::createGlowLayer);
        event.accept(MagmaticFireflyModel.ENERGY_LAYER_LOCATION, MagmaticFireflyModel::createEnergyLayer);
    }





    /**
     * A generic method ties the entity type and renderer provider to the same T, which a plain
     * BiConsumer cannot do.
     */
    public interface EntityRendererFactory {
        <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> entityRendererProvider);
    }

    /**
     * Here the method ties the block entity type, its renderer provider and the render state type
     * S together.
     */
    public interface BlockEntityRendererFactory {
        <T extends BlockEntity, S extends BlockEntityRenderState> void registerBlockEntityRenderer(BlockEntityType<? extends T> blockEntityType, BlockEntityRendererProvider<T, S> blockEntityRendererProvider);

    }

    public interface ParticleRegistration {
        <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> particleType, Function<SpriteSet, ParticleProvider<T>> factory);
    }

    /**
     * Exceptions are caught and logged for each ticker, so one failing ticker does not stop the
     * later ones in the same tick. Throwables that are not Exceptions still propagate.
     */
    public static void tickEvent() {
        for (Runnable ticker : TICKERS) {
            try {
                ticker.run();
            } catch (Exception e) {
                MagmaticFireflies.ERROR_HANDLER.error("Error Client Tick: " + e.getMessage(), e);
            }
        }
    }

    public static void addTicker(Runnable runnable) {
        TICKERS.add(runnable);
    }

    public static void registerFluidModels(BiConsumer<Fluid, FluidModel.Unbaked> event) {
        // Source and flowing fluids receive the same model instance, so they share textures and
        // tint.
        event.accept(ModFluids.BOILING_WATER_SOURCE.get(), BOILING_WATER_MODEL);
        event.accept(ModFluids.BOILING_WATER_FLOWING.get(), BOILING_WATER_MODEL);
    }
}
