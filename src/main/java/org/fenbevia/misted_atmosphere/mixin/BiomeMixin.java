/*
 * Rewrites the packed RGB fog color that Biome.getFogColor returns, after the original has run,
 * when Config.tealTintEnabled is set and MistClient.isMistZone is true for the level and the
 * position reached through f_91063_. Each channel is scaled to 0..1, blended toward Config's teal
 * component by tealStrength through MistColors.lerp, then repacked into one int.
 */
package org.fenbevia.misted_atmosphere.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.biome.Biome;

import org.fenbevia.misted_atmosphere.Config;
import org.fenbevia.misted_atmosphere.client.MistClient;
import org.fenbevia.misted_atmosphere.client.MistColors;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shifts the biome fog color toward the configured teal tint while the camera is inside
 * a mist zone.
 */
@Mixin(Biome.class)
public abstract class BiomeMixin {

    @Inject(method = "getFogColor", at = @At("RETURN"), cancellable = true)
    private void mistedAtmosphere$tealFogColor(CallbackInfoReturnable<Integer> cir) {
        if (!Config.tealTintEnabled) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        // If either is null there is no world to test, so the vanilla color is kept.
        if (level == null || mc.f_91063_ == null) {
            return;
        }
        if (!MistClient.isMistZone(level, mc.f_91063_.m_109153_().m_90583_())) {
            return;
        }

        int fog = cir.getReturnValue();
        // Example: fog 0xC0D8FF gives r = 192/255 ≈ 0.753, g ≈ 0.847, b = 1.0.
        float r = ((fog >> 16) & 0xFF) / 255.0F;
        float g = ((fog >> 8) & 0xFF) / 255.0F;
        float b = (fog & 0xFF) / 255.0F;

        float s = Config.tealStrength;
        int nr = (int) (MistColors.lerp(r, Config.tealRed, s) * 255.0F);
        int ng = (int) (MistColors.lerp(g, Config.tealGreen, s) * 255.0F);
        int nb = (int) (MistColors.lerp(b, Config.tealBlue, s) * 255.0F);

        // The int casts truncate, so a blended 0.5 becomes 127, and any byte above blue's 24 bits
        // in the input is dropped.
        cir.setReturnValue((nr << 16) | (ng << 8) | nb);
    }
}
