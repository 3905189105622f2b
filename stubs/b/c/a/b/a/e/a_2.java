package b.c.a.b.a.e;

import android.util.Log;

/** Stand-in for the app downloader of an ad SDK (not rebuilt here): its logger, writing to Android's log. */
public class a_2 {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
