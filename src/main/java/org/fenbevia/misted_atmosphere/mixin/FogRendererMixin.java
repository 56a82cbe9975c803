package org.fenbevia.misted_atmosphere.mixin;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.FogRenderer;

import org.fenbevia.misted_atmosphere.client.MistClient;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pulls the fog range in while the camera is inside the mist.
 */
@Mixin(FogRenderer.class)
public abstract class FogRendererMixin {

    /**
     * Runs at TAIL, after vanilla has set the range that {@link MistClient#applyMistDensity} reads.
     */
    @Inject(method = "setupFog", at = @At("TAIL"))
    private static void mistedAtmosphere$denseMist(Camera camera, FogRenderer.FogMode fogMode, float farPlaneDistance,
                                                  boolean thickFog, float partialTick, CallbackInfo ci) {
        MistClient.applyMistDensity(camera);
    }
}
