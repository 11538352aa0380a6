package yo.lib.stage.sky.model;

import android.view.View;

import rs.lib.geom.Point;

/**
 * Stand-in for the stage engine's sky model (see YoStage): the sky fills the view, and a change
 * asked for by requestDelta redraws it at apply.
 */
public class SkyModel {
    /**
     * Where the moon is drawn for screenshots; null leaves it where the sky puts it.
     */
    public volatile Point screenshotMoonPoint;
    private final View view;
    private volatile boolean deltaRequested;

    public SkyModel(View view) {
        this.view = view;
    }

    public float getWidth() {
        return view.getWidth();
    }

    public float getHeight() {
        return view.getHeight();
    }

    public void requestDelta() {
        deltaRequested = true;
    }

    public void apply() {
        if (!deltaRequested) return;
        deltaRequested = false;
        view.postInvalidate();
    }
}
