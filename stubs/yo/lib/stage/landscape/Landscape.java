package yo.lib.stage.landscape;

import rs.lib.event.Signal;

/**
 * Stand-in for a landscape of the stage engine (see YoStage). Its seasons load with it, so
 * isSeasonLoading is false and onSeasonLoadFinish stays quiet.
 */
public class Landscape {
    public final String id;
    public final Signal onSeasonLoadFinish = new Signal();
    private String screenshotId;

    public Landscape(String id) {
        this.id = id;
    }

    public float getVectorScale() {
        return 1;
    }

    public boolean isSeasonLoading() {
        return false;
    }

    /**
     * Keeps the staged scene that the landscape is set up for.
     */
    public void setupScreenshot(String id) {
        screenshotId = id;
    }

    public String getScreenshotId() {
        return screenshotId;
    }
}
