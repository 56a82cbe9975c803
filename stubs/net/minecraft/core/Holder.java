// Stand-in for Minecraft's Holder: a registry entry and its tags.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

import java.util.Set;

public record Holder<T>(T value, Set<TagKey<T>> tags) {
    /** True when the entry carries the tag. */
    public boolean m_203656_(TagKey<T> tag) {
        return tags.contains(tag);
    }
}
