// Stand-in for NeoForge's net.neoforged.neoforge.attachment.AttachmentType (saving and syncing are not rebuilt).
package net.neoforged.neoforge.attachment;

import java.util.function.BiPredicate;
import java.util.function.Supplier;

import com.mojang.serialization.MapCodec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;

public class AttachmentType<T> {
    final Supplier<T> defaultValue;

    private AttachmentType(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * The codec is ignored here, unlike NeoForge, which saves the value with its holder
         * through it.
         */
        public Builder<T> serialize(MapCodec<T> codec) {
            return this;
        }

        /**
         * Ignored as well, unlike NeoForge, which syncs the value to the players sendTo accepts.
         */
        public Builder<T> sync(BiPredicate<IAttachmentHolder, ServerPlayer> sendTo, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(defaultValue);
        }
    }
}
