/*
 * Fragment that owns the App: it creates the App in onCreate, shows its AppView as the content,
 * forwards permission results to it and stops its GL thread when destroyed.
 */
package yo.app;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AppFragment extends Fragment {
    private App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = new App(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return app.getAppView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        app.onPermissionResult(requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        // quitSafely lets work that is already due run before the looper stops.
        app.glThread.getLooper().quitSafely();
        super.onDestroy();
    }

    public App getApp() {
        return app;
    }
}
