/*
 * Mutable float width and height; the int getters round to nearest, so 2.5 gives 3.
 */
package rs.lib.geom;

public class Size {
    public float width;
    public float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return Math.round(width);
    }

    public int getHeight() {
        return Math.round(height);
    }
}
