/* Stands in for AndroidX Core's ColorUtils.compositeColors under its short name b. */
package unnamed;

import android.graphics.Color;

public final class pn {
    private pn() {}

    public static int b(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        int alpha = 0xFF - (0xFF - backgroundAlpha) * (0xFF - foregroundAlpha) / 0xFF;
        if (alpha == 0) {
            return 0;
        }
        int red = composite(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha);
        int green = composite(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha);
        int blue = composite(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha);
        return Color.argb(alpha, red, green, blue);
    }

    private static int composite(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        return (0xFF * foreground * foregroundAlpha + background * backgroundAlpha * (0xFF - foregroundAlpha)) / (alpha * 0xFF);
    }
}
