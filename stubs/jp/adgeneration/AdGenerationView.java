package jp.adgeneration;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for AdGeneration's banner, an ad network's SDK that is not rebuilt: a solid green
 * placeholder whose ad rotation is only remembered.
 */
public class AdGenerationView extends View {

    private boolean rotating;

    public AdGenerationView(Context context, String adId, boolean testMode, String testDeviceHash) {
        super(context);
        setBackgroundColor(0xFF43A047);
    }

    public void start() {
        rotating = true;
    }

    public void stop() {
        rotating = false;
    }

    public boolean isRotating() {
        return rotating;
    }
}
