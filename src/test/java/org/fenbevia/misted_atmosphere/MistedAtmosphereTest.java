/*
 * Tests start the mod through Example over a fresh temporary folder, then read the static Config
 * fields that its config events fill. The first test writes both TOML files, then rewrites the
 * client file and reloads that spec alone. The others cover noSunBurn on Mob.isSunBurnTick and
 * Config.parseColor.
 */
package org.fenbevia.misted_atmosphere;

import host.Example;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MistedAtmosphereTest {
    @TempDir
    Path folder;

    @Test
    void modStartLoadsEachConfigFileAndReloadsOneSpecAlone() throws Exception {
        // An interval of 0 is not kept: 141 expects 3 in its place.
        Files.writeString(folder.resolve("misted_atmosphere-common.toml"),
                "[moon]\ncycleEnabled = false\nbloodMoonCycleInterval = 0\nblueMoonCycleInterval = 7\n");
        // The last digit G is not hex, so the colour falls back as at 174, to the teal 0x12545F
        // that 146 expects; fogStart is absent and reads 8.0 at 144.
        Files.writeString(folder.resolve("misted_atmosphere-client.toml"),
                "[mist]\nfogEnd = 40.0\ntealColor = \"#12545G\"\n[overcast]\nstrength = 0.25\n");
        FMLJavaModLoadingContext context = Example.start(folder);

        assertFalse(Config.moonCycleEnabled);
        assertEquals(3, Config.bloodMoonCycleInterval);
        assertEquals(7, Config.blueMoonCycleInterval);
        assertEquals(40.0F, Config.mistFogEnd);
        assertEquals(8.0F, Config.mistFogStart);
        assertEquals(0.25F, Config.overcastStrength);
        assertArrayEquals(new float[]{0x12 / 255F, 0x54 / 255F, 0x5F / 255F},
                new float[]{Config.tealRed, Config.tealGreen, Config.tealBlue}, 0.01F);

        Files.writeString(folder.resolve("misted_atmosphere-client.toml"), "[mist]\ntealColor = \"#FF0000\"\n");
        // Set by hand so that 156 can show the client reload did not re-read the common file,
        // whose cycleEnabled is false.
        Config.moonCycleEnabled = true;
        // Index 1 is taken to be the client spec, so this rests on the order in which
        // MistedAtmosphere registers its configs.
        ModConfig client = context.getConfigs().get(1);
        client.load(folder);
        context.getModEventBus().post(new ModConfigEvent.Reloading(client));
        assertEquals(1.0F, Config.tealRed);
        // fogEnd is gone from the rewritten file, so it goes back to its default of 80.
        assertEquals(80.0F, Config.mistFogEnd);
        assertTrue(Config.moonCycleEnabled);
    }

    @Test
    void monstersBurnOnlyByDayAndOnlyWithoutNoSunBurn() throws Exception {
        // An empty folder gives the defaults, under which noSunBurn is on.
        Example.start(folder);
        assertFalse(new Mob(Example.world(6000, "plains", FogType.NONE), true).isSunBurnTick());
        Config.noSunBurn = false;
        assertTrue(new Mob(Example.world(6000, "plains", FogType.NONE), true).isSunBurnTick());
        // At 18000, midnight for this level, the mob does not burn even with noSunBurn off.
        assertFalse(new Mob(Example.world(18000, "plains", FogType.NONE), true).isSunBurnTick());
    }

    @Test
    void parseColorTakesSixHexDigitsWithOrWithoutHash() {
        float[] fallback = {0.1F, 0.2F, 0.3F};
        assertArrayEquals(new float[]{1.0F, 0x80 / 255F, 0.0F}, Config.parseColor("#FF8000", 0.1F, 0.2F, 0.3F));
        assertArrayEquals(new float[]{1.0F, 0x80 / 255F, 0.0F}, Config.parseColor(" ff8000 ", 0.1F, 0.2F, 0.3F));
        // The three-digit short form is refused, as are bad digits and null below, and the
        // fallback comes back as given.
        assertArrayEquals(fallback, Config.parseColor("#F80", 0.1F, 0.2F, 0.3F));
        assertArrayEquals(fallback, Config.parseColor("#GG8000", 0.1F, 0.2F, 0.3F));
        assertArrayEquals(fallback, Config.parseColor(null, 0.1F, 0.2F, 0.3F));
    }
}
