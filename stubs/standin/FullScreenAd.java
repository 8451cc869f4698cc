package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * What the stand-ins for the ad networks' full-screen ads share (AdStir, nend, i-mobile,
 * Adfurikun; their SDKs are not rebuilt): a load does no network work and is ready at once, and
 * show opens a plain full-screen dialog with a solid placeholder, which the user closes.
 */
public class FullScreenAd {

    private final Activity activity;
    private final int color;
    private Dialog dialog;
    protected boolean loaded;

    public FullScreenAd(Activity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    public void load() {
        loaded = true;
    }

    /** Shows the placeholder; false, and nothing shown, when no ad is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(color);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        // The user closes the ad with the back key; destroy dismisses it without this call.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                onClosed();
            }
        });
        dialog.show();
        return true;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        loaded = false;
    }

    protected void onClosed() {
    }
}
