/*
 * Tests check the moon: the phase a level reports, the texture the sky binds on a given night and
 * the arithmetic of MoonCalendar. Every test starts from the default config. night(day) gives
 * midnight of that day, so each day number traces straight into the 29-day calendar, whose cycles
 * are numbered from 1.
 */
package org.fenbevia.misted_atmosphere.moon;

import com.mojang.blaze3d.systems.RenderSystem;
import host.Example;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FogType;
import org.fenbevia.misted_atmosphere.Config;
import org.fenbevia.misted_atmosphere.client.ClientMoonTextures;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

class MoonTest {
    private static final String BLOOD = "misted_atmosphere:textures/environment/blood_moon_phases.png";
    private static final String BLUE = "misted_atmosphere:textures/environment/blue_moon_phases.png";
    private static final String VANILLA = "minecraft:textures/environment/moon_phases.png";

    @BeforeEach
    void defaults(@TempDir Path emptyFolder) throws Exception {
        Example.start(emptyFolder);
    }

    @Test
    void moonPhaseFollowsThe29DayCycleWhileEnabled() {
        assertEquals(0, Example.world(night(13), "plains", FogType.NONE).getMoonPhase());
        assertEquals(2, Example.world(night(20), "plains", FogType.NONE).getMoonPhase());
        Config.moonCycleEnabled = false;
        // With the cycle off, the vanilla phase comes back: day 13 % 8 = 5.
        assertEquals(5, Example.world(night(13), "plains", FogType.NONE).getMoonPhase());
    }

    @Test
    void skyDrawsTheSpecialMoonSheetOnItsFullMoonNight() {
        // Day 71 lies in cycle floorDiv(71, 29) + 1 = 3, on its day 13 and phase 0, and cycle 3
        // falls on the default blood interval of 3.
        assertEquals(BLOOD, moonTexture(71));
        ResourceLocation sun = ResourceLocation.withDefaultNamespace("textures/environment/sun.png");
        assertEquals(sun, ClientMoonTextures.resolve(sun));
        assertEquals(BLUE, moonTexture(4 * 29 + 13));
        // Cycle 15 is also a multiple of the blood interval of 3, yet the blue sheet is expected
        // there.
        assertEquals(BLUE, moonTexture(14 * 29 + 13));
        // Day 70 is day 12 of its cycle, phase 7, so no special sheet is drawn.
        assertEquals(VANILLA, moonTexture(70));
        Config.bloodMoonEnabled = false;
        assertEquals(VANILLA, moonTexture(71));
        Config.bloodMoonEnabled = true;
        Config.moonCycleEnabled = false;
        assertEquals(VANILLA, moonTexture(71));
    }

    @Test
    void calendarCountsDaysAndCyclesByFloorDivision() {
        int[] days = {0, 1, 5, 6, 7, 12, 13, 14, 19, 20, 21, 27, 28};
        // Day 0 of a cycle is phase 4, day 13 is phase 0, and day 28 is back to 4.
        int[] phases = {4, 5, 5, 6, 7, 7, 0, 1, 1, 2, 3, 3, 4};
        for (int i = 0; i < days.length; i++) {
            assertEquals(phases[i], MoonCalendar.phaseFor(night(days[i])), "day " + days[i]);
        }
        assertEquals(-1, MoonCalendar.totalDays(-1));
        // totalDays(−1) is −1 and floorMod(−1, 29) = 28, so tick −1 is the last day of cycle 0.
        assertEquals(28, MoonCalendar.dayOfCycle(-1));
        assertEquals(0, MoonCalendar.cycleNumber(-1));
        assertEquals(1, MoonCalendar.cycleNumber(night(28)));
        assertEquals(2, MoonCalendar.cycleNumber(night(29)));
        // Intervals of 0 and −3 bring no special moon on day 71; with 3 and 0, the blood moon
        // comes.
        assertEquals(SpecialMoon.NONE, MoonCalendar.specialMoonFor(night(71), true, 0, true, -3));
        assertEquals(SpecialMoon.BLOOD, MoonCalendar.specialMoonFor(night(71), true, 3, true, 0));
    }

    private static long night(long day) {
        // 18000 ticks into the day is midnight, as the level's sun has noon at 6000.
        return day * MoonCalendar.TICKS_PER_DAY + 18000L;
    }

    /** What the sky bound for the moon on the night of the day; a sheet of the mod's must ship. */
    private static String moonTexture(long day) {
        Example.world(night(day), "plains", FogType.NONE);
        new LevelRenderer().renderSky(1.0F);
        // Slot 0 keeps only the last texture set to it during renderSky.
        ResourceLocation texture = RenderSystem.getShaderTexture(0);
        if (!texture.namespace().equals("minecraft")) {
            assertNotNull(MoonTest.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()), texture.toString());
        }
        return texture.toString();
    }
}
