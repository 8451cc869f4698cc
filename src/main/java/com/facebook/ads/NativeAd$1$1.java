package com.facebook.ads;

import com.facebook.ads.internal.adapters.v;
import com.facebook.ads.internal.c.a;

class NativeAd$1$1 implements a {

    final v val$a;
    final NativeAd$1 this$1;

    NativeAd$1$1(NativeAd$1 outer, v loadedAd) {
        this.this$1 = outer;
        this.val$a = loadedAd;
    }

    // Stores the loaded adapter on the ad, updates it and notifies the listener.
    @Override
    public void a() {
        // Assigned before n() and o() so both run with the newly loaded adapter already in place.
        this$1.this$0.a = val$a;
        this$1.this$0.n();
        this$1.this$0.o();
        // The listener may be unset; the adapter is still stored even when no one is notified.
        if (this$1.this$0.i != null) {
            this$1.this$0.i.onAdLoaded(this$1.this$0);
        }
    }

}
