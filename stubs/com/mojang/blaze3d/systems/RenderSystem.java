// Stand-in for Minecraft's RenderSystem (the host's, not served here): keeps the shader fog
// range that the renderer sets.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static float shaderFogStart;
    private static float shaderFogEnd = 1.0F;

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
}
