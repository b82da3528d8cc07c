package unnamed;

import android.util.Log;

/**
 * One logger: d, debug and log all write a debug line.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }
}
