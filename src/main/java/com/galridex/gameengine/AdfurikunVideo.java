/*
 * Wraps one AdfurikunMovieReward built in init, whose listener turns each SDK event into the
 * matching CommonFunction call: prepared becomes ready, playback start becomes started, playback
 * end becomes reward, close becomes closed and failure becomes failed. Every other method checks
 * reward first, so before init or after destroy they do nothing and isReady returns false. The
 * lifecycle methods only forward the activity's start, resume, pause, stop and destroy to the SDK.
 */
package com.galridex.gameengine;

import android.app.Activity;

import jp.adfurikun.AdfurikunMovieReward;

/**
 * Adfurikun's reward video for one spot; what happens to it is told to the game through
 * CommonFunction's onAdsVideo callbacks.
 */
public class AdfurikunVideo {

	private static AdfurikunVideo instance;

	private Activity activity;
	private AdfurikunMovieReward reward;

	private AdfurikunVideo() {
	}

	public static synchronized AdfurikunVideo getInstance() {
		if (instance == null) {
			instance = new AdfurikunVideo();
		}
		return instance;
	}

	public void init(Activity activity, String spotId) {
		this.activity = activity;
		reward = new AdfurikunMovieReward(activity, spotId, new AdfurikunMovieReward.Listener() {
			@Override
			public void onPrepareSuccess() {
				CommonFunction.onAdsVideoReady();
			}

			@Override
			public void onStartPlaying() {
				CommonFunction.onAdsVideoStarted();
			}

			@Override
			public void onFinishedPlaying() {
				CommonFunction.onAdsVideoReward();
			}

			@Override
			public void onAdClose() {
				CommonFunction.onAdsVideoClosed();
			}

			@Override
			public void onFailedPlaying() {
				CommonFunction.onAdsVideoFailed();
			}
		});
	}

	public boolean isReady() {
		return reward != null && reward.isPrepared();
	}

	/**
	 * init is the only place reward gets an object, so when this guard passes the activity is also
	 * known and play can be posted to its UI thread.
	 */
	public void show() {
		if (reward == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				reward.play();
			}
		});
	}

	public void start() {
		if (reward != null) {
			reward.onStart();
		}
	}

	public void resume() {
		if (reward != null) {
			reward.onResume();
		}
	}

	public void pause() {
		if (reward != null) {
			reward.onPause();
		}
	}

	public void stop() {
		if (reward != null) {
			reward.onStop();
		}
	}

	public void destroy() {
		if (reward != null) {
			reward.onDestroy();
			reward = null;
		}
	}
}
