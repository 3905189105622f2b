package com.qy.sdk.Utils;

/** Stand-in for the ad SDK (an ad service, not rebuilt here): why its set-up failed. */
public enum ErrorCode {
    EMPTY_APP_ID_OR_CHANNEL
}
