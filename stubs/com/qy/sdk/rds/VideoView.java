package com.qy.sdk.rds;

import com.qy.sdk.Interfaces.ViewInterface;

/** Stand-in for the ad SDK (an ad service, not rebuilt here): its video ad view, driving the placeholder ad plugin. */
public class VideoView extends ViewInterface {
    public VideoView() {
        init("com.qy.sdk.rx.PlaceholderAd");
    }
}
