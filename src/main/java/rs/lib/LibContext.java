package rs.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application context and the main thread, set up once by the application at start.
 */
public class LibContext {
    private static LibContext instance;
    public final Context context;
    public final Handler mainThread = new Handler(Looper.getMainLooper());

    public LibContext(Context context) {
        this.context = context.getApplicationContext();
        instance = this;
    }

    public static LibContext geti() {
        return instance;
    }
}
