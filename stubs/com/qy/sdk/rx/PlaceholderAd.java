package com.qy.sdk.rx;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qy.sdk.Interfaces.RDInterface;
import com.qy.sdk.RDSDK;

/**
 * Stand-in for the ad plugin in "rd_rx.jar" (an ad service, not rebuilt here): loads nothing from a
 * server and shows a placeholder Dialog with the word "AD", tapped for a click, dismissed to close.
 */
public class PlaceholderAd {
    private Activity activity;
    private RDInterface listener;
    private boolean loaded;

    public void setInterface(Activity activity, RDInterface listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        if (RDSDK.getSdk() == null) {
            throw new IllegalStateException("SDK not built");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onLoadSuccess();
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            listener.onError("no ad loaded");
            return;
        }
        loaded = false;
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> listener.onClick());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onClose());
        dialog.show();
        listener.onShow();
    }
}
