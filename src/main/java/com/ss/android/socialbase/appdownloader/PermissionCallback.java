/*
 * Receives two notification-permission outcomes and logs the url for each. Both a() and b() then
 * pass host, downloadInfo, mode and force to the same static call on o, so only the log text
 * differs.
 */
package com.ss.android.socialbase.appdownloader;

import b.c.a.b.a.e.a_2;
import com.ss.android.socialbase.appdownloader.b.m;
import com.ss.android.socialbase.downloader.g.g;

class PermissionCallback implements m {

    final o host;

    final String url;

    final g downloadInfo;

    final int mode;

    final boolean force;

    PermissionCallback(o host, String url, g downloadInfo, int mode, boolean force) {
        this.host = host;
        this.url = url;
        this.downloadInfo = downloadInfo;
        this.mode = mode;
        this.force = force;
    }

    /**
     * @Description: 允许发通知
     */
    @Override
    public void a() {
        a_2.b(o.a, "notification permission granted, start download :" + this.url);
        // b() makes this identical call, so the download continues even when permission is denied.
        o.access$3000(this.host, this.downloadInfo, this.mode, this.force);
    }

    /**
     * @Description: 不允许发通知
     */
    @Override
    public void b() {
        a_2.b(o.a, "notification permission denied, start download :" + this.url);
        o.access$3000(this.host, this.downloadInfo, this.mode, this.force);
    }

}
