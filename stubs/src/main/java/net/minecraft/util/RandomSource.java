// Stand-in for Minecraft's net.minecraft.util.RandomSource (random numbers from a seed; Simple is backed by java.util.Random).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    long nextLong();

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    double nextGaussian();

    default int nextInt(int origin, int bound) {
        return origin + nextInt(bound - origin);
    }

    default int nextIntBetweenInclusive(int min, int max) {
        return min + nextInt(max - min + 1);
    }

    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        return new Simple(seed);
    }

    class Simple implements RandomSource {
        private final Random random;

        public Simple(long seed) {
            this.random = new Random(seed);
        }

        public int nextInt(int bound) { return random.nextInt(bound); }
        public long nextLong() { return random.nextLong(); }
        public float nextFloat() { return random.nextFloat(); }
        public double nextDouble() { return random.nextDouble(); }
        public boolean nextBoolean() { return random.nextBoolean(); }
        public double nextGaussian() { return random.nextGaussian(); }
    }
}
