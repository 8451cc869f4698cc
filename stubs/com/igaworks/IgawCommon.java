package com.igaworks;

import android.app.Application;

/**
 * Plain stand-in for the IGAWorks analytics SDK: sessions are not tracked here.
 */
public class IgawCommon {

    public static void autoSessionTracking(Application application) {
    }
}
