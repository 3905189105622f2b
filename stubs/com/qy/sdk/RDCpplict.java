package com.qy.sdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt here): keeps the Application and, under
 * "rd_rx.jar", the class loader that holds the ad plugin (here the stand-in plugin com.qy.sdk.rx.PlaceholderAd).
 */
public class RDCpplict {
    public static Application application;
    public static final Map<String, ClassLoader> loaderMap = new HashMap<String, ClassLoader>();

    public static void init(Application app) {
        application = app;
        loaderMap.put("rd_rx.jar", RDCpplict.class.getClassLoader());
    }

    public static boolean isReady() {
        return RDSDK.getSdk() != null;
    }
}
