package com.ss.android.socialbase.appdownloader.b;

/** Stand-in for the app downloader of an ad SDK (not rebuilt here): the notification-permission answer. */
public interface m {
    void a();

    void b();
}
