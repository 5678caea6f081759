// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance (an effect with a duration and amplifier).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier);
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean is(Holder<MobEffect> effect) {
        return this.effect.equals(effect);
    }

    // Counts down one tick; false once the effect has run out.
    public boolean tick() {
        // A duration of -1 also counts down here and runs out; in Minecraft -1 means infinite and
        // never runs out.
        return --duration > 0;
    }

    @Override
    public String toString() {
        return effect.unwrapKey().map(k -> k.identifier().toString()).orElse("effect") + " x" + (amplifier + 1) + ", duration: " + duration;
    }
}
