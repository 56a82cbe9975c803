/*
 * Sends the colors a ClientLevel returns for its sky and its clouds through
 * MistClient.transformFogColor, and substitutes the result whenever it is non-null. Each hook runs
 * at RETURN, narrows the vanilla Vec3 components to float, and widens the returned array back into
 * a new Vec3.
 */
package org.fenbevia.misted_atmosphere.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

import org.fenbevia.misted_atmosphere.client.MistClient;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Passes the sky and cloud colors through {@link MistClient#transformFogColor} so they
 * match the mist-adjusted fog color.
 */
@Mixin(ClientLevel.class)
public abstract class ClientLevelMixin {

    /**
     * The sky hook tests the position passed to getSkyColor itself.
     */
    @Inject(method = "getSkyColor(Lnet/minecraft/world/phys/Vec3;F)Lnet/minecraft/world/phys/Vec3;",
            at = @At("RETURN"), cancellable = true)
    private void mistedAtmosphere$matchFogSkyColor(Vec3 cameraPos, float partialTick,
                                                   CallbackInfoReturnable<Vec3> cir) {
        // The cast through Object is needed because the mixin class is not a ClientLevel subtype
        // at compile time, while at runtime this is the target level.
        ClientLevel self = (ClientLevel) (Object) this;
        Vec3 sky = cir.getReturnValue();
        float[] fogColor = MistClient.transformFogColor(self, cameraPos,
                (float) sky.f_82479_, (float) sky.f_82480_, (float) sky.f_82481_);
        // On null the vanilla Vec3 stays the return value; otherwise indices 0, 1 and 2 are read
        // as red, green and blue.
        if (fogColor != null) {
            cir.setReturnValue(new Vec3(fogColor[0], fogColor[1], fogColor[2]));
        }
    }

    /**
     * Transforms the cloud color the same way, using the current camera position.
     */
    @Inject(method = "getCloudColor(F)Lnet/minecraft/world/phys/Vec3;",
            at = @At("RETURN"), cancellable = true)
    private void mistedAtmosphere$matchFogCloudColor(float partialTick,
                                                     CallbackInfoReturnable<Vec3> cir) {
        ClientLevel self = (ClientLevel) (Object) this;
        Vec3 cloud = cir.getReturnValue();
        // getCloudColor receives only partialTick, so the position is read through the same
        // f_91063_ chain that BiomeMixin uses.
        Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        float[] fogColor = MistClient.transformFogColor(self, cam,
                (float) cloud.f_82479_, (float) cloud.f_82480_, (float) cloud.f_82481_);
        if (fogColor != null) {
            cir.setReturnValue(new Vec3(fogColor[0], fogColor[1], fogColor[2]));
        }
    }
}
