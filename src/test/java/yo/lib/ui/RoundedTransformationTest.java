/*
 * Checks, under Robolectric's native graphics, that RoundedTransformation recycles its input,
 * keeps a fully green input's inner pixels green, leaves pixels near the edges and corners
 * transparent, and gives a key that changes when its two arguments swap.
 */
package yo.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedTransformationTest {
    @Test
    public void cornersAreRoundedInsideTheMargin() {
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.GREEN);
        Bitmap rounded = new RoundedTransformation(10, 2).transform(source);
        assertTrue(source.isRecycled());
        // Row 1 is clear while row 2 in the same column is green, so the top edge of the drawn
        // shape lies between them.
        assertEquals(0, Color.alpha(rounded.getPixel(20, 1)));
        assertEquals(0, Color.alpha(rounded.getPixel(3, 3)));
        assertEquals(Color.GREEN, rounded.getPixel(20, 2));
        assertEquals(Color.GREEN, rounded.getPixel(5, 20));
        assertNotEquals(new RoundedTransformation(10, 2).key(), new RoundedTransformation(2, 10).key());
    }
}
