/*
 * Clicks a row's stop button when playback ends, so a finished track takes the same path as a
 * manual stop.
 */
package app.audio;

import android.media.MediaPlayer;

import com.airbnb.lottie.LottieAnimationView;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LottieAnimationView view;

    public PlaybackCompletionListener(AudioAdapter adapter, LottieAnimationView stopButton) {
        this.view = stopButton;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.view.performClick();
    }
}
