// Stand-in for Minecraft's Level: a one-biome world at a day time.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;

public class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(ResourceLocation.withDefaultNamespace("overworld"));

    private final ResourceKey<Level> dimension;
    private final long dayTime;
    private final Holder<Biome> biome;
    private final DimensionType dimensionType = new DimensionType();

    public Level(ResourceKey<Level> dimension, long dayTime, Holder<Biome> biome) {
        this.dimension = dimension;
        this.dayTime = dayTime;
        this.biome = biome;
    }

    /** The day time in ticks. */
    public long m_46468_() {
        return dayTime;
    }

    /** The dimension key. */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** The biome at the position. */
    public Holder<Biome> m_204166_(BlockPos pos) {
        return biome;
    }

    public int getMoonPhase() {
        return dimensionType.moonPhase(dayTime);
    }
}
