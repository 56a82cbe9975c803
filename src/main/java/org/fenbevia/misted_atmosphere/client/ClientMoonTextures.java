package org.fenbevia.misted_atmosphere.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

import org.fenbevia.misted_atmosphere.Config;
import org.fenbevia.misted_atmosphere.MistedAtmosphere;
import org.fenbevia.misted_atmosphere.moon.MoonCalendar;
import org.fenbevia.misted_atmosphere.moon.SpecialMoon;

/**
 * Swaps the moon phase texture for the special blood moon / blue moon sprites
 * on the night of their special full moon.
 * <p>
 * Which special moon (if any) is up is decided by {@link MoonCalendar#specialMoonFor}.
 * When no special moon is active (or the cycle replacement is disabled)
 * {@link #resolve} returns the original texture untouched.
 */
public final class ClientMoonTextures {
    /** Vanilla moon phase texture. */
    public static final ResourceLocation VANILLA_MOON_PHASES =
            ResourceLocation.withDefaultNamespace("textures/environment/moon_phases.png");
    /** Red moon phase sheet shown on blood moon nights. */
    private static final ResourceLocation BLOOD_MOON_PHASES =
            ResourceLocation.fromNamespaceAndPath(MistedAtmosphere.MODID, "textures/environment/blood_moon_phases.png");
    /** Blue moon phase sheet shown on blue moon nights. */
    private static final ResourceLocation BLUE_MOON_PHASES =
            ResourceLocation.fromNamespaceAndPath(MistedAtmosphere.MODID, "textures/environment/blue_moon_phases.png");

    private ClientMoonTextures() {
    }

    /**
     * Returns the moon phase texture to render, substituting the special moon sheet on
     * its night. Any texture other than the vanilla moon phases is returned as is.
     */
    public static ResourceLocation resolve(ResourceLocation original) {
        // Other textures are returned first, so the calendar is only consulted for the vanilla
        // moon sheet and only when the cycle replacement is enabled.
        if (!VANILLA_MOON_PHASES.equals(original) || !Config.moonCycleEnabled) {
            return original;
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // With no client level there is no time to check, so the vanilla sheet is kept.
        if (level == null) {
            return original;
        }
        SpecialMoon special = MoonCalendar.specialMoonFor(level.m_46468_(),
                Config.bloodMoonEnabled, Config.bloodMoonCycleInterval,
                Config.blueMoonEnabled, Config.blueMoonCycleInterval);
        // The switch has no default, so adding a SpecialMoon constant fails to compile until it is
        // handled here.
        return switch (special) {
            case BLOOD -> BLOOD_MOON_PHASES;
            case BLUE -> BLUE_MOON_PHASES;
            case NONE -> original;
        };
    }
}
