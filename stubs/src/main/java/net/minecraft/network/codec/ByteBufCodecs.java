// Stand-in for Minecraft's net.minecraft.network.codec.ByteBufCodecs (stream codecs for plain values).
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Integer> INT = StreamCodec.of(FriendlyByteBuf::writeInt, FriendlyByteBuf::readInt);
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL = StreamCodec.of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);

    // Encodes through the Codec's plain-object form.
    public static <T> StreamCodec<FriendlyByteBuf, T> fromCodec(Codec<T> codec) {
        return StreamCodec.of((buf, v) -> buf.write(codec.encode(v)), buf -> codec.decode(buf.read()));
    }

    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> key) {
        // Sends the element's name as text, where Minecraft writes its numeric registry id as a
        // VarInt.
        return StreamCodec.of((buf, v) -> buf.writeUtf(buf.registryAccess().lookupOrThrow(key).getKey(v).toString()),
                buf -> buf.registryAccess().lookupOrThrow(key).getValue(Identifier.parse(buf.readUtf())));
    }
}
