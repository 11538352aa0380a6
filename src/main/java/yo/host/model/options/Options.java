/*
 * Singleton around the "options" SharedPreferences. load must run first: it sets preferences,
 * counts the launch, rebuilds the local landscape collection from the saved unlocked ids and saves
 * back. Callers mark changes with invalidate and write them with apply, so invalidate().apply()
 * saves once and apply alone does nothing.
 */
package yo.host.model.options;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import yo.lib.stage.landscape.LocalLandscapeInfo;
import yo.lib.stage.landscape.LocalLandscapeInfoCollection;

/**
 * The launch count and the local landscape infos, kept in SharedPreferences.
 */
public class Options {
    private static final Options instance = new Options();
    private SharedPreferences preferences;
    private boolean invalid;

    public static Options geti() {
        return instance;
    }

    /**
     * Reads what was saved, counts this launch and saves it.
     */
    public void load(Context context) {
        preferences = context.getSharedPreferences("options", Context.MODE_PRIVATE);
        GeneralOptions.launchCount = preferences.getInt("launchCount", 0) + 1;
        LocalLandscapeInfoCollection landscapes = LocalLandscapeInfoCollection.geti();
        // Clearing first keeps entries from an earlier load from lingering.
        landscapes.clear();
        // The empty default means a first launch adds no landscapes.
        for (String id : preferences.getStringSet("unlockedLandscapes", new HashSet<String>())) {
            LocalLandscapeInfo info = new LocalLandscapeInfo(id);
            info.unlocked = true;
            landscapes.put(info);
        }
        invalidate().apply();
    }

    public Options invalidate() {
        invalid = true;
        return this;
    }

    public void apply() {
        if (!invalid) return;
        invalid = false;
        Set<String> unlocked = new HashSet<String>();
        for (LocalLandscapeInfo info : LocalLandscapeInfoCollection.geti().values()) {
            if (info.unlocked) unlocked.add(info.id);
        }
        // Only unlocked ids are written, so a locked info in the collection is absent after the
        // next load.
        preferences.edit().putInt("launchCount", GeneralOptions.launchCount).putStringSet("unlockedLandscapes", unlocked).apply();
    }
}
