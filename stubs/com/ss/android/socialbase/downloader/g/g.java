package com.ss.android.socialbase.downloader.g;

/** Stand-in for the app downloader of an ad SDK (not rebuilt here): the info of one download. */
public class g {
}
