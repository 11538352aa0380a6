package rs.lib.bitmap;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

public class BitmapUtil {
    /**
     * Reads RGBA pixels of the current GL frame buffer. GL rows run bottom-up, so they are turned
     * top-down for the bitmap.
     */
    public static Bitmap readGlPixels(int x, int y, int width, int height) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        GLES20.glReadPixels(x, y, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        int[] colors = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int i = (row * width + col) * 4;
                int r = buffer.get(i) & 0xff, g = buffer.get(i + 1) & 0xff, b = buffer.get(i + 2) & 0xff, a = buffer.get(i + 3) & 0xff;
                colors[(height - 1 - row) * width + col] = a << 24 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }
}
