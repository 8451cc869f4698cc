package com.facebook.ads;

import com.facebook.ads.internal.adapters.v;

/**
 * Plain stand-in for the Facebook ad SDK's native ad, an ad service that is not rebuilt: it holds
 * the loaded adapter and the listener. No anonymous class here: the name NativeAd$1 is taken.
 */
public class NativeAd {

    v a;
    AdListener i;

    void n() {
    }

    void o() {
    }
}
