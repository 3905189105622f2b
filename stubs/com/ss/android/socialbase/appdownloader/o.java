package com.ss.android.socialbase.appdownloader;

import com.ss.android.socialbase.downloader.g.g;

/**
 * Stand-in for the app downloader of an ad SDK (not rebuilt here): fetches nothing, and keeps the
 * info, mode and force flag of the download it was last asked to start.
 */
public class o {
    public static String a = "AppDownloader";

    public g startedInfo;
    public int startedMode;
    public boolean startedForce;

    static void access$3000(o host, g downloadInfo, int mode, boolean force) {
        host.startedInfo = downloadInfo;
        host.startedMode = mode;
        host.startedForce = force;
    }
}
