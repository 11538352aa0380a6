/*
 * Shows a PhotoLandscapeCardController with the caller's current landscape marked and thumbnails
 * sized from a dimension resource. The controller's callbacks decide how the activity ends. A
 * selection, or a request to watch a video, finishes with a RESULT_OK intent that carries one
 * extra. Buying the full version recreates the activity so the list is rebuilt, or shows a toast
 * when the purchase fails. Load start and finish toggle the progress bar.
 */
package yo.host.ui.landscape;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import yo.app.R;
import yo.host.store.AppStore;

/**
 * Lists the landscapes to choose from, with a progress bar while their thumbnails load. The result
 * holds "select" with the chosen landscape's url, or "unlock" with the key of a landscape to unlock
 * with an ad.
 */
public class LandscapeOrganizerActivity extends Activity {
    public static final String EXTRA_SELECTED_URL = "selectedUrl";
    public static final String RESULT_SELECT = "select";
    public static final String RESULT_UNLOCK = "unlock";
    private PhotoLandscapeCardController photoLandscapeCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landscape_organizer);
        photoLandscapeCard = new PhotoLandscapeCardController();
        // When the extra is absent, null is passed.
        photoLandscapeCard.setSelectedUrl(getIntent().getStringExtra(EXTRA_SELECTED_URL));
        int thumbSize = getResources().getDimensionPixelSize(R.dimen.landscape_thumb_size);
        // One dimension is used for both sides, giving square thumbnails.
        photoLandscapeCard.setThumbSize(thumbSize, thumbSize);
        photoLandscapeCard.setSelectListener(new PhotoLandscapeCardController.SelectListener() {
            @Override
            public void onLandscapeSelected(String url) {
                finishWith(RESULT_SELECT, url);
            }
        });
        photoLandscapeCard.setUnlockListener(new PhotoLandscapeCardController.UnlockListener() {
            @Override
            public void onWatchVideo(String key) {
                finishWith(RESULT_UNLOCK, key);
            }

            @Override
            public void onGetFullVersion() {
                // buyFullVersion's return value is used at once, so the purchase counts as settled
                // when the call returns.
                if (AppStore.buyFullVersion()) recreate();
                else Toast.makeText(LandscapeOrganizerActivity.this, "Full Version was not bought", Toast.LENGTH_SHORT).show();
            }
        });
        // Looked up after setContentView so the view exists; final so the listener can capture it.
        final View progress = findViewById(R.id.photo_landscapes_progress);
        photoLandscapeCard.setLoadListener(new PhotoLandscapeCardController.LoadListener() {
            @Override
            public void onLoadStarted() {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinished() {
                progress.setVisibility(View.GONE);
            }
        });
        // init is called last, after the listeners and sizes are set.
        photoLandscapeCard.init(this);
    }

    private void finishWith(String name, String value) {
        // Each result carries exactly one extra, which AppActivity reads by name.
        setResult(RESULT_OK, new Intent().putExtra(name, value));
        finish();
    }

    @Override
    protected void onDestroy() {
        photoLandscapeCard.onDestroy();
        super.onDestroy();
    }
}
