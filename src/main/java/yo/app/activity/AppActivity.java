/*
 * Hosts the main AppFragment and wires up the menu: one item opens the landscape organizer for a
 * result, and the other opens the screenshot scene menu. The organizer's result either selects a
 * landscape or starts an ad-based unlock through UnlockLandscapeController. That controller's
 * unlock listener in turn selects the unlocked landscape.
 */
package yo.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import yo.app.App;
import yo.app.AppFragment;
import yo.app.UnlockLandscapeController;
import yo.host.ui.landscape.LandscapeOrganizerActivity;

public class AppActivity extends Activity {
    private static final int MENU_LANDSCAPES = 1;
    private static final int MENU_SCREENSHOTS = 2;
    private static final int REQUEST_LANDSCAPE = 1;
    private AppFragment fragment;
    private UnlockLandscapeController unlockController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses a fragment the framework restored after recreation rather than adding a second
        // one.
        fragment = (AppFragment) getFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new AppFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            // Commits are asynchronous; executing pending transactions runs the add immediately.
            getFragmentManager().executePendingTransactions();
        }
        unlockController = new UnlockLandscapeController(this);
        unlockController.setUnlockListener(new UnlockLandscapeController.UnlockListener() {
            @Override
            public void onLandscapeUnlocked(String landscapeId) {
                // The returned task is ignored; null means the landscape was already shown.
                getApp().selectLandscape(landscapeId, false);
            }
        });
        unlockController.start(false);
    }

    public App getApp() {
        return fragment.getApp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_LANDSCAPES, Menu.NONE, "Landscapes");
        menu.add(Menu.NONE, MENU_SCREENSHOTS, Menu.NONE, "Screenshots");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_LANDSCAPES) {
            Intent intent = new Intent(this, LandscapeOrganizerActivity.class);
            // Passes the shown landscape's id as the organizer's selected url.
            intent.putExtra(LandscapeOrganizerActivity.EXTRA_SELECTED_URL, getApp().getAppView().stageController.stage.getLandscape().id);
            startActivityForResult(intent, REQUEST_LANDSCAPE);
            return true;
        }
        if (item.getItemId() == MENU_SCREENSHOTS) {
            getApp().getScreenshotController().showSceneMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are ignored; on RESULT_OK the organizer always
        // attaches an Intent, so data is not null.
        if (requestCode != REQUEST_LANDSCAPE || resultCode != RESULT_OK) return;
        String url = data.getStringExtra(LandscapeOrganizerActivity.RESULT_SELECT);
        // The organizer puts only one of the two extras per result, so at most one branch runs.
        if (url != null) getApp().selectLandscape(url, false);
        String key = data.getStringExtra(LandscapeOrganizerActivity.RESULT_UNLOCK);
        if (key != null) unlockController.unlockWithAdvertising(key);
    }

    @Override
    protected void onDestroy() {
        // Disposed here because the controller was started in onCreate.
        unlockController.dispose();
        super.onDestroy();
    }
}
