// Stand-in for FancyModLoader's mod loading and the game's start: finds the mods, posts NeoForge's events in order, starts a one-level server.
package net.neoforged.fml.loading;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ReloadableServerRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.advancements.AdvancementProvider;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterConditionalItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterDebugEntriesEvent;
import net.neoforged.neoforge.client.event.RegisterFluidModelsEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.RegistryBuilder;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosDataProvider;

public final class StandInLauncher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final String MOD_ANNOTATION = "Lnet/neoforged/fml/common/Mod;";
    public static final Map<ModContainer, IEventBus> MODS = new LinkedHashMap<>();
    // What the server's data and (client runs only) each client registration event collected.
    public static final Map<String, Collection<?>> COLLECTED = new LinkedHashMap<>();
    private static MinecraftServer server;

    // Args: "server" (default), "client", or "data <outdir>".
    public static void main(String[] args) {
        String mode = args.length > 0 ? args[0] : "server";
        if (mode.equals("data")) {
            runData(Path.of(args[1]));
            return;
        }
        MinecraftServer server = boot(mode.equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER, Path.of(System.getProperty("user.dir")));
        report(server);
        // These 20 ticks run back to back with no 50 ms pacing, unlike the game's server loop.
        for (int tick = 0; tick < 20; tick++) server.tickServer(() -> true);
        System.out.println("Server ran 20 ticks with " + server.overworld().getBiome(net.minecraft.core.BlockPos.ZERO).unwrapKey().orElseThrow().identifier() + " as its biome");
    }

    public static MinecraftServer boot(Dist dist) {
        return boot(dist, Path.of(System.getProperty("user.dir")));
    }

    // Boots once per JVM: later calls return the same server (tests should all ask for Dist.CLIENT, the game with its integrated server).
    public static synchronized MinecraftServer boot(Dist dist, Path runDir) {
        if (server != null && FMLLoader.getCurrent().getDist() != dist) throw new IllegalStateException("Already booted as " + FMLLoader.getCurrent().getDist());
        if (server != null) return server;
        load(dist, runDir);
        server = startServer();
        if (dist == Dist.CLIENT) Minecraft.getInstance().level = new ClientLevel(server.registryAccess(), server.overworld()::getBiome);
        return server;
    }

    private static void load(Dist dist, Path runDir) {
        try {
            loadMods(dist);
        } catch (Exception e) {
            throw new IllegalStateException("Loading mods failed", e);
        }
        NeoForgeRegistries.ATTACHMENT_TYPES.key(); // NeoForge's own registries exist before the mods add theirs
        post(new NewRegistryEvent());
        List<ResourceKey<?>> first = List.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NeoForgeRegistries.Keys.FLUID_TYPES,
                Registries.FLUID, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM);
        BuiltInRegistries.REGISTRY.stream().toList().stream()
                .sorted(Comparator.comparingInt(r -> first.contains(r.key()) ? first.indexOf(r.key()) : first.size()))
                .forEach(registry -> post(new RegisterEvent(registry)));
        RegistryBuilder.BAKES.forEach(Runnable::run);
        post(new EntityAttributeCreationEvent());
        post(new EntityAttributeModificationEvent());
        post(new RegisterSpawnPlacementsEvent());
        // Posted to each mod bus in turn on this thread, unlike FML, which dispatches common setup
        // to the mods in parallel.
        post(new FMLCommonSetupEvent());
        post(new RegisterPayloadHandlersEvent());
        // SERVER configs are read here from runDir/config before any server exists, unlike
        // NeoForge, which reads them from the world's serverconfig folder when a server starts.
        loadConfigs(runDir);
        if (dist == Dist.CLIENT) postClientEvents();
    }

    // A client data run: every provider runs, writing its files under out; what each produced is printed.
    private static void runData(Path out) {
        load(Dist.CLIENT, Path.of(System.getProperty("user.dir")));
        for (DataProvider provider : gatherData(out).getProviders()) {
            List<Path> written = new ArrayList<>();
            provider.run((path, bytes, hash) -> {
                // Each file is written through NO_CACHE with no hash cache kept, so unchanged
                // files are rewritten and stale files stay, unlike a real data run, which skips
                // unchanged output.
                CachedOutput.NO_CACHE.writeIfNeeded(path, bytes, hash);
                written.add(path);
            }).join();
            StringBuilder produced = new StringBuilder(provider.getName() + ": " + written.size() + " files");
            for (Field field : provider.getClass().getFields()) {
                try {
                    Object value = Modifier.isStatic(field.getModifiers()) ? null : field.get(provider);
                    if (value instanceof Map<?, ?> map) produced.append(", ").append(field.getName()).append(" ").append(map.size());
                    if (value instanceof Collection<?> list) produced.append(", ").append(field.getName()).append(" ").append(list.size());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            System.out.println(produced);
        }
        System.out.println("Data written to " + out.toAbsolutePath().normalize());
    }

    public static <T extends Event> T post(T event) {
        MODS.values().forEach(bus -> bus.post(event));
        return event;
    }

    // Reads <runDir>/config/<file> for every registered config (NeoForge also re-reads a config file when it changes).
    public static void loadConfigs(Path runDir) {
        for (ModContainer container : MODS.keySet()) {
            for (ModConfig config : container.configs) {
                try {
                    config.load(runDir.resolve("config"));
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
    }

    // Like NeoForge: the mod ids come from each neoforge.mods.toml; the @Mod classes are found in the classpath root holding it.
    private static void loadMods(Dist dist) throws Exception {
        FMLLoader.getCurrent().dist = dist;
        ModList.get().modIds.addAll(List.of("minecraft", "neoforge", "jei", "jade", "curios")); // the mods the stand-in host carries
        ClassLoader loader = StandInLauncher.class.getClassLoader();
        List<Class<?>> modClasses = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(MODS_TOML))) {
            URI uri = url.toURI();
            Path toml = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/" + MODS_TOML) : Path.of(uri);
            List<? extends UnmodifiableConfig> mods = new TomlParser().parse(Files.readString(toml)).get("mods");
            for (UnmodifiableConfig mod : mods) {
                String modId = mod.get("modId");
                ModList.get().modIds.add(modId);
                MODS.put(new ModContainer(modId), BusBuilder.builder().build());
            }
            Path root = toml.getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(MOD_ANNOTATION)) continue;
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                    Class<?> modClass = Class.forName(name, false, loader);
                    Mod mod = modClass.getAnnotation(Mod.class);
                    if (mod != null && List.of(mod.dist()).contains(dist)) modClasses.add(modClass);
                }
            }
        }
        // Entry classes for every dist first, then the dist-only ones.
        modClasses.sort(Comparator.comparingInt(c -> c.getAnnotation(Mod.class).dist().length == 1 ? 1 : 0));
        for (Class<?> modClass : modClasses) {
            String modId = modClass.getAnnotation(Mod.class).value();
            ModContainer container = MODS.keySet().stream().filter(c -> c.modId.equals(modId)).findFirst().orElseThrow();
            // Takes whichever declared constructor comes first, whatever its visibility, unlike
            // FML, which requires the mod class to have exactly one public constructor.
            Constructor<?> constructor = modClass.getDeclaredConstructors()[0];
            Object[] args = Stream.of(constructor.getParameterTypes())
                    .map(t -> t == IEventBus.class ? MODS.get(container) : t == ModContainer.class ? container : t == Dist.class ? dist : null).toArray();
            try {
                constructor.newInstance(args);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Constructing " + modClass.getName() + " failed", e.getCause());
            }
        }
    }

    // The client registration events; the client holder (Minecraft) takes the particle providers and the constructed entity renderers.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void postClientEvents() {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.particleProviders.putAll(post(new RegisterParticleProvidersEvent()).providers);
        COLLECTED.put("particle providers", minecraft.particleProviders.keySet());
        var layers = post(new EntityRenderersEvent.RegisterLayerDefinitions()).layers;
        COLLECTED.put("layer definitions", layers.keySet());
        EntityRenderersEvent.RegisterRenderers renderers = post(new EntityRenderersEvent.RegisterRenderers());
        renderers.entityRenderers.forEach((type, provider) -> minecraft.getEntityRenderDispatcher().register((EntityType) type, provider, new EntityRendererProvider.Context(layers)));
        COLLECTED.put("entity renderers", renderers.entityRenderers.keySet());
        COLLECTED.put("block entity renderers", renderers.blockEntityRenderers.keySet());
        COLLECTED.put("item tint sources", post(new RegisterColorHandlersEvent.ItemTintSources()).sources.keySet());
        COLLECTED.put("block tint sources", post(new RegisterColorHandlersEvent.BlockTintSources()).sources.keySet());
        COLLECTED.put("fluid type extensions", post(new RegisterClientExtensionsEvent()).fluidTypes.keySet());
        COLLECTED.put("fluid models", post(new RegisterFluidModelsEvent()).models.keySet());
        COLLECTED.put("gui layers", post(new RegisterGuiLayersEvent()).order);
        COLLECTED.put("debug entries", post(new RegisterDebugEntriesEvent()).entries.keySet());
        COLLECTED.put("conditional item model properties", post(new RegisterConditionalItemModelPropertyEvent()).properties.keySet());
    }

    // What the game would read from the mod's generated data (datapack registries, tags, loot tables, advancements) is taken from its providers.
    private static MinecraftServer startServer() {
        GatherDataEvent data = gatherData(Path.of("generated"));
        RegistryAccess registries = (RegistryAccess) data.getLookupProvider().join();
        MinecraftServer server = new MinecraftServer(registries, new ReloadableServerRegistries.Holder());
        Map<TagKey<?>, List<TagEntry>> tags = new LinkedHashMap<>();
        data.getProviders().stream().filter(p -> p instanceof TagsProvider<?>).forEach(p -> ((TagsProvider<?>) p).getTags()
                .forEach((tag, entries) -> tags.computeIfAbsent(tag, t -> new ArrayList<>()).addAll(entries)));
        COLLECTED.put("tags", tags.keySet().stream().map(t -> t.registry().identifier().getPath() + " #" + t.location()).toList());
        // The game's own entries of the vanilla tags the mod's jobs read: nylium, and incorrect_for_<tier>_tool from the needs_<tier>_tool above the tier.
        Map.of(BlockTags.NYLIUM, List.of(TagEntry.element(Identifier.withDefaultNamespace("crimson_nylium")), TagEntry.element(Identifier.withDefaultNamespace("warped_nylium"))),
                BlockTags.INCORRECT_FOR_STONE_TOOL, List.of(TagEntry.tag(BlockTags.NEEDS_DIAMOND_TOOL.location()), TagEntry.tag(BlockTags.NEEDS_IRON_TOOL.location())),
                BlockTags.INCORRECT_FOR_IRON_TOOL, List.of(TagEntry.tag(BlockTags.NEEDS_DIAMOND_TOOL.location())))
                .forEach((tag, entries) -> tags.computeIfAbsent(tag, t -> new ArrayList<>()).addAll(entries));
        tags.keySet().forEach(tag -> bindTag(registries, tag, tags));
        for (DataProvider provider : data.getProviders()) {
            if (provider instanceof LootTableProvider loot) {
                loot.generate(registries);
                server.reloadableRegistries().putLootTables(loot.tables);
                COLLECTED.put("loot tables", loot.tables.keySet().stream().map(ResourceKey::identifier).toList());
            }
            if (provider instanceof AdvancementProvider advancements) server.getAdvancements().addAll(advancements.generate(registries).values());
            if (provider instanceof DataMapProvider maps) {
                maps.run(null).join();
                maps.builders.forEach(StandInLauncher::putDataMap);
            }
            if (provider instanceof CuriosDataProvider curios) {
                curios.run(CachedOutput.NO_CACHE).join();
                curios.entities.values().forEach(set -> set.entities.forEach(type -> set.slots.forEach(slot ->
                        CuriosApi.ENTITY_SLOTS.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(slot, curios.slots.get(slot).size))));
            }
            if (provider instanceof GlobalLootModifierProvider modifiers) {
                modifiers.run(CachedOutput.NO_CACHE).join();
                modifiers.modifiers.values().forEach(LootModifierManager::add);
            }
        }
        COLLECTED.put("advancements", server.getAdvancements().stream().map(AdvancementHolder::id).toList());
        // Like NeoForge at server start: every biome modifier of the datapack registry rebuilds every biome's spawns and features.
        List<BiomeModifier> biomeModifiers = registries.lookupOrThrow(NeoForgeRegistries.Keys.BIOME_MODIFIERS).listElements().filter(Holder::isBound).map(Holder::value).toList();
        registries.lookupOrThrow(Registries.BIOME).listElements().filter(Holder::isBound).forEach(b -> b.value().modifiableBiomeInfo().applyBiomeModifiers(b, biomeModifiers));
        Holder<Biome> biome = registries.lookup(Registries.BIOME).flatMap(r -> r.listElements().filter(Holder::isBound).findFirst()).orElse(null);
        server.addLevel(new ServerLevel(server, 32, pos -> biome));
        return server;
    }

    // A data map's values, filed in their registry under each value's key.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void putDataMap(DataMapType<?, ?> type, DataMapProvider.Builder<?, ?> builder) {
        Registry registry = BuiltInRegistries.REGISTRY.getValue(type.registryKey().identifier());
        builder.values.forEach((value, data) -> registry.getDataMap((DataMapType) type).put(registry.getResourceKey(value).orElseThrow(), data));
    }

    public static GatherDataEvent gatherData(Path output) {
        return post(new GatherDataEvent.Client(new PackOutput(output), CompletableFuture.completedFuture(VanillaRegistries.createLookup())));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bindTag(RegistryAccess registries, TagKey<?> tag, Map<TagKey<?>, List<TagEntry>> tags) {
        registries.lookup(tag.registry()).ifPresent(registry -> ((Registry) registry).bindTag(tag, resolve(registry, tag, tags)));
    }

    // A tag's elements: its element entries, plus the elements of the tags it names (defined by a provider, else as bound).
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Holder<?>> resolve(Registry<?> registry, TagKey<?> tag, Map<TagKey<?>, List<TagEntry>> tags) {
        List<Holder<?>> holders = new ArrayList<>();
        if (!tags.containsKey(tag)) registry.get((TagKey) tag).ifPresent(set -> ((Iterable<Holder<?>>) set).forEach(holders::add));
        // An element entry naming nothing bound is skipped silently, and required and optional
        // entries are treated alike, unlike the game's tag loader, which fails a tag that lacks a
        // required entry.
        for (TagEntry entry : tags.getOrDefault(tag, List.of())) {
            if (entry.isTag()) holders.addAll(resolve(registry, TagKey.create((ResourceKey) registry.key(), entry.getId()), tags));
            else registry.get(entry.getId()).filter(Holder::isBound).ifPresent(holders::add);
        }
        return holders;
    }

    private static void report(MinecraftServer server) {
        System.out.println("Mods: " + MODS.keySet().stream().map(c -> c.modId).toList() + " (" + FMLLoader.getCurrent().getDist() + ")");
        server.registryAccess().registries().forEach(registry -> print(registry.key().identifier().toString(),
                registry.keySet().stream().filter(id -> MODS.keySet().stream().anyMatch(c -> c.modId.equals(id.getNamespace()))).map(Identifier::getPath).toList()));
        print("payloads", PayloadRegistrar.CLIENT_HANDLERS.keySet().stream().map(CustomPacketPayload.Type::id).toList());
        MODS.keySet().forEach(c -> c.configs.forEach(config -> System.out.println("config " + config.fileName() + ": "
                + (config.spec().config == null ? "defaults (no file in config/)" : config.spec().config.valueMap()))));
        COLLECTED.forEach(StandInLauncher::print);
    }

    private static void print(String what, Collection<?> entries) {
        if (!entries.isEmpty()) System.out.println(what + " (" + entries.size() + "): " + entries.stream().map(StandInLauncher::name).sorted().toList());
    }

    // A registered value by its id, anything else as it prints.
    @SuppressWarnings("unchecked")
    private static String name(Object value) {
        return BuiltInRegistries.REGISTRY.stream().map(r -> ((Registry<Object>) r).getKey(value)).filter(java.util.Objects::nonNull)
                .findFirst().map(Identifier::toString).orElse(String.valueOf(value));
    }
}
