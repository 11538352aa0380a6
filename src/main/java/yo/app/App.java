/*
 * Builds the main screen's parts for one fragment: a dedicated "gl" handler thread, the AppView
 * with its stage, the ad provider and the screenshot controller. Landscape switches are posted to
 * that thread and reported through a Task that finishes there. Storage permission requests are
 * answered either at once or later, when the fragment forwards its permission result to
 * onPermissionResult; only one pending callback is kept.
 */
package yo.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import rs.lib.task.Task;
import yo.app.activity.AppActivity;
import yo.app.view.AppView;
import yo.host.Host;
import yo.host.model.HostModel;
import yo.lib.stage.YoStage;
import yo.lib.stage.landscape.Landscape;

/**
 * The main screen's parts. The stage changes on glThread, its own thread.
 */
public class App {
    private static final int PERMISSION_REQUEST = 1;
    public final Handler glThread;
    private final AppFragment fragment;
    private final AppView appView;
    private final AdProvider adController;
    private final ScreenshotController screenshotController;
    private PermissionCallback permissionCallback;

    public App(AppFragment fragment) {
        this.fragment = fragment;
        HandlerThread thread = new HandlerThread("gl");
        thread.start();
        // The thread's looper lives until AppFragment.onDestroy quits it.
        glThread = new Handler(thread.getLooper());
        appView = new AppView(fragment.getActivity());
        // The cast requires the hosting activity to be an AppActivity; otherwise construction
        // throws a ClassCastException.
        adController = new AdProvider((AppActivity) fragment.getActivity());
        screenshotController = new ScreenshotController(this);
    }

    public AppFragment getFragment() {
        return fragment;
    }

    public AppView getAppView() {
        return appView;
    }

    public HostModel getModel() {
        return Host.geti().getModel();
    }

    public AdProvider getAdController() {
        return adController;
    }

    public ScreenshotController getScreenshotController() {
        return screenshotController;
    }

    /**
     * Answers at once when the storage permission is granted; else asks the user, and answers
     * with the choice in onPermissionResult.
     */
    public void requestPermission(PermissionCallback callback) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
            return;
        }
        // A second request made before the answer arrives replaces the earlier callback, which
        // then never hears back.
        permissionCallback = callback;
        fragment.requestPermissions(new String[] {permission}, PERMISSION_REQUEST);
    }

    void onPermissionResult(int requestCode, int[] grantResults) {
        // Results for other request codes, or results that arrive with no request pending, are
        // dropped.
        if (requestCode != PERMISSION_REQUEST || permissionCallback == null) return;
        PermissionCallback callback = permissionCallback;
        // The field is cleared before the call, so the callback can start a new request without
        // having it overwritten.
        permissionCallback = null;
        // An empty grantResults array counts as denied.
        callback.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * @return null when the landscape is shown already; else a task that finishes on glThread
     * once the stage shows it
     */
    public Task selectLandscape(final String id, boolean isScreenshot) {
        final YoStage stage = appView.stageController.stage;
        Landscape shown = stage.getLandscape();
        // id must not be null; an id equal to the shown one yields no task.
        if (id.equals(shown.id)) return null;
        final Task task = new Task();
        glThread.post(new Runnable() {
            @Override
            public void run() {
                stage.showLandscape(id);
                // finish dispatches on glThread, so the task's listeners run there, not on the
                // main thread.
                task.finish();
            }
        });
        return task;
    }
}
