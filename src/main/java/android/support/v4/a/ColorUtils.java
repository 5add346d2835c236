/*
 * Helpers for colours packed as ARGB ints with alpha in the top byte: one replaces the alpha byte,
 * the other pulls every channel a tenth of the way toward opaque black.
 */
package android.support.v4.a;

import android.graphics.Color;

public final class ColorUtils {

    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The mask clears the old alpha byte and the shift writes the new one there, leaving red,
        // green and blue as they were.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
    
    public static int darken(int color) {
        // Black is 0 in every colour but 255 in alpha, so colours shrink to 90% while alpha rises
        // toward 255; each cast truncates.
        return Color.argb((int)(0.9f * Color.alpha(color) + 0.1f * Color.alpha(Color.BLACK)),
                (int)(0.9f * Color.red(color) + 0.1f * Color.red(Color.BLACK)),
                (int)(0.9f * Color.green(color) + 0.1f * Color.green(Color.BLACK)),
                (int)(0.9f * Color.blue(color) + 0.1f * Color.blue(Color.BLACK)));
    }

    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<double[]>();
}
