package yo.host.model;

public class AuxModel {
    private final GuiModel guiModel;

    public AuxModel(GuiModel guiModel) {
        this.guiModel = guiModel;
    }

    /**
     * Ads run in the free version only.
     */
    public boolean isAdEnabled() {
        return guiModel.isFreeVersion();
    }
}
