// Stand-in for Minecraft's LevelRenderer: the sky binds the sun texture, then the moon phase sheet.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;

public class LevelRenderer {
    private static final ResourceLocation SUN_LOCATION = ResourceLocation.withDefaultNamespace("textures/environment/sun.png");
    private static final ResourceLocation MOON_LOCATION = ResourceLocation.withDefaultNamespace("textures/environment/moon_phases.png");

    public void renderSky(float partialTick) {
        RenderSystem.setShaderTexture(0, SUN_LOCATION);
        RenderSystem.setShaderTexture(0, MOON_LOCATION);
    }
}
