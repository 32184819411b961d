package com.crashlytics.android;

import android.util.Log;

/** Stand-in for the Crashlytics library: reports go to the Android log instead of a server. */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? TAG : tag, msg);
    }
}
