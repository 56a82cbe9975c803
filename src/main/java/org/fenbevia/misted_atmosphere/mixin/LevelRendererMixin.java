package org.fenbevia.misted_atmosphere.mixin;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.resources.ResourceLocation;

import org.fenbevia.misted_atmosphere.client.ClientMoonTextures;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Draws the blood or blue moon sheet in place of the vanilla moon sheet on their nights.
 */
@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {

    /**
     * Every texture the sky binds passes through {@link ClientMoonTextures#resolve}, which returns
     * all but the vanilla moon sheet as is.
     */
    @ModifyArg(method = "renderSky", at = @At(value = "INVOKE",
            target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/resources/ResourceLocation;)V"),
            index = 1)
    private ResourceLocation mistedAtmosphere$specialMoonTexture(ResourceLocation texture) {
        return ClientMoonTextures.resolve(texture);
    }
}
