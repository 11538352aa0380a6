/*
 * Builds the main activity, opens its options menu, and prints its title, menu, shown location and
 * landscape id before dumping its view tree and a PNG. It then selects the first menu item, builds
 * the organizer from the recorded intent, lets its main-looper work run and dumps it the same way.
 * show and print do the dumping, and NATIVE graphics mode makes drawing produce real pixels.
 */
package yo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import yo.app.activity.AppActivity;
import yo.host.ui.landscape.LandscapeOrganizerActivity;

/**
 * Starts the app as the device would: the main screen, then the landscape organizer. Prints what
 * each shows and writes a picture of each screen under target/. Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        AppActivity app = Robolectric.setupActivity(AppActivity.class);
        RoboMenu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        System.out.println("Main screen: " + app.getTitle() + ", menu: " + menu.getItem(0).getTitle() + ", " + menu.getItem(1).getTitle());
        System.out.println("  shows " + app.getApp().getModel().getMomentModel().location.getInfo().getName()
                + ", landscape " + app.getApp().getAppView().stageController.stage.getLandscape().id);
        show(app, "target/main-screen.png");
        app.onOptionsItemSelected(menu.getItem(0));
        // Robolectric records started activities instead of launching them, so the organizer is
        // built by hand from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        LandscapeOrganizerActivity organizer = Robolectric.buildActivity(LandscapeOrganizerActivity.class, intent).setup().get();
        // Lets posted organizer work run before the picture is taken.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Landscape organizer: " + organizer.getTitle());
        show(organizer, "target/landscape-organizer.png");
    }

    private static void show(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + path);
    }

    private static void print(View view, String indent) {
        // An invisible view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Framework containers are not printed, only their children, and the indent never grows,
        // so the output is a flat list of leaves, app views and RecyclerViews.
        if (!(view instanceof ViewGroup) || view.getClass().getName().startsWith("yo.") || view.getClass().getName().contains("RecyclerView")) {
            // View.NO_ID is -1, so views without an id print no name.
            String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
