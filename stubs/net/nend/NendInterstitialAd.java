package net.nend;

import android.app.Activity;

import standin.FullScreenAd;

/**
 * Plain stand-in for nend's interstitial, an ad network's SDK that is not rebuilt: a red
 * full-screen placeholder.
 */
public class NendInterstitialAd extends FullScreenAd {

    public NendInterstitialAd(Activity activity, String apiKey, int spotId) {
        super(activity, 0xFFE53935);
    }
}
