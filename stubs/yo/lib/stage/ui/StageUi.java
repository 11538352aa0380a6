package yo.lib.stage.ui;

/**
 * Stand-in for the stage engine's UI (see yo.lib.stage.YoStage): a weather panel that is open or
 * closed.
 */
public class StageUi {
    private final Panel panel = new Panel();

    public Panel getPanel() {
        return panel;
    }

    public static class Panel {
        private volatile boolean open;

        public void setOpen(boolean value) {
            open = value;
        }

        public boolean isOpen() {
            return open;
        }
    }
}
