package android.support.multidex;

import android.content.Context;

/**
 * Replacement for the support library's MultiDex, which no registry here serves. This runtime reads
 * every class from one class path, so there are no secondary dex files to load.
 */
public class MultiDex {

    public static void install(Context context) {
    }
}
