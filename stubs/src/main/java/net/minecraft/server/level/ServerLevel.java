// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the server-side level, ticked by the stand-in server.
package net.minecraft.server.level;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level implements WorldGenLevel {
    public static final int RANDOM_TICK_SPEED = 3;
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final PoiManager poiManager;

    public ServerLevel(MinecraftServer server, int seaLevel, Function<BlockPos, Holder<Biome>> biomes) {
        super(false, server.registryAccess(), biomes);
        this.server = server;
        this.chunkSource = new ServerChunkCache(new ChunkGenerator(seaLevel, this));
        this.poiManager = new PoiManager(this);
    }

    @Override public MinecraftServer getServer() { return server; }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    public PoiManager getPoiManager() { return poiManager; }

    public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    public @Nullable Player getNearestPlayer(TargetingConditions conditions, LivingEntity source) {
        return players().stream().filter(p -> conditions.test(this, source, p))
                .min(Comparator.comparingDouble(source::distanceToSqr)).orElse(null);
    }

    /** One game tick: due scheduled ticks, random ticks, block-entity tickers, then entities. */
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        // One shared queue in insertion order, where Minecraft runs block ticks then fluid ticks,
        // each sorted by time and priority.
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time() <= gameTime).toList();
        scheduledTicks.removeIf(t -> t.time() <= gameTime);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            FluidState fluid = state.getFluidState();
            if (tick.type() instanceof Block block && state.is(block)) state.tick(this, tick.pos(), random);
            else if (fluid.getType() == tick.type()) fluid.tick(this, tick.pos(), state);
        }
        for (Map.Entry<BlockPos, BlockState> entry : List.copyOf(blocks().entrySet())) {
            BlockState state = getBlockState(entry.getKey());
            // Each block gets a 3 in 4096 chance, about Minecraft's three picks per 16x16x16
            // section, but fixed rather than read from the game rule.
            if (state == entry.getValue() && state.isRandomlyTicking() && random.nextInt(4096) < RANDOM_TICK_SPEED) {
                state.randomTick(this, entry.getKey(), random);
            }
        }
        // Block entities tick before entities here; Minecraft ticks them after.
        tickBlockEntities();
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }
}
