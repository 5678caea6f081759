package net.telnedex.magmaticfireflies.particles;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.telnedex.magmaticfireflies.init.ModParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record RedShriekParticleOption(int delay) implements ParticleOptions {

    public static final MapCodec<RedShriekParticleOption> CODEC = RecordCodecBuilder.mapCodec(in ->
            in.group(
                    Codec.INT.fieldOf("delay").forGetter(RedShriekParticleOption::delay)
            ).apply(in, RedShriekParticleOption::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, RedShriekParticleOption> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, RedShriekParticleOption::delay, RedShriekParticleOption::new);

    public ParticleType<RedShriekParticleOption> getType() {
        // The registered type is fetched on each call, so this works only once particle
        // registration has run.
        return ModParticles.RED_SHRIEK_PARTICLE.get();
    }

    public static ParticleType<RedShriekParticleOption> createParticleType() {
        // An anonymous subclass supplies the two codecs that ParticleType requires.
        return new ParticleType<RedShriekParticleOption>(false) {

            @Override
            public MapCodec<RedShriekParticleOption> codec() {
                return RedShriekParticleOption.CODEC;
            }

            @Override
            public StreamCodec<? super RegistryFriendlyByteBuf, RedShriekParticleOption> streamCodec() {
                return RedShriekParticleOption.STREAM_CODEC;
            }
        };
    }
}
