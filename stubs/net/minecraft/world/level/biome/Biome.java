// Stand-in for Minecraft's Biome: its sky and fog colours.
package net.minecraft.world.level.biome;

public class Biome {
    private final int skyColor;
    private final int fogColor;

    public Biome(int skyColor, int fogColor) {
        this.skyColor = skyColor;
        this.fogColor = fogColor;
    }

    public int getSkyColor() {
        return skyColor;
    }

    public int getFogColor() {
        return fogColor;
    }
}
