/*
 * Holds the settings for the mauveine plant feature: block state providers for the tip and for the
 * segments behind it, plus the horizontal and vertical spread of placement attempts. A codec reads
 * and writes these under snake_case keys.
 */
package net.telnedex.magmaticfireflies.world.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class MauveinePlantConfiguration implements FeatureConfiguration {
    public final BlockStateProvider plantHead;
    public final BlockStateProvider plantBody;
    public final int spreadWidth;
    public final int spreadHeight;
    /**
     * POSITIVE_INT rejects zero and negative spreads when decoding, which matters because the
     * feature passes both spreads to RandomSource.nextInt as bounds.
     */
    public static final Codec<MauveinePlantConfiguration> CODEC = RecordCodecBuilder.create((instance) -> {
        return instance.group(
                BlockStateProvider.CODEC.fieldOf("plant_head").forGetter((mauveinePlantConfiguration) -> {
                    return mauveinePlantConfiguration.plantHead;
                }),
                BlockStateProvider.CODEC.fieldOf("plant_body").forGetter((mauveinePlantConfiguration) -> {
                    return mauveinePlantConfiguration.plantBody;
                }),
                ExtraCodecs.POSITIVE_INT.fieldOf("spread_width").forGetter((mauveinePlantConfiguration) -> {
                    return mauveinePlantConfiguration.spreadWidth;
                }),
                ExtraCodecs.POSITIVE_INT.fieldOf("spread_height").forGetter((mauveinePlantConfiguration) -> {
                    return mauveinePlantConfiguration.spreadHeight;
                })
        ).apply(instance, (plantHead, plantBody, spreadWidth,spreadHeight) -> new MauveinePlantConfiguration(plantHead, plantBody, spreadWidth, spreadHeight));
    });

    /**
     * Neither constructor checks its arguments, so code that builds one directly must keep both
     * spreads positive itself.
     */
    public MauveinePlantConfiguration(BlockStateProvider pPlantHead, BlockStateProvider pPlantBody, int pSpreadWidth, int pSpreadHeight) {
        this.plantHead = pPlantHead;
        this.plantBody = pPlantBody;
        this.spreadWidth = pSpreadWidth;
        this.spreadHeight = pSpreadHeight;
    }

    /**
     * Uses the same provider for head and body, so every segment is drawn from one state source.
     */
    public MauveinePlantConfiguration(BlockStateProvider pPlantHead, int pSpreadWidth, int pSpreadHeight) {
        this.plantHead = pPlantHead;
        this.plantBody = pPlantHead;
        this.spreadWidth = pSpreadWidth;
        this.spreadHeight = pSpreadHeight;
    }
}
