// Replaces the outside image library's template match with a small Java one: grey pixels, downscaled, sum of absolute differences.
package org.opencv.SDK;

import android.graphics.Bitmap;

import org.opencv.core.FastResultBean;

public class OpenCVUtils {
    private static final int MAX_SIDE = 200;

    // Best place of template in screen, or null when a bitmap is null or the template is larger than the screen.
    public static FastResultBean findOneTarget(Bitmap screen, Bitmap template) {
        if (screen == null || template == null) return null;
        int sw0 = screen.getWidth(), sh0 = screen.getHeight(), tw0 = template.getWidth(), th0 = template.getHeight();
        if (tw0 > sw0 || th0 > sh0) return null;
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(sw0, sh0));
        int sw = Math.max(1, (int) (sw0 * scale)), sh = Math.max(1, (int) (sh0 * scale));
        int tw = Math.max(1, Math.min(sw, (int) (tw0 * scale))), th = Math.max(1, Math.min(sh, (int) (th0 * scale)));
        int[] s = grey(screen, sw, sh);
        int[] t = grey(template, tw, th);
        long best = Long.MAX_VALUE;
        int bx = 0, by = 0;
        for (int y = 0; y + th <= sh; y++) {
            for (int x = 0; x + tw <= sw; x++) {
                long sum = 0;
                for (int j = 0; j < th && sum < best; j++) {
                    int si = (y + j) * sw + x, ti = j * tw;
                    for (int i = 0; i < tw; i++) sum += Math.abs(s[si + i] - t[ti + i]);
                }
                if (sum < best) {
                    best = sum;
                    bx = x;
                    by = y;
                }
            }
        }
        int like = (int) Math.round(100 - best * 100.0 / (255.0 * tw * th));
        return new FastResultBean(bx * sw0 / sw, by * sh0 / sh, tw0, th0, like);
    }

    // Nearest-neighbour samples of the bitmap as w x h grey values.
    private static int[] grey(Bitmap b, int w, int h) {
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = b.getPixel(x * b.getWidth() / w, y * b.getHeight() / h);
                out[y * w + x] = (((c >> 16) & 255) * 3 + ((c >> 8) & 255) * 6 + (c & 255)) / 10;
            }
        }
        return out;
    }
}
