package com.galridex.gameengine;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import jp.adstir.AdstirBannerView;

/**
 * AdStir banners, each kept under the id the game gives it, in the ad overlay that CommonFunction
 * made; a banner is added hidden and shown or hidden on the game's call.
 */
public class AdstirBanner {

	private static AdstirBanner instance;

	private Activity activity;
	private RelativeLayout layout;
	private String mediaId;
	/**
	 * Keyed by the game's banner id. Only the newest banner under an id is kept.
	 */
	private final Map<Integer, View> banners = new HashMap<Integer, View>();

	private AdstirBanner() {
	}

	public static synchronized AdstirBanner getInstance() {
		if (instance == null) {
			instance = new AdstirBanner();
		}
		return instance;
	}

	public void init(Activity activity, RelativeLayout layout, String mediaId) {
		this.activity = activity;
		this.layout = layout;
		this.mediaId = mediaId;
	}

	/**
	 * The view is built and placed on the UI thread. A show or hide called off that thread right
	 * after this can find nothing and be dropped.
	 */
	public void create(final int bannerId, final float x, final float y, final float width, final float height, final float marginLeft, final float marginTop, final float marginRight, final float marginBottom, final String place) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				place(layout, banners, bannerId, new AdstirBannerView(activity, mediaId, place), x, y, width, height, marginLeft, marginTop, marginRight, marginBottom);
			}
		});
	}

	public void show(int bannerId) {
		setVisibility(activity, banners.get(bannerId), View.VISIBLE);
	}

	public void hide(int bannerId) {
		setVisibility(activity, banners.get(bannerId), View.GONE);
	}

	/**
	 * Adds a banner to the overlay, hidden, width x height pixels at x + marginLeft from the left and
	 * y + marginTop from the top, and keeps it under bannerId in place of any earlier one.
	 */
	static <T extends View> void place(RelativeLayout layout, Map<Integer, T> banners, int bannerId, T banner, float x, float y, float width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom) {
		// The casts truncate toward zero, so a width of 320.9 becomes 320.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) height);
		// x and y are added to the left and top margins: x 10 with marginLeft 5 gives 15. Right
		// and bottom are used as given.
		params.setMargins((int) (x + marginLeft), (int) (y + marginTop), (int) marginRight, (int) marginBottom);
		banner.setVisibility(View.GONE);
		layout.addView(banner, params);
		// The new banner is already in the layout before the old one is taken out.
		View old = banners.put(bannerId, banner);
		if (old != null) {
			layout.removeView(old);
		}
	}

	/** A banner never created (null) is left alone. */
	static void setVisibility(Activity activity, final View banner, final int visibility) {
		// The null check runs on the caller's thread, before anything is posted.
		if (banner == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				banner.setVisibility(visibility);
			}
		});
	}
}
