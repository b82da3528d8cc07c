package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

/**
 * Opens one path inside the app's assets as some kind of data T, and releases it afterwards.
 */
public abstract class AssetFetcher<T> {
    private static final String TAG = "AssetFetcher";

    public final AssetManager assetManager;
    public final String assetPath;
    public T data;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract T open(AssetManager assetManager, String assetPath) throws IOException;

    public abstract void close(T data) throws IOException;

    // Opens the stored path and keeps the data so that cleanup can close it.
    public T loadData() throws IOException {
        data = open(assetManager, assetPath);
        return data;
    }

    // Closes the kept data, if any. A failed close is only logged: the data was already used.
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            close(data);
        } catch (IOException e) {
            Log.w(TAG, "failed to close " + assetPath, e);
        }
        data = null;
    }
}
