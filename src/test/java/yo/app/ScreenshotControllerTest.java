/*
 * Drives the screenshot controller through the main activity's scene menu and through direct calls
 * on the gl thread. It checks the clock, moment, location, weather JSON, landscape, moon point,
 * panel and play state each scene leaves, as well as permission-gated screenshot writing and the
 * multi-variant shots process. settle pumps both loopers because work crosses between the gl
 * thread and the main thread.
 */
package yo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rs.lib.DeviceInfo;
import rs.lib.event.Event;
import rs.lib.event.EventListener;
import rs.lib.time.TimeUtil;
import yo.app.activity.AppActivity;
import yo.lib.model.location.Location;
import yo.lib.model.location.moment.MomentModel;
import yo.lib.stage.YoStage;
import yo.lib.stage.sky.model.SkyModel;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotControllerTest {
    private AppActivity activity;
    private App app;
    private YoStage stage;
    private MomentModel momentModel;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(AppActivity.class);
        app = activity.getApp();
        stage = app.getAppView().stageController.stage;
        momentModel = app.getModel().getMomentModel();
    }

    /**
     * The debug clock and device-kind flags are static and outlive the activity, so each is reset
     * for the next test.
     */
    @After
    public void tearDown() {
        TimeUtil.setDebugNow(null);
        DeviceInfo.isTablet = false;
        DeviceInfo.isTv = false;
    }

    /**
     * Work hops between the gl thread and the main thread, and each idle runs only what is already
     * queued, so twenty alternating rounds let the chain finish.
     */
    private void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(app.glThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ListView openSceneMenu() {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findMenuItem("Screenshots"));
        settle();
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
    }

    private void pick(ListView list, int position) {
        // Clicks the row as a user tap would, then settles so the command finishes on both
        // threads.
        list.performItemClick(null, position, position);
        settle();
    }

    @Test
    public void sceneMenuStagesTheMoonScene() throws Exception {
        ListView list = openSceneMenu();
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("Airport, Summer, night", list.getAdapter().getItem(2).toString());
        // Opening the scene menu pauses the stage; dismissing the menu at the end resumes play.
        assertFalse(stage.isPlay());

        pick(list, 2);
        Date now = TimeUtil.now();
        // The deprecated Date constructor counts years from 1900 and months from 0, in the JVM's
        // default zone. The scene sets the debug clock, yet the moment stays live and follows it.
        assertEquals(new Date(115, 5, 1, 22, 35, 0), now);
        assertTrue(momentModel.moment.isLive());
        Location location = momentModel.location;
        assertEquals("New York", location.getInfo().getName());
        JSONObject current = location.weather.current.getJson();
        assertEquals("clear", current.getString("sky"));
        assertEquals(now.toInstant().toString(), current.getString("time"));
        ZoneOffset zone = ZoneOffset.ofHours(2);
        // The forecast's first interval must start at midnight, in a UTC+2 offset, of the day that
        // holds the debug now. In a UTC JVM, 22:35 is 00:35 of the next day at +2, so the start is
        // 22:00 UTC.
        String midnight = LocalDate.ofInstant(now.toInstant(), zone).atStartOfDay(zone).toInstant().toString();
        assertEquals(midnight, location.weather.forecast.getJson().getJSONArray("intervals").getJSONObject(0).getString("start"));
        assertFalse(app.getAppView().stageController.getUi().getPanel().isOpen());
        assertTrue(stage.getLandscape().id.endsWith(".airport"));
        assertEquals("2", stage.getLandscape().getScreenshotId());
        SkyModel sky = stage.getStageModel().getSkyModel();
        // The moon point sits 58 percent across the sky and 200 less than the sky's height.
        assertEquals(sky.getWidth() * 0.58f, sky.screenshotMoonPoint.x, 0.01);
        assertEquals(sky.getHeight() - 200, sky.screenshotMoonPoint.y, 0.01);

        ShadowDialog.getLatestDialog().dismiss();
        settle();
        assertTrue(stage.isPlay());
    }

    @Test
    public void scenesFollowTheDeviceKindAndTheirOwnMoment() throws Exception {
        final boolean[] done = {false};
        DeviceInfo.isTablet = true;
        // applyScene is posted to the gl thread's looper, which settle idles; done flips only when
        // the scene calls back.
        app.glThread.post(new Runnable() {
            @Override
            public void run() {
                app.getScreenshotController().enableMoonPoint();
                app.getScreenshotController().applyScene(1, new Runnable() {
                    @Override
                    public void run() {
                        done[0] = true;
                    }
                });
            }
        });
        settle();
        assertTrue(done[0]);
        assertFalse(app.getAppView().stageController.getUi().getPanel().isOpen());
        // Unlike scene 2, scene 1 fixes the moment, so it is no longer live and holds its own
        // time.
        assertFalse(momentModel.moment.isLive());
        assertEquals(new Date(115, 5, 10, 18, 53, 0), momentModel.moment.getDate());
        assertEquals("Helsinki", momentModel.location.getInfo().getName());
        // Scene 1 leaves no moon point, even though enableMoonPoint ran first.
        assertNull(stage.getStageModel().getSkyModel().screenshotMoonPoint);

        // The same scene on a TV, with null for the callback, opens the panel that stays closed on
        // a tablet.
        DeviceInfo.isTv = true;
        app.glThread.post(new Runnable() {
            @Override
            public void run() {
                app.getScreenshotController().applyScene(1, null);
            }
        });
        settle();
        assertTrue(app.getAppView().stageController.getUi().getPanel().isOpen());
    }

    @Test
    public void resetAndPlayPauseCommands() {
        ListView list = openSceneMenu();
        pick(list, 2);
        // Row 8 undoes scene 2: real clock within a minute, live moment, no weather JSON, Helsinki
        // and no moon point.
        pick(list, 8);
        assertTrue(Math.abs(TimeUtil.now().getTime() - System.currentTimeMillis()) < 60000);
        assertTrue(momentModel.moment.isLive());
        assertNull(momentModel.location.weather.current.getJson());
        assertNull(momentModel.location.weather.forecast.getJson());
        assertEquals("Helsinki", momentModel.location.getInfo().getName());
        assertNull(stage.getStageModel().getSkyModel().screenshotMoonPoint);

        // Row 9 pauses the stage, and this pause outlasts closing the menu, unlike the pause that
        // the open menu itself makes.
        pick(list, 9);
        assertFalse(stage.isPlay());
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        assertFalse(stage.isPlay());
    }

    @Test
    public void screenshotIsWrittenWhenAllowedOnly() {
        // takeScreenshot paths are relative to yo/ under external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "yo/a/shot.png");
        app.getScreenshotController().takeScreenshot("a/shot.png");
        settle();
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Answering request code 1 with a denial gives a toast and no file.
        app.getFragment().onRequestPermissionsResult(1, permission, new int[] {PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("You need to grant permission before taking screenshots", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        app.getScreenshotController().takeScreenshot("a/shot.png");
        settle();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // After the grant, the shot is written at the AppView's own size.
        assertEquals(app.getAppView().getWidth(), bitmap.getWidth());
        assertEquals(app.getAppView().getHeight(), bitmap.getHeight());
        assertEquals("shot taken, path: " + file.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shotsProcessShootsEveryVariant() {
        final List<String> names = new ArrayList<String>();
        // Records the location name on every location manager change, so the order of locations
        // the process visits can be checked.
        momentModel.location.getManager().onChange.add(new EventListener() {
            @Override
            public void onEvent(Event event) {
                names.add(momentModel.location.getInfo().getName());
            }
        });
        ListView list = openSceneMenu();
        pick(list, 0);
        // Row 10 starts the shots process; with write permission denied, it stops with the
        // permission toast.
        pick(list, 10);
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        app.getFragment().onRequestPermissionsResult(1, permission, new int[] {PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("You need to grant permission before taking screenshots", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        names.clear();
        list.performItemClick(null, 10, 10);
        // The second tap arrives while the first run is taking shots, and it is skipped with a
        // toast.
        list.performItemClick(null, 10, 10);
        settle();
        assertTrue(ShadowToast.showedToast("take skipped because screenshot is being taken"));
        assertEquals("[Helsinki, Berlin, Paris]", names.toString());
        // Each variant writes its first picture as p1.png in a folder named by its id.
        for (ShotVariants.Variant variant : ShotVariants.getAll()) {
            assertNotNull(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/yo/store_shots/" + variant.id + "/p1.png"));
        }
    }
}
