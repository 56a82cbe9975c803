// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob {
    private final Level level;
    private final boolean seesSky;

    public Mob(Level level, boolean seesSky) {
        this.level = level;
        this.seesSky = seesSky;
    }

    /** Vanilla's check that sets the mob on fire: by day, under open sky. */
    public boolean isSunBurnTick() {
        long time = Math.floorMod(level.m_46468_(), 24000L);
        return seesSky && (time < 13000L || time >= 23000L);
    }
}
