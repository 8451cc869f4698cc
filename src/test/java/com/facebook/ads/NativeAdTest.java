/*
 * Checks that after a() runs on a NativeAd$1$1 made from a NativeAd$1 around an ad, the ad's field
 * a holds the same v and the callback assigned to i received the ad exactly once. A second ad with
 * nothing assigned to i still gets the v stored, and the call does not throw.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.facebook.ads.internal.adapters.v;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NativeAdTest {

    @Test
    public void loadedAdapterIsStoredAndTheListenerToldIfThereIsOne() {
        v adapter = new v();
        NativeAd ad = new NativeAd();
        final List<NativeAd> loaded = new ArrayList<NativeAd>();
        ad.i = loaded::add;
        new NativeAd$1$1(new NativeAd$1(ad), adapter).a();
        assertSame(adapter, ad.a);
        assertEquals(Arrays.asList(ad), loaded);

        NativeAd unheard = new NativeAd();
        new NativeAd$1$1(new NativeAd$1(unheard), adapter).a();
        assertSame(adapter, unheard.a);
    }
}
