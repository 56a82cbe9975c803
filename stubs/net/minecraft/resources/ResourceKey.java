// Stand-in for Minecraft's ResourceKey (the host's, not served here).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
