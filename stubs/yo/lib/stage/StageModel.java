package yo.lib.stage;

import android.view.View;

import yo.lib.stage.sky.model.SkyModel;

/**
 * Stand-in for the stage engine's model (see YoStage).
 */
public class StageModel {
    private final SkyModel skyModel;

    public StageModel(View view) {
        skyModel = new SkyModel(view);
    }

    public SkyModel getSkyModel() {
        return skyModel;
    }

    public void apply() {
        skyModel.apply();
    }
}
