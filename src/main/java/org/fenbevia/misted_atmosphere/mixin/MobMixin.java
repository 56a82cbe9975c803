/*
 * While Config.noSunBurn is set, the head of Mob.isSunBurnTick is cancelled with false for every
 * Mob, so the vanilla check never runs; with it clear, the vanilla body runs and decides as
 * before.
 */
package org.fenbevia.misted_atmosphere.mixin;

import net.minecraft.world.entity.Mob;

import org.fenbevia.misted_atmosphere.Config;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps monsters from catching fire in daylight. Spawning is not touched.
 */
@Mixin(Mob.class)
public abstract class MobMixin {

    @Inject(method = "isSunBurnTick", at = @At("HEAD"), cancellable = true)
    private void mistedAtmosphere$noSunBurn(CallbackInfoReturnable<Boolean> cir) {
        if (Config.noSunBurn) {
            cir.setReturnValue(false);
        }
    }
}
