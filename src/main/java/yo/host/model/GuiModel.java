/*
 * Reports the free version whenever the store shows no full-version purchase.
 */
package yo.host.model;

import yo.host.store.AppStore;

public class GuiModel {
    public boolean isFreeVersion() {
        return !AppStore.isFullVersionOwned();
    }
}
