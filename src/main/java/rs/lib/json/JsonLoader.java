/*
 * Parses a JSON object from an app asset or from any stream, reading the whole stream into memory
 * before parsing.
 */
package rs.lib.json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import rs.lib.LibContext;

public class JsonLoader {
    public static JSONObject loadAsset(String path) throws IOException, JSONException {
        // Needs LibContext to exist first; load closes the asset stream.
        return load(LibContext.geti().context.getAssets().open(path));
    }

    /**
     * Reads the stream to its end as UTF-8 JSON and closes it.
     */
    public static JSONObject load(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } finally {
            in.close();
        }
        // Decoding runs only after all bytes are read, so multi-byte characters split across
        // chunks stay whole.
        return new JSONObject(out.toString("UTF-8"));
    }
}
