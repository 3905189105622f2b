package com.qy.sdk.Interfaces;

/** Stand-in for the ad SDK (an ad service, not rebuilt here): an ad's callbacks, which do nothing unless overridden. */
public class RDInterface {
    public void onLoadSuccess() {
    }

    public void onShow() {
    }

    public void onClick() {
    }

    public void onClose() {
    }

    public void onError(String message) {
    }
}
