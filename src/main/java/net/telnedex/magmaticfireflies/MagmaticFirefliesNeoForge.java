/*
 * Serves as the NeoForge entry point: the loader builds this class with the mod event bus, and the
 * constructor queues entries into the static deferred registers, attaches every register to that
 * bus, and subscribes handlers that pass loader events on to the shared MagmaticFireflies code
 * through small callbacks for registries, attributes, spawn placements and network payloads.
 * Common setup queues the work that needs registered objects: shared setup, the optional Curios
 * integration, boiling-water fluid interactions and flower-pot plants. A game-bus listener runs
 * the heat logic for server players each tick, and a server config spec is registered at the end.
 */
package net.telnedex.magmaticfireflies;

import com.mojang.serialization.MapCodec;

import net.telnedex.magmaticfireflies.datagen.DataGenerators;
import net.telnedex.magmaticfireflies.datagen.FireflyAddingModifier;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.telnedex.magmaticfireflies.fluids.Heat;
import net.telnedex.magmaticfireflies.init.ModAttributes;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModEntitySerializers;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.telnedex.magmaticfireflies.init.ModRegistries;
import net.telnedex.magmaticfireflies.integration.curios.CuriosAccessories;
import net.telnedex.magmaticfireflies.platform.NeoForgeAttachmentHandler;
import net.telnedex.magmaticfireflies.platform.NeoForgeConfig;
import net.telnedex.magmaticfireflies.platform.services.AbstractNetworkManager;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.criterion.EntitySubPredicate;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.fluids.FluidInteractionRegistry;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.NewRegistryEvent;

/**
 * The loader creates one instance of this class for the mod with this id and hands the constructor
 * the mod event bus and the mod container.
 */
@Mod("magmaticfireflies")
public class MagmaticFirefliesNeoForge {
	// first: NeoForgeAttachmentHandler reads it while ModRegistries (below) loads MagmaticFireflies
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, MagmaticFireflies.MOD_ID);
	/**
	 * A register only collects suppliers; its entries are created when the register, attached to
	 * the mod bus in the constructor, receives the registry event, so a holder's get() or value()
	 * must not be called before registration has run.
	 */
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MagmaticFireflies.MOD_ID);
	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.STRUCTURE_TYPE, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<MapCodec<? extends EntitySubPredicate>> ENTITY_SUB_PREDICATES = DeferredRegister.create(Registries.ENTITY_SUB_PREDICATE_TYPE, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<CriterionTrigger<?>> CRITERION_TRIGGERS = DeferredRegister.create(Registries.TRIGGER_TYPE, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPE = DeferredRegister.create(Registries.ENTITY_TYPE, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<EntityDataSerializer<?>> ENTITY_DATA_SERIALIZERS = DeferredRegister.create(NeoForgeRegistries.Keys.ENTITY_DATA_SERIALIZERS, MagmaticFireflies.MOD_ID);
	public static final DeferredRegister<MapCodec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = DeferredRegister.create(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, MagmaticFireflies.MOD_ID);
	/**
	 * Targets a custom registry key held by ModRegistries rather than a built-in one;
	 * registerRegistries passes event::register to ModRegistries so custom registries can be
	 * created through the NewRegistryEvent.
	 */
	public static final DeferredRegister<MagmaticFireflyVariant> MAGMATIC_FIREFLY_VARIANTS = DeferredRegister.create(ModRegistries.MAGMATIC_FIREFLY_VARIANTS, MagmaticFireflies.MOD_ID);

	/**
	 * Built with default properties; the holder is resolved in commonSetup, after registration, to
	 * key the boiling-water fluid interactions.
	 */
	public static final DeferredHolder<FluidType, FluidType> BOILING_WATER_FLUID_TYPE = FLUID_TYPES.register("boiling_water", () -> new FluidType(FluidType.Properties.create()));

	/**
	 * Every register call here only queues a supplier, so all of them must come before the loop
	 * below attaches the registers to the mod bus.
	 */
	public MagmaticFirefliesNeoForge(IEventBus modEventBus, ModContainer modContainer) {
		MagmaticFireflies.init();
		NeoForgeAttachmentHandler.init();
		// ModEntitySerializers hands over id and serializer pairs through this callback, and each
		// pair is wrapped in a supplier that returns the instance it was given, so the serializer
		// already exists while its registry entry is still deferred.
		ModEntitySerializers.register((id, serializer) -> ENTITY_DATA_SERIALIZERS.register(id, () -> serializer));
		// Biome modifier JSON files name this type id, and FireflyAddingModifier.CODEC decodes
		// them.
		BIOME_MODIFIER_SERIALIZERS.register("firefly_adding", () -> FireflyAddingModifier.CODEC);
		// Passes vanilla's WoodType and BlockSetType registration methods as callbacks, which the
		// shared code uses to register its wood and block set types.
		MagmaticFireflies.register(WoodType::register, BlockSetType::register);

		// A register left out of this array is never attached to the mod bus, so none of its
		// queued entries would ever be created.
		for (DeferredRegister<?> register : new DeferredRegister<?>[]{ATTACHMENT_TYPES, ITEMS, BLOCKS, BLOCK_ENTITIES, PARTICLE_TYPES, POI_TYPES, FEATURES, STRUCTURE_TYPES,
				ENTITY_SUB_PREDICATES, ATTRIBUTES, CRITERION_TRIGGERS, CREATIVE_MODE_TABS, ENTITY_TYPE, FLUIDS, FLUID_TYPES, ENTITY_DATA_SERIALIZERS,
				BIOME_MODIFIER_SERIALIZERS, MAGMATIC_FIREFLY_VARIANTS}) {
			register.register(modEventBus);
		}

		modEventBus.addListener(this::commonSetup);
		modEventBus.addListener(this::registerRegistries);
		modEventBus.addListener(this::registerAttributes);
		modEventBus.addListener(this::modifyAttributes);
		modEventBus.addListener(this::registerSpawnPlacements);
		modEventBus.addListener(this::registerPayloads);
		// Data generation listener; it fires only during a data generation run.
		modEventBus.addListener(DataGenerators::gatherData);

		// Goes on the game bus (NeoForge.EVENT_BUS), not the mod bus, because player tick events
		// are game events.
		NeoForge.EVENT_BUS.addListener(this::playerTick);

		// A SERVER config is loaded per world on the server, so its values cannot be read before a
		// world is loaded.
		modContainer.registerConfig(ModConfig.Type.SERVER, NeoForgeConfig.SPEC);
	}

	/**
	 * Setup handlers may run off the main thread, so each change to shared game state here is
	 * queued with enqueueWork to run on the main thread once the event finishes.
	 */
	private void commonSetup(FMLCommonSetupEvent event) {
		event.enqueueWork(MagmaticFireflies::setup);
		// The Curios integration is only queued when the curios mod is loaded, so
		// CuriosAccessories::register is never called without it.
		if (ModList.get().isLoaded("curios")) event.enqueueWork(CuriosAccessories::register);
		event.enqueueWork(() -> {
			// Both interactions are keyed by the boiling-water fluid type: where it meets water or
			// lava, the matching ModFluids handler decides what happens.
			FluidInteractionRegistry.addInteraction(BOILING_WATER_FLUID_TYPE.value(), new FluidInteractionRegistry.InteractionInformation(NeoForgeMod.WATER_TYPE.value(), ModFluids::interactionWithWater));
			FluidInteractionRegistry.addInteraction(BOILING_WATER_FLUID_TYPE.value(), new FluidInteractionRegistry.InteractionInformation(NeoForgeMod.LAVA_TYPE.value(), ModFluids::interactionWithLava));
			// The cast holds because Blocks.FLOWER_POT is the empty FlowerPotBlock; each addPlant
			// maps a plant's block id to its potted block so the empty pot can accept that plant.
			FlowerPotBlock pot = (FlowerPotBlock) Blocks.FLOWER_POT;
			pot.addPlant(BuiltInRegistries.BLOCK.getKey(ModBlocks.PALISTROM_FUNGUS.get()), ModBlocks.POTTED_PALISTROM_FUNGUS);
			pot.addPlant(BuiltInRegistries.BLOCK.getKey(ModBlocks.GOLDEN_MUSHROOM.get()), ModBlocks.POTTED_GOLDEN_MUSHROOM);
			pot.addPlant(BuiltInRegistries.BLOCK.getKey(ModBlocks.PURPLE_MUSHROOM.get()), ModBlocks.POTTED_PURPLE_MUSHROOM);
			pot.addPlant(BuiltInRegistries.BLOCK.getKey(ModBlocks.MAUVEINE_ROOTS.get()), ModBlocks.POTTED_MAUVEINE_ROOTS);
		});
	}

	/**
	 * Lets ModRegistries create its custom registries through the event's register method.
	 */
	private void registerRegistries(NewRegistryEvent event) {
		ModRegistries.registerRegistries(event::register);
	}

	/**
	 * The shared code supplies default attributes for the mod's entity types through event::put,
	 * which maps an entity type to its attribute supplier.
	 */
	private void registerAttributes(EntityAttributeCreationEvent event) {
		MagmaticFireflies.registerAttributes(event::put);
	}

	private void modifyAttributes(EntityAttributeModificationEvent event) {
		// Adds the heat-resistance attribute to the player's default attributes so every player
		// instance carries it, starting at its default value.
		event.add(EntityType.PLAYER, ModAttributes.HEAT_RESISTANCE);
	}

	private void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
		MagmaticFireflies.registerSpawnPlacement(new MagmaticFireflies.SpawnPlacementEvent() {
			@Override
			public <T extends Mob> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmapType, SpawnPlacements.SpawnPredicate<T> predicate) {
				// REPLACE overrides any placement already registered for the same entity type
				// instead of combining predicates with it.
				event.register(entityType, placementType, heightmapType, predicate, RegisterSpawnPlacementsEvent.Operation.REPLACE);
			}
		});
	}

	private void registerPayloads(RegisterPayloadHandlersEvent event) {
		// Protocol version "1"; client and server must report the same version for these payloads
		// to be accepted.
		var registrar = event.registrar("1");
		// Each payload descriptor from the shared network manager is registered as
		// server-to-client only, and its handler wraps the client Minecraft instance and the
		// receiving player into the shared PayloadContext before calling handleClient.
		MagmaticFireflies.NETWORK_MANAGER.forEach(d -> registrar.playToClient(d.id(), d.codec(),
				(payload, context) -> payload.handleClient(new AbstractNetworkManager.PayloadContext(Minecraft.getInstance(), context.player()))));
	}

	private void playerTick(PlayerTickEvent.Post event) {
		// PlayerTickEvent.Post fires on both logical sides after the player's own tick; the
		// instanceof check restricts heat ticking to the server, once per player per tick.
		if (event.getEntity() instanceof ServerPlayer serverPlayer) {
			Heat.tickPlayer(serverPlayer);
		}
	}
}
