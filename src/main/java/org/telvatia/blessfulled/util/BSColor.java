/*
 * Immutable ARGB colour with helpers to pack it into an int, build it from a list, jitter channels
 * at random and darken it.
 */
package org.telvatia.blessfulled.util;

import java.util.List;

import net.minecraft.util.RandomSource;

public record BSColor(int a, int r, int g, int b) {
    public static BSColor of(int a, int r, int g, int b) {
        return new BSColor(a, r, g, b);
    }
    public int asNum() {
        // Channels are not masked, so each must stay within 0 to 255; for example, a=255, r=16,
        // g=32, b=64 packs to 0xFF102040.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
    public static BSColor fromIntList(List<Integer> integerList) {
        // Reads the first three elements as red, green and blue with full alpha; a shorter list
        // throws.
        return of(255, integerList.get(0), integerList.get(1), integerList.get(2));
    }
    public BSColor randomize(int scaleR, int scaleG, int scaleB, RandomSource rand) {
        // Each channel drops by its scale and adds back rand.m_188583_ times the scale; the result
        // is capped at 255 but has no floor at 0.
        int red = Math.min(r - scaleR + (int) (rand.m_188583_() * scaleR), 255);
        int green = Math.min(g - scaleG + (int) (rand.m_188583_() * scaleG), 255);
        int blue = Math.min(b - scaleB + (int) (rand.m_188583_() * scaleB), 255);
        return new BSColor(a, red, green, blue);
    }

    public BSColor randomize(int scale, RandomSource rand) {
        return randomize(scale, scale, scale, rand);
    }
    public BSColor shade(float factor) {
        if (factor < 0 || factor > 1) throw new IllegalArgumentException("Factor must be between 0 and 1.");
        return new BSColor(a, (int) (r * factor), (int) (g * factor), (int) (b * factor));
    }
    public BSColor shadeWithBlueShift(float factor, float blueShiftIntensity) {
        if (factor < 0 || factor > 1 || blueShiftIntensity < 0 || blueShiftIntensity > 1) {
            throw new IllegalArgumentException("Factor and blueShiftIntensity must be between 0 and 1.");
        }
        // Red fades fully with intensity, green fades half as much, and blue moves toward 255. For
        // example, b=100, factor 1 and intensity 0.5 give 100 + 155 × 0.5 = 177.
        int shiftedRed = (int) (r * factor * (1 - blueShiftIntensity));
        int shiftedGreen = (int) (g * factor * (1 - blueShiftIntensity / 2));
        int shiftedBlue = (int) Math.min(b * factor + (255 - b * factor) * blueShiftIntensity, 255);
        return new BSColor(a, shiftedRed, shiftedGreen, shiftedBlue);
    }

}
