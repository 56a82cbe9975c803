// Stand-in for Minecraft's DimensionType.
package net.minecraft.world.level.dimension;

public class DimensionType {
    /** Vanilla's 8-day moon phase, 0 being full. */
    public int moonPhase(long dayTime) {
        return (int) (dayTime / 24000L % 8L + 8L) % 8;
    }
}
