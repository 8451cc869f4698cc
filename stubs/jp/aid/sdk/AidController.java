package jp.aid.sdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Plain stand-in for the AppInformationDialog SDK, a promotion service that is not rebuilt: its
 * dialog is a plain one, and loading is only remembered.
 */
public class AidController {

    public enum DialogTiming { ON_EXIT }

    private final Activity activity;
    private AlertDialog dialog;
    private boolean loading;

    public AidController(String key, Activity activity) {
        this.activity = activity;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showDialog(DialogTiming timing) {
        dialog = new AlertDialog.Builder(activity).setMessage("App information").create();
        dialog.show();
    }

    public void startLoading() {
        loading = true;
    }

    public void stopLoading() {
        loading = false;
    }
}
