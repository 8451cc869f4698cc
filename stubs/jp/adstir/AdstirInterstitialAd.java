package jp.adstir;

import android.app.Activity;

import standin.FullScreenAd;

/**
 * Plain stand-in for AdStir's interstitial, an ad network's SDK that is not rebuilt: an indigo
 * full-screen placeholder. The show timing is the network's own and is not followed here.
 */
public class AdstirInterstitialAd extends FullScreenAd {

    public AdstirInterstitialAd(Activity activity, String mediaId, int[] timeInfo, boolean testMode) {
        super(activity, 0xFF3949AB);
    }

    public void resume() {
    }

    public void pause() {
    }
}
