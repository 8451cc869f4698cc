package net.nend;

import android.app.Activity;

import standin.FullScreenAd;

/**
 * Plain stand-in for nend's full-board ad, an ad network's SDK that is not rebuilt: a purple
 * full-screen placeholder.
 */
public class NendFullBoardAd extends FullScreenAd {

    public NendFullBoardAd(Activity activity, String apiKey, int spotId) {
        super(activity, 0xFF8E24AA);
    }
}
