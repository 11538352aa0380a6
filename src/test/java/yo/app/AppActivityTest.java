/*
 * Launches the main activity through Robolectric and checks that its AppView is laid out as the
 * direct child of the content frame and that the options menu lists Landscapes before Screenshots.
 */
package yo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import yo.app.activity.AppActivity;
import yo.app.view.AppView;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startsAndShowsTheAppView() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        View content = activity.findViewById(android.R.id.content);
        AppView appView = activity.getApp().getAppView();
        assertSame(appView.getParent(), content);
        // A width above zero shows the view went through layout, not only attachment.
        assertTrue(appView.getWidth() > 0 && appView.isShown());
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Landscapes", menu.getItem(0).getTitle().toString());
        assertEquals("Screenshots", menu.getItem(1).getTitle().toString());
    }
}
