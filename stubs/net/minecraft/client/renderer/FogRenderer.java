// Stand-in for Minecraft's FogRenderer: sets the shader fog range.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Camera;
import net.minecraft.world.level.material.FogType;

public class FogRenderer {
    /** Sets the fog range for the camera's fluid, or for the far plane in the open. */
    public static void setupFog(Camera camera, FogMode fogMode, float farPlaneDistance, boolean thickFog, float partialTick) {
        FogType fluid = camera.m_167685_();
        if (fluid == FogType.NONE) {
            RenderSystem.setShaderFogStart(farPlaneDistance - Math.max(4.0F, Math.min(64.0F, farPlaneDistance / 10.0F)));
            RenderSystem.setShaderFogEnd(farPlaneDistance);
        } else {
            RenderSystem.setShaderFogStart(fluid == FogType.WATER ? -8.0F : 0.25F);
            RenderSystem.setShaderFogEnd(fluid == FogType.WATER ? 96.0F : 1.0F);
        }
    }

    public enum FogMode { FOG_SKY, FOG_TERRAIN }
}
