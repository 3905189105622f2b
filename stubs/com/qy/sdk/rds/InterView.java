package com.qy.sdk.rds;

import com.qy.sdk.Interfaces.ViewInterface;

/** Stand-in for the ad SDK (an ad service, not rebuilt here): its inter ad view, driving the placeholder ad plugin. */
public class InterView extends ViewInterface {
    public InterView() {
        init("com.qy.sdk.rx.PlaceholderAd");
    }
}
