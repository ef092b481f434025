/*
 * Holds app-wide web and store addresses and two device checks. One check treats large and
 * extra-large screen layouts as tablets. The other reports whether an active network is both
 * available and connected.
 */
package com.belvetix.kidsPoems.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BelvetixUtils {
    public static final String TYPE = "android";

    public static String WEB_URL = "http://apps.example/advt/json/advertiseAll?id=com.belvetix.kidsPoems&device=p";
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.belvetix.kidsPoems";
    public static final String PACKAGE_NAME = "com.belvetix.kidsPoems";

    public boolean isTablet(Context context) {
        // Masking screenLayout keeps only its size bits. Only LARGE and XLARGE match, so SMALL,
        // NORMAL and undefined sizes give false.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    public static boolean isNetworkConnection(Context context)
	{
		boolean connected;
		ConnectivityManager connMgr = (ConnectivityManager)
		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which yields false
		// here.
		NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
		if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
			connected = true;
		}
		else {
			connected = false;
		}
		
	    return connected;
		
	}
}
