package jp.adstir;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for AdStir's banner, an ad network's SDK that is not rebuilt: a solid blue
 * placeholder where the media's spot would show its ad.
 */
public class AdstirBannerView extends View {

    public AdstirBannerView(Context context, String mediaId, String spot) {
        super(context);
        setBackgroundColor(0xFF1E88E5);
    }
}
