/*
 * With AppStore.fullVersionOwned set, checks that the unlock ads controller skips its start and
 * that the organizer shows no lock on any of its four cards. tearDown clears the static flag for
 * later tests.
 */
package yo.host.store;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import yo.app.R;
import yo.app.activity.AppActivity;
import yo.host.ui.landscape.LandscapeOrganizerActivity;

/**
 * The full version, owned: only this test sets the app store stand-in to paid.
 */
@RunWith(RobolectricTestRunner.class)
public class FullVersionTest {
    @After
    public void tearDown() {
        AppStore.fullVersionOwned = false;
    }

    @Test
    public void fullVersionUnlocksEveryLandscapeAndTurnsAdsOff() {
        AppStore.fullVersionOwned = true;
        // Five more launches pass the count at which ads otherwise start, so the skip logged below
        // comes from ownership.
        for (int i = 0; i < 5; i++) RuntimeEnvironment.getApplication().onCreate();
        Robolectric.setupActivity(AppActivity.class);
        assertEquals("start: skipping start ...", ShadowLog.getLogsForTag("UnlockLandscapeController").get(1).msg);

        LandscapeOrganizerActivity organizer = Robolectric.setupActivity(LandscapeOrganizerActivity.class);
        android.support.v7.widget.RecyclerView list = organizer.findViewById(R.id.photo_landscapes);
        for (int i = 0; i < 4; i++) {
            // Every lock icon is GONE, not merely hidden.
            assertEquals(View.GONE, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_locked).getVisibility());
        }
    }
}
