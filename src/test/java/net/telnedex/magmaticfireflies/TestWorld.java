/*
 * Gives every test the server and its overworld, hands out separate test origins, and spawns
 * players and fireflies centred on a block.
 */
package net.telnedex.magmaticfireflies;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;

/** The mod booted once through the stand-in launcher; each test takes its own spot of the one level. */
final class TestWorld {
    /**
     * Count of origins handed out; spot increments it before use, so origins run x = 1000, 2000,
     * and so on.
     */
    private static int spots;

    static MinecraftServer server() {
        // Boots for the client side, which the tests reading Minecraft.getInstance().level need.
        return StandInLauncher.boot(Dist.CLIENT);
    }

    static ServerLevel level() {
        return server().overworld();
    }

    /** A fresh origin far from every other test's, standing on netherrack. */
    static synchronized BlockPos spot() {
        // synchronized so concurrent callers never share a number; example: the third call returns
        // (3000, 64, 0).
        BlockPos pos = new BlockPos(1000 * ++spots, 64, 0);
        // Netherrack under the origin gives blocks placed at y 64 something to stand on.
        level().setBlock(pos.below(), Blocks.NETHERRACK.defaultBlockState(), 3);
        return pos;
    }

    static ServerPlayer player(BlockPos pos) {
        // Placed at the block's horizontal centre, yaw and pitch 0, and added to the level so
        // entity queries find it.
        ServerPlayer player = new ServerPlayer(level());
        player.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        level().addFreshEntity(player);
        return player;
    }

    static MagmaticFireflyEntity firefly(BlockPos pos) {
        MagmaticFireflyEntity firefly = ModEntityTypes.MAGMATIC_FIREFLY.get().create(level(), EntitySpawnReason.COMMAND);
        firefly.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        level().addFreshEntity(firefly);
        return firefly;
    }
}
