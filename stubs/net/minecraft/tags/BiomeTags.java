// Stand-in for Minecraft's BiomeTags: the water-biome tags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    /**
     * Unlike Minecraft's, these keys name no biome registry.
     */
    public static final TagKey<Biome> f_207603_ = new TagKey<>(ResourceLocation.withDefaultNamespace("is_deep_ocean"));
    public static final TagKey<Biome> f_207604_ = new TagKey<>(ResourceLocation.withDefaultNamespace("is_ocean"));
    public static final TagKey<Biome> f_207605_ = new TagKey<>(ResourceLocation.withDefaultNamespace("is_river"));

    private BiomeTags() {
    }
}
