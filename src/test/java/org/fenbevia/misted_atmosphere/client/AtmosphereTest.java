/*
 * Tests drive the client side of the mod: each starts it over an empty folder so Config holds its
 * defaults, builds a level with Example.world and reads sky, cloud and fog colours, or the fog
 * range RenderSystem holds after FogRenderer.setupFog. Expected colours are built with MistColors
 * itself, so these tests pin where overcast and teal apply; the last two fix the clamping in
 * MistColors and the night window of MistClient.isNight.
 */
package org.fenbevia.misted_atmosphere.client;

import host.Example;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;
import org.fenbevia.misted_atmosphere.Config;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AtmosphereTest {
    private static final Vec3 CAMERA = new Vec3(0.5, 64.0, 0.5);
    /**
     * The plains sky 0x78A7FF that Example gives its plains biome, split into channels; FOG is the
     * fog colour 0xC0D8FF both biomes share, and TEAL is the default teal.
     */
    private static final float[] PLAINS_SKY = {0x78 / 255F, 0xA7 / 255F, 1.0F};
    private static final float[] FOG = {0xC0 / 255F, 0xD8 / 255F, 1.0F};
    private static final float[] TEAL = {0x12 / 255F, 0x54 / 255F, 0x5F / 255F};

    /**
     * Config is static and the tests change it, so each test reloads the defaults first.
     */
    @BeforeEach
    void defaults(@TempDir Path emptyFolder) throws Exception {
        Example.start(emptyFolder);
    }

    @Test
    void overcastDimsDaySkyAndCloudsInTheOverworldOnly() {
        ClientLevel day = Example.world(6000, "plains", FogType.NONE);
        // At 6000 the level's daylight is 1, so the unmodified sky is the full plains colour and
        // the cloud is 1.0 × 0.9 + 0.1 = 1.0; both come back dimmed at strength 0.6.
        assertColour(MistColors.overcast(PLAINS_SKY[0], PLAINS_SKY[1], PLAINS_SKY[2], 0.6F), day.getSkyColor(CAMERA, 1.0F));
        assertColour(MistColors.overcast(1.0F, 1.0F, 1.0F, 0.6F), day.getCloudColor(1.0F));

        // Same biome holder as the day level, with only the dimension changed, so the unchanged
        // sky shows overcast applies to the overworld alone.
        ClientLevel nether = new ClientLevel(new ResourceKey<>(ResourceLocation.withDefaultNamespace("the_nether")),
                6000, day.m_204166_(BlockPos.m_274446_(CAMERA)));
        assertColour(PLAINS_SKY, nether.getSkyColor(CAMERA, 1.0F));
        Config.overcastEnabled = false;
        assertColour(PLAINS_SKY, day.getSkyColor(CAMERA, 1.0F));
        Config.overcastEnabled = true;
        Config.nightMistEnabled = false;
        // At 18000 the daylight is 0, so clouds are 0 × 0.9 + 0.1 = 0.1, and overcast leaves them
        // so once night mist is off.
        assertColour(new float[]{0.1F, 0.1F, 0.1F}, Example.world(18000, "plains", FogType.NONE).getCloudColor(1.0F));
    }

    @Test
    void tealGradesFogAndSkyInsideWaterBiomes() {
        // With overcast off, the ocean sky changes by the teal tint alone.
        Config.overcastEnabled = false;
        ClientLevel ocean = Example.world(6000, "ocean", FogType.NONE);
        float[] teal = MistColors.blend(FOG[0], FOG[1], FOG[2], TEAL[0], TEAL[1], TEAL[2], 0.75F);
        // Channels are truncated to bytes and packed as 0xRRGGBB, the form the biome's fog colour
        // takes.
        assertEquals((int) (teal[0] * 255) << 16 | (int) (teal[1] * 255) << 8 | (int) (teal[2] * 255), fogColor(ocean));
        assertColour(MistColors.blend(0x7B / 255F, 0xA4 / 255F, 1.0F, TEAL[0], TEAL[1], TEAL[2], 0.75F),
                ocean.getSkyColor(CAMERA, 1.0F));

        assertEquals(0xC0D8FF, fogColor(Example.world(6000, "plains", FogType.NONE)));
        Config.tealTintEnabled = false;
        assertEquals(0xC0D8FF, fogColor(ocean));
    }

    @Test
    void mistPullsTheFogRangeInButNeverPushesItOut() {
        // The range at a far plane of 192 with no mist; 172.8 is 0.9 × 192.
        float[] open = {172.8F, 192.0F};
        assertArrayEquals(new float[]{8.0F, 80.0F}, fogRange(6000, "ocean", FogType.NONE, 192.0F));
        // A far plane of 40 already ends nearer than the mist's 80, so the end stays at 40 and
        // only the start comes in to 8.
        assertArrayEquals(new float[]{8.0F, 40.0F}, fogRange(6000, "ocean", FogType.NONE, 40.0F));
        assertArrayEquals(open, fogRange(6000, "plains", FogType.NONE, 192.0F));
        assertArrayEquals(new float[]{8.0F, 80.0F}, fogRange(18000, "plains", FogType.NONE, 192.0F));
        // With the camera in water the mist range is not applied, and the water range of −8 to 96
        // stands.
        assertArrayEquals(new float[]{-8.0F, 96.0F}, fogRange(6000, "ocean", FogType.WATER, 192.0F));
        Config.nightMistEnabled = false;
        assertArrayEquals(open, fogRange(18000, "plains", FogType.NONE, 192.0F));
        Config.mistEnabled = false;
        assertArrayEquals(open, fogRange(6000, "ocean", FogType.NONE, 192.0F));
    }

    @Test
    void coloursFollowTheirRules() {
        assertArrayEquals(new float[]{0.2F, 0.4F, 0.6F}, MistColors.overcast(0.2F, 0.4F, 0.6F, 0.0F));
        // Strengths clamp into 0..1: 3 acts as 1, and −1 acts as 0, which returns the colour
        // unchanged.
        assertArrayEquals(MistColors.overcast(0.2F, 0.4F, 0.6F, 1.0F), MistColors.overcast(0.2F, 0.4F, 0.6F, 3.0F));
        assertArrayEquals(new float[]{0.2F, 0.4F, 0.6F}, MistColors.overcast(0.2F, 0.4F, 0.6F, -1.0F));
        // blend moves each channel that fraction toward the target: 0.2 + (1.0 − 0.2) × 0.5 = 0.6
        // and 0.6 + (−0.2 − 0.6) × 0.5 = 0.2.
        assertArrayEquals(new float[]{0.6F, 0.4F, 0.2F}, MistColors.blend(0.2F, 0.4F, 0.6F, 1.0F, 0.4F, -0.2F, 0.5F), 1e-6F);
        // A fraction of 2 clamps to 1 and returns the target itself, its −0.2 left unclamped.
        assertArrayEquals(new float[]{1.0F, 0.4F, -0.2F}, MistColors.blend(0.2F, 0.4F, 0.6F, 1.0F, 0.4F, -0.2F, 2.0F), 1e-6F);
    }

    @Test
    void nightRunsFrom13000To22999() {
        assertFalse(MistClient.isNight(Example.world(12999, "plains", FogType.NONE)));
        assertTrue(MistClient.isNight(Example.world(13000, "plains", FogType.NONE)));
        assertTrue(MistClient.isNight(Example.world(22999, "plains", FogType.NONE)));
        assertFalse(MistClient.isNight(Example.world(23000, "plains", FogType.NONE)));
        // −6000 is night as 18000 is, so the time of day wraps below zero onto the day before.
        assertTrue(MistClient.isNight(Example.world(-6000, "plains", FogType.NONE)));
    }

    static float[] fogRange(long dayTime, String biome, FogType fluid, float farPlane) {
        // Only installs the level and camera on the Minecraft instance; the returned level is not
        // needed here.
        Example.world(dayTime, biome, fluid);
        FogRenderer.setupFog(Minecraft.m_91087_().f_91063_.m_109153_(), FogRenderer.FogMode.FOG_TERRAIN, farPlane, false, 1.0F);
        return new float[]{RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()};
    }

    static int fogColor(ClientLevel level) {
        return level.m_204166_(BlockPos.m_274446_(CAMERA)).value().getFogColor();
    }

    static void assertColour(float[] expected, Vec3 actual) {
        assertArrayEquals(expected, new float[]{(float) actual.f_82479_, (float) actual.f_82480_, (float) actual.f_82481_}, 1e-5F);
    }
}
