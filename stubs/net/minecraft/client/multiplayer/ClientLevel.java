// Stand-in for Minecraft's ClientLevel: sky and cloud colours from the biome and the time of day.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, long dayTime, Holder<Biome> biome) {
        super(dimension, dayTime, biome);
    }

    /** The biome's sky colour, dimmed after sunset. */
    public Vec3 getSkyColor(Vec3 pos, float partialTick) {
        int sky = m_204166_(BlockPos.m_274446_(pos)).value().getSkyColor();
        double light = daylight();
        return new Vec3((sky >> 16 & 0xFF) / 255.0 * light, (sky >> 8 & 0xFF) / 255.0 * light, (sky & 0xFF) / 255.0 * light);
    }

    /** White clouds, dimmed after sunset. */
    public Vec3 getCloudColor(float partialTick) {
        double light = daylight() * 0.9 + 0.1;
        return new Vec3(light, light, light);
    }

    /** 1 by day and 0 by night, from the sun's angle (noon at 6000). */
    private double daylight() {
        double angle = Math.floorMod(m_46468_() - 6000L, 24000L) / 24000.0;
        return Math.max(0.0, Math.min(1.0, Math.cos(angle * 2.0 * Math.PI) * 2.0 + 0.5));
    }
}
