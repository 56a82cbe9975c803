// Stand-in for Minecraft's RenderSystem: keeps the shader fog range and the textures that the
// renderer sets.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    private static float shaderFogStart;
    private static float shaderFogEnd = 1.0F;
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    private RenderSystem() {
    }

    public static float getShaderFogStart() {
        return shaderFogStart;
    }

    public static void setShaderFogStart(float start) {
        shaderFogStart = start;
    }

    public static float getShaderFogEnd() {
        return shaderFogEnd;
    }

    public static void setShaderFogEnd(float end) {
        shaderFogEnd = end;
    }

    public static ResourceLocation getShaderTexture(int slot) {
        return shaderTextures[slot];
    }

    /**
     * Keeps the location itself, where the game's RenderSystem looks it up in the texture manager
     * and stores the texture's id.
     */
    public static void setShaderTexture(int slot, ResourceLocation texture) {
        shaderTextures[slot] = texture;
    }
}
