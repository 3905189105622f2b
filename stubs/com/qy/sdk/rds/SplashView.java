package com.qy.sdk.rds;

import com.qy.sdk.Interfaces.ViewInterface;

/** Stand-in for the ad SDK (an ad service, not rebuilt here): its splash ad view, driving the placeholder ad plugin. */
public class SplashView extends ViewInterface {
    public SplashView() {
        init("com.qy.sdk.rx.PlaceholderAd");
    }
}
