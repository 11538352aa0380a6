/*
 * Opens the landscape organizer from the main screen's Landscapes menu item and checks its four
 * photo landscape cards: lock icons, selection, taps that return a landscape, the unlock dialog,
 * thumbnail progress, the delayed thumbnail cache clear, a location without photo landscapes, and
 * when the unlock ads controller starts. The card order these tests read is harbor, meadow,
 * forest, dunes, and harbor alone opens unlocked.
 */
package yo.host.ui.landscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import yo.app.R;
import yo.app.UnlockLandscapeController;
import yo.app.activity.AppActivity;
import yo.host.Host;
import yo.host.model.options.GeneralOptions;
import yo.lib.model.location.LocationInfo;
import yo.lib.model.location.LocationInfoCollection;
import yo.lib.model.location.ServerLocationInfo;
import yo.lib.stage.landscape.LocalLandscapeInfo;
import yo.lib.stage.landscape.LocalLandscapeInfoCollection;

@RunWith(RobolectricTestRunner.class)
public class LandscapeOrganizerTest {
    private static final String URL = "http://scenery.example/l/";
    private AppActivity app;
    private Intent request;
    private ActivityController<LandscapeOrganizerActivity> organizer;

    @Before
    public void setUp() {
        app = Robolectric.setupActivity(AppActivity.class);
    }

    /**
     * Opens the organizer the way the main screen does. The menu item yields a recorded intent,
     * kept in request so the result can be delivered back, and the main looper then runs the
     * organizer's posted work.
     */
    private LandscapeOrganizerActivity openOrganizer() {
        RoboMenu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        app.onOptionsItemSelected(menu.findMenuItem("Landscapes"));
        request = shadowOf(app).getNextStartedActivity();
        organizer = Robolectric.buildActivity(LandscapeOrganizerActivity.class, request).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return organizer.get();
    }

    private static View item(Activity organizer, int position) {
        return ((RecyclerView) organizer.findViewById(R.id.photo_landscapes)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String locks(Activity organizer) {
        String locks = "";
        // Builds the lock icons of the first four cards as a string, with L for visible; for
        // example, -LL- means only the middle two are locked.
        for (int i = 0; i < 4; i++) locks += item(organizer, i).findViewById(R.id.iv_locked).getVisibility() == View.VISIBLE ? "L" : "-";
        return locks;
    }

    /** Hands the organizer's result to the main screen and lets its gl thread show the landscape. */
    private String returnToMainScreen() {
        // A tap that picks a landscape finishes the organizer. receiveResult hands its result
        // intent to the main activity against the same request, and then the gl looper runs the
        // landscape change.
        assertTrue(organizer.get().isFinishing());
        shadowOf(app).receiveResult(request, Activity.RESULT_OK, shadowOf(organizer.get()).getResultIntent());
        shadowOf(app.getApp().glThread.getLooper()).idle();
        return app.getApp().getAppView().stageController.stage.getLandscape().id;
    }

    private static int logged(String message) {
        int count = 0;
        // Counts exact log messages across every tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.msg.equals(message)) count++;
        return count;
    }

    @Test
    public void cardShowsLocksAndTheSelectedLandscape() {
        LocalLandscapeInfo dunes = new LocalLandscapeInfo(URL + "dunes");
        dunes.unlocked = true;
        LocalLandscapeInfoCollection.geti().put(dunes);
        app.getApp().selectLandscape(URL + "forest", false);
        shadowOf(app.getApp().glThread.getLooper()).idle();
        LandscapeOrganizerActivity organizer = openOrganizer();
        // Dunes, marked unlocked, and harbor show no lock; selecting forest made it active but
        // left it locked.
        assertEquals("-LL-", locks(organizer));
        String activated = "";
        for (int i = 0; i < 4; i++) activated += item(organizer, i).findViewById(R.id.selector).isActivated() ? "A" : "-";
        assertEquals("--A-", activated);
        // Opening with a selection leaves the list already scrolled by 48 px.
        assertEquals(48, ((RecyclerView) organizer.findViewById(R.id.photo_landscapes)).computeHorizontalScrollOffset());
    }

    @Test
    public void tapOnUnlockedLandscapeShowsIt() {
        item(openOrganizer(), 0).performClick();
        // Harbor, being unlocked, is shown without any dialog.
        assertEquals(URL + "harbor", returnToMainScreen());
    }

    @Test
    public void lockedLandscapeUnlocksWithAnAdAndStaysUnlocked() {
        LandscapeOrganizerActivity organizer = openOrganizer();
        item(organizer, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String texts = "";
        for (int id : new int[] {R.id.watch_interstitial_text, R.id.watch_interstitial, R.id.install_full_version_text, R.id.install_full_version}) {
            texts += ((TextView) dialog.findViewById(id)).getText() + "|";
        }
        // \w+ accepts any one-word name at the end of the full-version line.
        assertTrue(texts.matches("Watch a short video to unlock the landscape\\|Watch now\\|All the landscapes available in Full Version of \\w+\\|Get Full Version\\|"));
        assertEquals("Unlock landscape", shadowOf(dialog).getTitle());
        dialog.findViewById(R.id.install_full_version).performClick();
        // Without a purchase, only a toast shows and the organizer stays open.
        assertEquals("Full Version was not bought", ShadowToast.getTextOfLatestToast());
        assertFalse(organizer.isFinishing());

        item(organizer, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch_interstitial).performClick();
        // Watching the ad both unlocks meadow and returns it to the main screen.
        assertEquals(URL + "meadow", returnToMainScreen());
        assertTrue(LocalLandscapeInfoCollection.geti().getInfo(URL + "meadow").unlocked);

        // A fresh Application.onCreate and main activity still see meadow unlocked, while forest
        // and dunes stay locked.
        RuntimeEnvironment.getApplication().onCreate();
        app = Robolectric.setupActivity(AppActivity.class);
        assertEquals("--LL", locks(openOrganizer()));
    }

    @Test
    public void progressShowsWhileThumbnailsLoad() throws Exception {
        // Picasso's singleton outlives the test that made it, while Robolectric ends its threads.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Clearing the private static field makes Picasso build a new singleton whose threads
        // belong to this test.
        singleton.set(null, null);
        LandscapeOrganizerActivity organizer = openOrganizer();
        View progress = organizer.findViewById(R.id.photo_landscapes_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // A holder bound again before its thumbnail arrived: Picasso cancels the first request.
        RecyclerView list = (RecyclerView) organizer.findViewById(R.id.photo_landscapes);
        // Progress must still hide afterwards, so a canceled request cannot keep it waiting.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        // Loads finish on background threads in real time, so each round sleeps 50 ms and then
        // runs the main looper; 400 rounds cap the wait near 20 s of sleep.
        for (int i = 0; i < 400 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void thumbnailsAreClearedTenMinutesAfterCloseUnlessReopened() {
        openOrganizer();
        // Closing starts a ten-minute timer, and its clear logs once.
        organizer.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(1, logged("clearCache: finished"));

        openOrganizer();
        organizer.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        // Reopening at nine minutes cancels the pending clear, and this organizer is never closed,
        // so the count stays at one.
        openOrganizer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(1, logged("clearCache: finished"));
    }

    @Test
    public void locationWithoutPhotoLandscapesHidesTheCard() throws Exception {
        // #home resolves to the home location's id, whose info is replaced by one built from JSON
        // with a name only; getLandscapes is then null, and the card is made INVISIBLE rather than
        // GONE.
        String homeId = Host.geti().getModel().getLocationManager().resolveId("#home");
        LocationInfoCollection.geti().put(new LocationInfo(homeId, new ServerLocationInfo(new JSONObject("{\"name\": \"Nowhere\"}"))));
        assertEquals(View.INVISIBLE, openOrganizer().findViewById(R.id.photo_landscapes_card).getVisibility());
    }

    @Test
    public void adsStartFromTheFifthLaunchOrWhenForced() {
        // The launch from setUp is below the threshold, so the controller logged one skip.
        assertEquals(1, logged("start: skipping start ..."));
        UnlockLandscapeController controller = new UnlockLandscapeController(app);
        controller.start(true);
        // A forced start ignores the launch count, and starting twice logs already started.
        controller.start(true);
        assertEquals(1, logged("start: already started"));

        for (int i = 0; i < 4; i++) RuntimeEnvironment.getApplication().onCreate();
        // Robolectric's own onCreate plus these four make five launches.
        assertEquals(5, GeneralOptions.getLaunchCount());
        Robolectric.setupActivity(AppActivity.class);
        // The fifth launch starts without a skip, so the count stays at one.
        assertEquals(1, logged("start: skipping start ..."));
    }
}
