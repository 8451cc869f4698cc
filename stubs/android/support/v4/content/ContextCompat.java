package android.support.v4.content;

import android.content.Context;

/**
 * Replacement for the support library's ContextCompat, which no registry here serves: the member
 * called, handed on to the platform.
 */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
