package org.fenbevia.misted_atmosphere.moon;

/**
 * Pure lunar-calendar math derived from Minecraft's day time. No Minecraft or Forge
 * imports: {@code totalDays} is the monotonic day index, {@code dayOfCycle} (0..28) is the
 * day within the cycle, {@code cycleNumber} is the 1-based lunar month, and the phase and
 * special-moon classification are functions of {@code dayOfCycle} and {@code cycleNumber}.
 *
 * The full moon is a single fixed point in the cycle: {@code dayOfCycle == 13}. Blood and
 * blue moons fall on a full night every Nth cycle using the 1-based {@code cycleNumber}.
 */
public final class MoonCalendar {
    public static final long TICKS_PER_DAY = 24000L;

    /** Days in one lunar cycle. */
    public static final int CYCLE_LENGTH_DAYS = 29;

    /** Zero-based day of the cycle that is the night of the full moon. */
    public static final int FULL_MOON_DAY = 13;

    private MoonCalendar() {
    }

    /** Monotonic day index since tick 0 (floor division so negative times behave). */
    public static long totalDays(long dayTime) {
        // Floor division keeps negative times on earlier days, so -1 gives day -1, not 0.
        return Math.floorDiv(dayTime, TICKS_PER_DAY);
    }

    /** Zero-based day within the 29-day cycle, in {@code [0, CYCLE_LENGTH_DAYS)}. */
    public static int dayOfCycle(long dayTime) {
        // floorMod keeps the result in [0, 29) even for negative days, so day -1 gives 28.
        return Math.floorMod(totalDays(dayTime), CYCLE_LENGTH_DAYS);
    }

    /** Which lunar month (1-based) this day belongs to; advances on rollover past day 28. */
    public static long cycleNumber(long dayTime) {
        // Days 0..28 are cycle 1 and day 29 starts cycle 2; negative days give cycle 0 or less.
        return Math.floorDiv(totalDays(dayTime), CYCLE_LENGTH_DAYS) + 1;
    }

    /**
     * The vanilla moon phase for a given day of the cycle. Piecewise over the full 29 days,
     * peaking at {@link #FULL_MOON_DAY} (phase 0).
     */
    public static int vanillaPhase(int dayOfCycle) {
        // Days 0 and 28 are both new moon, and out-of-range inputs also land here.
        if (dayOfCycle <= 0 || dayOfCycle >= CYCLE_LENGTH_DAYS - 1) {
            return 4; // new moon.
        }
        if (dayOfCycle <= 5) {
            return 5; // waxing crescent.
        }
        if (dayOfCycle == 6) {
            return 6; // first quarter.
        }
        // Days 7..12 are waxing gibbous; days 14..19 and 21..27 are the waning counterparts below.
        if (dayOfCycle <= 12) {
            return 7; // waxing gibbous.
        }
        if (dayOfCycle == FULL_MOON_DAY) {
            return 0; // full moon.
        }
        if (dayOfCycle <= 19) {
            return 1; // waning gibbous.
        }
        if (dayOfCycle == 20) {
            return 2; // last quarter.
        }
        return 3; // waning crescent.
    }

    /** Convenience: the vanilla phase for a raw day time. */
    public static int phaseFor(long dayTime) {
        return vanillaPhase(dayOfCycle(dayTime));
    }

    /** True on exactly the night when the moon is full. */
    public static boolean isFullMoonNight(long dayTime) {
        return dayOfCycle(dayTime) == FULL_MOON_DAY;
    }

    /**
     * The special full moon for this day. Only the full night can be special; then a blue moon
     * every {@code blueInterval} 1-based cycles wins over a blood moon every
     * {@code bloodInterval} cycles on a shared cycle. A non-positive interval disables that moon.
     * Returns {@link SpecialMoon#NONE} on any non-full night.
     */
    public static SpecialMoon specialMoonFor(long dayTime, boolean bloodEnabled, int bloodInterval,
                                             boolean blueEnabled, int blueInterval) {
        if (!isFullMoonNight(dayTime)) {
            return SpecialMoon.NONE;
        }
        long cycle = cycleNumber(dayTime);
        // Blue is checked first, so with intervals 3 (blue) and 2 (blood), cycle 6 is BLUE. Cycle
        // 0 from negative times is divisible by every positive interval.
        if (blueEnabled && blueInterval > 0 && cycle % blueInterval == 0) {
            return SpecialMoon.BLUE;
        }
        if (bloodEnabled && bloodInterval > 0 && cycle % bloodInterval == 0) {
            return SpecialMoon.BLOOD;
        }
        return SpecialMoon.NONE;
    }
}
