package org.fenbevia.misted_atmosphere.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

import org.fenbevia.misted_atmosphere.Config;
import org.fenbevia.misted_atmosphere.moon.MoonCalendar;

/**
 * Client-only atmosphere logic: mist detection, the overcast and teal fog/sky
 * colour transforms, and the denser fog range inside the mist.
 */
public final class MistClient {
    private MistClient() {
    }

    /** True during the night part of the vanilla day/night cycle. */
    public static boolean isNight(ClientLevel level) {
        // floorMod keeps the result in 0..23999 even for negative input. For example, 37000 maps
        // to 13000, the first night tick, while 23000 already counts as day.
        long dayTime = Math.floorMod(level.m_46468_(), MoonCalendar.TICKS_PER_DAY);
        return dayTime >= 13000L && dayTime < 23000L;
    }

    /**
     * True while the given position should be wrapped in dense mist. Only the
     * overworld counts; during the night (if night mist is enabled) every position
     * counts, otherwise only positions inside a water biome.
     */
    public static boolean isMistZone(ClientLevel level, Vec3 pos) {
        // The cheap checks come first, so the biome lookup runs only in the overworld with mist
        // enabled.
        if (!Config.mistEnabled || level == null || level.m_46472_() != Level.f_46428_) {
            return false;
        }
        // When night mist applies, the biome lookup is skipped entirely.
        return (Config.nightMistEnabled && isNight(level))
                || isWaterBiome(level, BlockPos.m_274446_(pos));
    }

    private static boolean isWaterBiome(ClientLevel level, BlockPos pos) {
        Holder<Biome> biome = level.m_204166_(pos);
        return biome.m_203656_(BiomeTags.f_207603_) || biome.m_203656_(BiomeTags.f_207605_)
                || biome.m_203656_(BiomeTags.f_207604_);
    }

    /**
     * Transforms the computed fog colour for an overcast day and a teal tint inside
     * the mist zone. Returns {@code null} when no transform applies so the vanilla
     * colours are left untouched.
     */
    public static float[] transformFogColor(ClientLevel level, Vec3 cameraPos, float red, float green, float blue) {
        if (level == null || level.m_46472_() != Level.f_46428_) {
            return null;
        }
        // This stays null unless a transform ran, which tells the caller to keep the vanilla
        // colours.
        float[] result = null;
        float r = red;
        float g = green;
        float b = blue;
        // Overcast runs first and teal blends from its output. With both active, the returned teal
        // array already includes the overcast dimming.
        if (Config.overcastEnabled && !isNight(level)) {
            result = MistColors.overcast(r, g, b, Config.overcastStrength);
            r = result[0];
            g = result[1];
            b = result[2];
        }
        if (Config.tealTintEnabled && isMistZone(level, cameraPos)) {
            result = MistColors.blend(r, g, b, Config.tealRed, Config.tealGreen, Config.tealBlue, Config.tealStrength);
        }
        return result;
    }

    /**
     * Tints the given colour with the teal grading when inside the mist zone,
     * otherwise returns {@code null} (leaving the colour untouched).
     */
    public static float[] tintFogColor(ClientLevel level, Vec3 cameraPos, float red, float green, float blue) {
        if (level == null || level.m_46472_() != Level.f_46428_) {
            return null;
        }
        // Unlike transformFogColor, no overcast step runs here, only the teal tint.
        if (Config.tealTintEnabled && isMistZone(level, cameraPos)) {
            return MistColors.blend(red, green, blue, Config.tealRed, Config.tealGreen, Config.tealBlue, Config.tealStrength);
        }
        return null;
    }

    /**
     * Compresses an already-set fog range towards the camera while inside the mist
     * zone, producing a denser wall of fog. Only applies to vanilla fog, never to
     * underwater or lava fog.
     */
    public static void applyMistDensity(Camera camera) {
        // Only FogType.NONE is changed. Water, lava and any other fog type keep their own ranges.
        if (!Config.mistEnabled || camera.m_167685_() != FogType.NONE) {
            return;
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || !isMistZone(level, camera.m_90583_())) {
            return;
        }
        // This must run after vanilla sets the fog, because it reads the current values. min only
        // pulls fog closer: for example, an end of 192 with mistFogEnd 80 becomes 80, while an end
        // already below 80 stays.
        RenderSystem.setShaderFogStart(Math.min(RenderSystem.getShaderFogStart(), Config.mistFogStart));
        RenderSystem.setShaderFogEnd(Math.min(RenderSystem.getShaderFogEnd(), Config.mistFogEnd));
    }
}
