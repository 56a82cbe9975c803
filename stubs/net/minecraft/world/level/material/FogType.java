// Stand-in for Minecraft's FogType (the host's, not served here).
package net.minecraft.world.level.material;

public enum FogType { LAVA, WATER, NONE }
