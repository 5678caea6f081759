/*
 * Client-only entry point that connects the mod's client setup to NeoForge's loading events. The
 * constructor subscribes one handler per registration event on the mod bus and a level-tick
 * handler on the game bus, then registers a configuration screen factory. Most handlers turn the
 * event's register method into a callback and hand it to MagmaticFirefliesClient, which chooses
 * what to register. The fluid client extension, the two GUI layers and the debug entry are wired
 * directly here, and the GUI layers are ordered against each other through the shared HEAT_OVERLAY
 * id.
 */
package net.telnedex.magmaticfireflies;

import java.util.function.Function;

import net.telnedex.magmaticfireflies.screen.BoilingWaterOverlay;
import net.telnedex.magmaticfireflies.screen.HeatOverlay;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterConditionalItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterDebugEntriesEvent;
import net.neoforged.neoforge.client.event.RegisterFluidModelsEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Dist.CLIENT means this class is loaded only on the physical client, so it may reference
 * Minecraft and rendering classes freely.
 */
@Mod(value = "magmaticfireflies", dist = Dist.CLIENT)
public class MagmaticFirefliesNeoForgeClient {

	/**
	 * Id of the heat layer, used both as that layer's own name and as the anchor the boiling-water
	 * layer is placed below.
	 */
	private static final Identifier HEAT_OVERLAY = Identifier.fromNamespaceAndPath("magmaticfireflies", "heat_overlay");
	/**
	 * Listeners are added during construction so they are in place before the mod bus fires its
	 * registration events.
	 */
	public MagmaticFirefliesNeoForgeClient(IEventBus modEventBus, ModContainer modContainer) {
		modEventBus.addListener(this::registerRenderers);
		modEventBus.addListener(this::registerParticles);
		modEventBus.addListener(this::registerClientExtension);
		modEventBus.addListener(this::registerLayerDefinition);
		modEventBus.addListener(this::registerItemColorHandler);
		modEventBus.addListener(this::registerBlockColorHandler);
		modEventBus.addListener(this::registerFluidModels);
		modEventBus.addListener(this::registerGuiOverlay);
		modEventBus.addListener(this::registerDebugScreenEntry);
		modEventBus.addListener(this::registerConditionalItemModelProperties);

		// Level ticks are game events, so this listener goes on NeoForge.EVENT_BUS rather than the
		// mod bus.
		NeoForge.EVENT_BUS.addListener(this::clientLevelTick);

		// ConfigurationScreen::new acts as the factory, so the mod list opens NeoForge's generated
		// screen for this mod's configs.
		modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
	}
	private void registerConditionalItemModelProperties(RegisterConditionalItemModelPropertyEvent event) {
		MagmaticFirefliesClient.registerConditionalItemModelProperties(event::register);
	}

	private void registerClientExtension(RegisterClientExtensionsEvent event) {
		// Anonymous class overriding only the overlay texture, leaving every other client fluid
		// behaviour at its default.
		event.registerFluidType(new IClientFluidTypeExtensions() {
	        @Override
	        public Identifier getRenderOverlayTexture(Minecraft mc) {
	            // Null means no texture is drawn over the view while the camera is inside the
	            // boiling water fluid.
	            return null;
	        }
	    }, MagmaticFirefliesNeoForge.BOILING_WATER_FLUID_TYPE);
	}

	private void registerItemColorHandler(RegisterColorHandlersEvent.ItemTintSources event) {
		MagmaticFirefliesClient.registerItemColorHandlers(event::register);
	}

	private void registerBlockColorHandler(RegisterColorHandlersEvent.BlockTintSources event) {
		// The callback supplies tint source first and block second, matching the order the event's
		// register takes.
		MagmaticFirefliesClient.registerBlockColorHandlers((tintSource, block) -> event.register(tintSource, block));
	}

	private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Entity renderers and block entity renderers both come from the same RegisterRenderers
		// event.
		MagmaticFirefliesClient.registerEntityRenderers(event::registerEntityRenderer);
		MagmaticFirefliesClient.registerBlockRenderers(event::registerBlockEntityRenderer);
	}

	public void registerLayerDefinition(EntityRenderersEvent.RegisterLayerDefinitions event) {
		MagmaticFirefliesClient.registerLayerDefinitions(event::registerLayerDefinition);
	}
	private void registerParticles(RegisterParticleProvidersEvent event) {
		// An anonymous class is needed because registerSpriteSet is a generic method, which a
		// lambda cannot implement.
		MagmaticFirefliesClient.registerParticle(new MagmaticFirefliesClient.ParticleRegistration() {
			@Override
			public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type,
																	  Function<SpriteSet, ParticleProvider<T>> factory) {
				// Adapts the plain Function from SpriteSet to provider into the factory type the
				// event expects.
				event.registerSpriteSet(type, (spriteSet) -> factory.apply(spriteSet));
			}
		});
	}

	private void registerGuiOverlay(final RegisterGuiLayersEvent event) {
		// The heat layer sits below vanilla camera overlays and receives game-time delta ticks
		// from the tracker for its per-frame update.
		event.registerBelow(VanillaGuiLayers.CAMERA_OVERLAYS, HEAT_OVERLAY,
				(guiGraphics, deltaTracker) -> HeatOverlay.getInstance()
						.render(guiGraphics, deltaTracker.getGameTimeDeltaTicks()));

		// Anchored to HEAT_OVERLAY, registered just above, so this texture is drawn before the
		// heat layer and therefore underneath it.
		event.registerBelow(HEAT_OVERLAY, Identifier.fromNamespaceAndPath("magmaticfireflies", "boiling_water_overlay"),
				(guiGraphics, tracker) -> BoilingWaterOverlay.renderTextureOverlay(guiGraphics));
	}

	private void registerDebugScreenEntry(final RegisterDebugEntriesEvent event) {
		event.register(HeatOverlay.DEBUG_SCREEN_ID, HeatOverlay.DEBUG_SCREEN_ENTRY);
	}

	private void clientLevelTick(final LevelTickEvent.Post event) {
		// LevelTickEvent.Post fires for every ticking level, including server levels in single
		// player, so this check limits tickEvent to client levels.
		if (event.getLevel().isClientSide())
			MagmaticFirefliesClient.tickEvent();
	}

	private void registerFluidModels(RegisterFluidModelsEvent event) {
		// The callback gives fluid then unbaked model, while the event's register takes them in
		// the reverse order.
		MagmaticFirefliesClient.registerFluidModels((fluid, unbaked) -> event.register(unbaked, fluid));
	}
}
