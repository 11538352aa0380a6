/*
 * Holds the YoStage it is given and a StageUi it creates itself.
 */
package yo.app.view.stage;

import yo.lib.stage.YoStage;
import yo.lib.stage.ui.StageUi;

public class StageController {
    public final YoStage stage;
    private final StageUi ui = new StageUi();

    public StageController(YoStage stage) {
        this.stage = stage;
    }

    public StageUi getUi() {
        return ui;
    }
}
