/*
 * Sets up the mod's content on the common side for both client and server. The static fields run
 * top-down when the class first loads: LOG first, then each platform service through
 * ServiceLoader, then ERROR_HANDLER, which is built from PLATFORM. init registers each group of
 * content and then the server-to-client network payloads. setup wires dispenser and cauldron
 * behaviour from objects it reads through get(). The remaining register methods hand the mod's
 * attributes, wood and block set types and spawn rules to callbacks supplied by loader-specific
 * code.
 */
package net.telnedex.magmaticfireflies;

import java.util.ServiceLoader;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.telnedex.magmaticfireflies.blocks.TarparzClusterBlock;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.fluids.BoilingWaterCauldronBlock;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.telnedex.magmaticfireflies.init.ModAttributes;
import net.telnedex.magmaticfireflies.init.ModBlockEntities;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModCreativeModeTab;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.telnedex.magmaticfireflies.init.ModParticles;
import net.telnedex.magmaticfireflies.init.ModPoiTypes;
import net.telnedex.magmaticfireflies.init.ModStructures;
import net.telnedex.magmaticfireflies.items.ModFeatures;
import net.telnedex.magmaticfireflies.networking.MagmaticFireflyFossilisationPayload;
import net.telnedex.magmaticfireflies.networking.RedShriekParticlePayload;
import net.telnedex.magmaticfireflies.networking.ShellInventoryPayload;
import net.telnedex.magmaticfireflies.platform.ErrorHandler;
import net.telnedex.magmaticfireflies.platform.services.AbstractNetworkManager;
import net.telnedex.magmaticfireflies.platform.services.IAttachmentHandler;
import net.telnedex.magmaticfireflies.platform.services.ICommonHooks;
import net.telnedex.magmaticfireflies.platform.services.IConfig;
import net.telnedex.magmaticfireflies.platform.services.IPlatformHelper;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.levelgen.Heightmap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MagmaticFireflies {
    public static final String MOD_ID = "magmaticfireflies";
    public static final String MOD_NAME = "Magmatic Fireflies";
    /**
     * LOG has to be declared before the service fields. load() logs through it, and a later
     * declaration would leave LOG null while those fields initialise, which would throw a
     * NullPointerException.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);
    public static final AbstractNetworkManager NETWORK_MANAGER = load(AbstractNetworkManager.class);
    public static final IConfig CONFIG = load(IConfig.class);
    public static final IAttachmentHandler ATTACHMENT_HANDLER = load(IAttachmentHandler.class);
    public static final ICommonHooks COMMON_HOOKS = load(ICommonHooks.class);
    /**
     * Built from PLATFORM.isDevEnv(), so this field must come after PLATFORM.
     */
    public static final ErrorHandler ERROR_HANDLER = new ErrorHandler(LOG, PLATFORM.isDevEnv());

    /**
     * Each payload is registered as server-to-client with its ID and the stream codec that encodes
     * and decodes it.
     */
    public static void init() {
        ModItems.init();
        ModCreativeModeTab.init();
        ModBlocks.init();
        ModBlockEntities.init();
        ModEntityTypes.init();
        ModParticles.init();
        ModFeatures.init();
        ModFluids.init();
        ModPoiTypes.init();
        ModStructures.init();
        ModLootTables.init();
        ModAdvancements.init();
        ModAttributes.init();
        MagmaticFireflyVariants.init();
        NETWORK_MANAGER.registerS2CPayload(RedShriekParticlePayload.ID, RedShriekParticlePayload.STREAM_CODEC);
        NETWORK_MANAGER.registerS2CPayload(ShellInventoryPayload.ID, ShellInventoryPayload.STREAM_CODEC);
        NETWORK_MANAGER.registerS2CPayload(MagmaticFireflyFossilisationPayload.ID, MagmaticFireflyFossilisationPayload.STREAM_CODEC);

    }
    /**
     * Both steps read registered objects through get(), such as the boiling water bucket and the
     * cauldron block. They therefore depend on what init registered.
     */
    public static void setup() {
        registerDispenseBehaviour();
        registerCauldronInteractions();
    }

    public static void registerCauldronInteractions() {
        // Using a boiling water bucket on an empty cauldron empties the bucket and places the
        // boiling-water cauldron block with LEVEL 3, a full cauldron.
        CauldronInteraction.EMPTY.put(ModFluids.BOILING_WATER_BUCKET.get(), (state, level, pos, player, hand, stack) -> CauldronInteraction.emptyBucket(level, pos, player, hand, stack,
                ModFluids.BOILING_WATER_CAULDRON_BLOCK.get().defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3)));
        // An empty bucket on a boiling-water cauldron returns a boiling water bucket only when
        // LEVEL is 3. At level 1 or 2 the predicate fails and the cauldron cannot be scooped.
        BoilingWaterCauldronBlock.BOILING_WATER_INTERACTION_MAP.put(Items.BUCKET, (state, level, pos, player, hand, stack) -> CauldronInteraction.fillBucket(state, level, pos, player, hand, stack,
                new ItemStack(ModFluids.BOILING_WATER_BUCKET.get()), s -> s.getValue(LayeredCauldronBlock.LEVEL) == 3));
        // Registers the boiling-water interaction map in the global dispatcher table under
        // DISPATCHER_ID, so the two puts above become reachable through that key.
        CauldronInteraction.DISPATCHERS.put(BoilingWaterCauldronBlock.DISPATCHER_ID, BoilingWaterCauldronBlock.BOILING_WATER_INTERACTION_MAP);
    }

    public static void registerDispenseBehaviour() {
        // The dispense behaviour is keyed on the item supplied by USE_ON_ITEM.
        DispenserBlock.registerBehavior(TarparzClusterBlock.USE_ON_ITEM.get(), TarparzClusterBlock.createDispenseBehavior());
    }

    /**
     * The caller supplies the registry. The firefly type is paired with the attribute set built by
     * createAttributes().
     */
    public static void registerAttributes(BiConsumer<EntityType<? extends LivingEntity>, AttributeSupplier> registry) {
        registry.accept(ModEntityTypes.MAGMATIC_FIREFLY.get(), MagmaticFireflyEntity.createAttributes());
    }

    public static void register(Consumer<WoodType> registryWood, Consumer<BlockSetType> registryBlock) {
        registryWood.accept(ModBlocks.PALISTROM_WOOD_TYPE);
        registryBlock.accept(ModBlocks.PALISTROM_SET_TYPE);
    }

    public static void registerSpawnPlacement(SpawnPlacementEvent event) {
        // The firefly spawns with no placement restriction, positioned by the heightmap that
        // ignores leaves. Whether each spawn goes ahead is decided by checkFireflySpawnRules.
        event.register(ModEntityTypes.MAGMATIC_FIREFLY.get(), SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MagmaticFireflyEntity::checkFireflySpawnRules);
    }

    /**
     * findFirst takes the first provider ServiceLoader discovers and ignores any others. If no
     * provider exists, this throws a NullPointerException naming the service class instead of
     * returning null. Any failure here happens during static initialisation, so it surfaces as a
     * class initialisation error.
     */
    public static <T> T load(Class<T> clazz) {
        final T loadedService = ServiceLoader.load(clazz)
                .findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
        LOG.debug("Loaded {} for service {}", loadedService, clazz);
        return loadedService;
    }

    /**
     * Lets loader code take spawn placements through a generic method, which keeps the entity type
     * and predicate tied to the same mob type T.
     */
    public interface SpawnPlacementEvent {
        <T extends Mob> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmapType, SpawnPlacements.SpawnPredicate<T> predicate);
    }



}
