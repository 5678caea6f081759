/*
 * Four shell sizes, each carrying its serialized name, a size index, how many fireflies it houses
 * and the spread of random extra biomineralization time; CODEC reads and writes them by serialized
 * name.
 */
package net.telnedex.magmaticfireflies.blocks.shell;

import com.mojang.serialization.Codec;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum ShellSize implements StringRepresentable {
    VERY_SMALL("very_small", 0, 1, 160),
    SMALL("small", 1, 1, 100),
    MEDIUM("medium", 2, 1, 40),
    BIG("big", 3, 2, 10);

    private final String serializedName;
    private final int size;
    private final int fireflyHousingSize;
    private final int biomineralizationTimeMultiplier;

    public static final Codec<ShellSize> CODEC = StringRepresentable.fromEnum(ShellSize::values);

    ShellSize(String serializedName, int size, int fireflyHousingSize, int biomineralizationTimeMultiplier) {
        this.serializedName = serializedName;
        this.size = size;
        this.fireflyHousingSize = fireflyHousingSize;
        this.biomineralizationTimeMultiplier = biomineralizationTimeMultiplier;
    }

    public int getSize() {
        return size;
    }

    public int getFireflyHousingSize() {
        return fireflyHousingSize;
    }

    public int getBiomineralizationTime(RandomSource randomSource) {
        // The configured base plus a random extra in [0, biomineralizationTimeMultiplier):
        // VERY_SMALL adds 0..159 and BIG only 0..9.
        return MagmaticFireflies.CONFIG.getShellBiomineralizationTime() + randomSource.nextInt(0, this.biomineralizationTimeMultiplier);
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
