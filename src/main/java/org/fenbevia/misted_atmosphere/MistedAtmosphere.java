/*
 * Forge entry point for the mod. Its constructor registers the common and client specs that Config
 * builds, so Forge loads their files and sends the resulting config events back to Config.
 */
package org.fenbevia.misted_atmosphere;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MistedAtmosphere.MODID)
public class MistedAtmosphere {
    public static final String MODID = "misted_atmosphere";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MistedAtmosphere(FMLJavaModLoadingContext context) {
        // Reading COMMON_SPEC runs Config's static block, so both specs are fully built before
        // registration.
        context.registerConfig(ModConfig.Type.COMMON, Config.COMMON_SPEC);
        context.registerConfig(ModConfig.Type.CLIENT, Config.CLIENT_SPEC);
        LOGGER.info("Misted Atmosphere initialized");
    }
}
