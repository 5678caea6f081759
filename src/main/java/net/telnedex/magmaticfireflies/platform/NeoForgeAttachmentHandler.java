/*
 * Stores each player's heat and active fishing hook as NeoForge data attachments behind the shared
 * attachment service. Heat is an integer defaulting to 0, saved under the "heat" field, and sent
 * to clients as a VAR_INT whenever Heat.shouldSync accepts the stored value. The hook attachment
 * has no serializer or sync set, so it lives only on the side where it was set. init has an empty
 * body; calling it only forces this class to load, which runs both static registrations.
 */
package net.telnedex.magmaticfireflies.platform;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFirefliesNeoForge;
import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.telnedex.magmaticfireflies.fluids.Heat;
import net.telnedex.magmaticfireflies.platform.services.IAttachmentHandler;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("UnstableApiUsage")
public class NeoForgeAttachmentHandler implements IAttachmentHandler {
    private static final Supplier<AttachmentType<Integer>> HEAT = MagmaticFirefliesNeoForge.ATTACHMENT_TYPES.register("heat", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT.optionalFieldOf("heat", 0)).sync(NeoForgeAttachmentHandler::shouldSync, ByteBufCodecs.VAR_INT).build());
    /**
     * The hook is wrapped in a Fishing record so the attachment value itself is never null; EMPTY
     * carries a null hook for players with none set.
     */
    private static final Supplier<AttachmentType<Fishing>> FISHING = MagmaticFirefliesNeoForge.ATTACHMENT_TYPES.register("blazing_fishing_hook", () -> AttachmentType.builder(() -> Fishing.EMPTY).build());

    @Override
    public void setHeat(ServerPlayer player, int heat) {
        player.setData(HEAT, heat);
    }

    @Override
    public int getHeat(Player player) {
        return player.getData(HEAT);
    }

    @Override
    public void setFishing(Player player, @Nullable TarparzFishingHook hook) {
        // A null hook is stored as a Fishing holding null, which getFishing then returns as null.
        player.setData(FISHING, Fishing.of(hook));
    }

    @Override
    public @Nullable TarparzFishingHook getFishing(Player player) {
        return player.getData(FISHING).hook();
    }

    /**
     * Both parameters are ignored apart from reading the holder's heat, so every player receiving
     * the update is treated alike.
     */
    private static boolean shouldSync(IAttachmentHolder holder, ServerPlayer serverPlayer) {
        return Heat.shouldSync(holder.getData(HEAT));
    }

    private record Fishing(TarparzFishingHook hook) {
        private static final Fishing EMPTY = new Fishing(null);

        private static Fishing of(TarparzFishingHook hook) {
            return new Fishing(hook);
        }
    }

    public static void init() {}
}
