package org.fenbevia.misted_atmosphere.client;

/**
 * Pure static colour transforms for the overcast daylight and teal mist grading.
 */
public final class MistColors {
    private MistColors() {
    }

    /**
     * Desaturates and dims an RGB colour, emulating an overcast sky. Strength 0 is
     * a no-op; higher strengths desaturate and dim further.
     *
     * @return a new {@code {red, green, blue}} array
     */
    public static float[] overcast(float red, float green, float blue, float strength) {
        // Strength is clamped, so out-of-range values act as 0 or 1.
        float s = clamp(strength, 0.0F, 1.0F);
        if (s <= 0.0F) {
            return new float[]{red, green, blue};
        }
        // These are Rec. 601 luma weights.
        float luminance = 0.299F * red + 0.587F * green + 0.114F * blue;
        // At full strength a colour loses 65% of its saturation and 35% of its brightness. The
        // default 0.6 gives sat 0.39 and brightness 0.79, so pure red becomes about (0.57, 0.09,
        // 0.09).
        float sat = s * 0.65F;
        float brightness = 1.0F - s * 0.35F;
        return new float[]{
                lerp(red, luminance, sat) * brightness,
                lerp(green, luminance, sat) * brightness,
                lerp(blue, luminance, sat) * brightness
        };
    }

    /** Linearly interpolates the given colour toward the target colour by {@code strength}. */
    public static float[] blend(float red, float green, float blue,
                                float targetRed, float targetGreen, float targetBlue, float strength) {
        float s = clamp(strength, 0.0F, 1.0F);
        return new float[]{
                lerp(red, targetRed, s),
                lerp(green, targetGreen, s),
                lerp(blue, targetBlue, s)
        };
    }

    /**
     * delta is not clamped here. Callers in this class clamp it first.
     */
    public static float lerp(float from, float to, float delta) {
        return from + (to - from) * delta;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
