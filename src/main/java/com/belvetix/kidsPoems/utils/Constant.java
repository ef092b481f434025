/*
 * Static holders for ad unit ids, display metrics, an animation id and a text size, plus one
 * lazily created shared instance carrying a base URL and a message flag.
 */
package com.belvetix.kidsPoems.utils;

import android.util.DisplayMetrics;

public class Constant {

    public static DisplayMetrics metrics;

    public static String banner_ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static Constant INSTANCE;

    public String URLLOCAL="http://promoters.example/apis/";

    public static String full_ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

    public static int animationid;

    public boolean message = false;

    public static int TEXT_SIZE;

    /**
     * Builds the instance on the first call and returns that same object on later calls.
     */
    public static Constant getInstance() {
        if (INSTANCE == null){
            INSTANCE = new Constant();
        }
        return INSTANCE;
    }
}
