package jp.adfurikun;

import android.app.Activity;

import standin.FullScreenAd;

/**
 * Plain stand-in for Adfurikun's reward video, an ad network's SDK that is not rebuilt: a video is
 * prepared with no network work when made and again on each start; play opens a teal full-screen
 * placeholder, and the user closing it is the end of the video. A played video is used up.
 */
public class AdfurikunMovieReward extends FullScreenAd {

    public interface Listener {
        void onPrepareSuccess();
        void onStartPlaying();
        void onFinishedPlaying();
        void onAdClose();
        void onFailedPlaying();
    }

    private final Listener listener;

    public AdfurikunMovieReward(Activity activity, String spotId, Listener listener) {
        super(activity, 0xFF00897B);
        this.listener = listener;
        onStart();
    }

    public boolean isPrepared() {
        return loaded;
    }

    public void play() {
        if (!show()) {
            listener.onFailedPlaying();
            return;
        }
        loaded = false;
        listener.onStartPlaying();
    }

    @Override
    protected void onClosed() {
        listener.onFinishedPlaying();
        listener.onAdClose();
    }

    public void onStart() {
        if (!loaded) {
            load();
            listener.onPrepareSuccess();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroy();
    }
}
