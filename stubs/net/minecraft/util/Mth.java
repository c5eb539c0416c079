package net.minecraft.util;

/** Stand-in for the game's math helpers. */
public final class Mth {
    /** The same angle in [-180, 180). */
    public static float wrapDegrees(float degrees) {
        float d = degrees % 360f;
        if (d >= 180f) d -= 360f;
        if (d < -180f) d += 360f;
        return d;
    }

    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
