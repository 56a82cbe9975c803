// Stand-in for Minecraft's TagKey (the host's, not served here).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
