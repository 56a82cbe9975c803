package org.fenbevia.misted_atmosphere.mixin;

import net.minecraft.world.level.dimension.DimensionType;

import org.fenbevia.misted_atmosphere.Config;
import org.fenbevia.misted_atmosphere.moon.MoonCalendar;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the vanilla 8-day moon phase with the 29-day cycle of {@link MoonCalendar}.
 */
@Mixin(DimensionType.class)
public abstract class DimensionTypeMixin {

    /**
     * With the cycle off the vanilla phase is returned.
     */
    @Inject(method = "moonPhase", at = @At("HEAD"), cancellable = true)
    private void mistedAtmosphere$moonCycle(long dayTime, CallbackInfoReturnable<Integer> cir) {
        if (Config.moonCycleEnabled) {
            cir.setReturnValue(MoonCalendar.phaseFor(dayTime));
        }
    }
}
