package com.qy.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.qy.sdk.Interfaces.ISDKinitialize;
import com.qy.sdk.Utils.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt here): a builder whose build answers later
 * through the given Handler, the built SDK, its permissions and its pause state.
 */
public class RDSDK {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static RDSDK sdk;

    private Activity activity;
    private String appId;
    private String channel;
    private Handler handler;
    private ISDKinitialize sdkInitialize;
    public boolean paused;

    public static RDSDK create() {
        return new RDSDK();
    }

    public static RDSDK getSdk() {
        return sdk;
    }

    public RDSDK setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public RDSDK setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public RDSDK setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public RDSDK setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public RDSDK setSDKInitialize(ISDKinitialize sdkInitialize) {
        this.sdkInitialize = sdkInitialize;
        return this;
    }

    public void build() {
        handler.post(() -> {
            if (appId == null || appId.isEmpty() || channel == null || channel.isEmpty()) {
                sdkInitialize.initError(ErrorCode.EMPTY_APP_ID_OR_CHANNEL);
            } else {
                sdk = this;
                sdkInitialize.initSucceed(this);
            }
        });
    }

    public String getVersion() {
        return "1.0.0-standin";
    }

    private String[] missingPermissions() {
        List<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public boolean checkSelfPermission() {
        return missingPermissions().length == 0;
    }

    public void requestPermissions() {
        activity.requestPermissions(missingPermissions(), 1);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
