package jp.imobile;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.FullScreenAd;

/**
 * Plain stand-in for i-mobile's SDK, an ad network's SDK that is not rebuilt: each registered spot
 * is a yellow full-screen placeholder.
 */
public class ImobileSdkAd {

    private static final Map<String, FullScreenAd> spots = new HashMap<String, FullScreenAd>();

    /**
     * Ignores the publisher and media IDs, which i-mobile's SDK needs to fetch ads; here the spot
     * ID alone keys a placeholder.
     */
    public static void registerSpot(Activity activity, String publisherId, String mediaId, String spotId) {
        spots.put(spotId, new FullScreenAd(activity, 0xFFFDD835));
    }

    public static void start(String spotId) {
        if (spots.containsKey(spotId)) {
            spots.get(spotId).load();
        }
    }

    public static void showAd(String spotId) {
        if (spots.containsKey(spotId)) {
            spots.get(spotId).show();
        }
    }

    public static boolean isShowing() {
        for (FullScreenAd ad : spots.values()) {
            if (ad.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public static void activityResume() {
    }

    public static void activityPause() {
    }

    public static void activityDestroy() {
        for (FullScreenAd ad : spots.values()) {
            ad.destroy();
        }
        spots.clear();
    }
}
