/*
 * Backs a list of recorded entries: each row shows an entry's word and date and has three animated
 * buttons that play, stop or delete that entry. All rows share one MediaPlayer in the player
 * field, so starting playback in one row releases whatever another row was playing. When a track
 * ends, PlaybackCompletionListener clicks that row's stop button, which swaps the icons back and
 * releases the player. Deleting removes the table row by id, then the list item, then refreshes
 * the list.
 */
package app.audio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.welvovel.talkway.R;

import java.io.IOException;
import java.util.List;

public class AudioAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * The caller's list is used directly, so delete clicks remove items from that same list.
     */
    public final List<HistoryItem> items;

    public MediaRecorder recorder;
    /**
     * Null whenever nothing is playing: stop, a failed play and the completion path all clear it.
     */
    public MediaPlayer player;
    public DatabaseHelper dbHelper;
    public AudioAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One helper per adapter, used only by delete clicks to reach the stored table.
        dbHelper = new DatabaseHelper(context);

    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        // Row ids are the stored record ids, which delete clicks use to find the table row.
        return this.items.get(i).id;

    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is ignored, so
        // listeners are always rebuilt for the current position.
        final View row = this.inflater.inflate(R.layout.costum_load_page, null);
        final TextView wordText = row.findViewById(R.id.textView3);
        final TextView dateText = row.findViewById(R.id.textView4);
        wordText.setText(this.items.get(i).word);
        dateText.setText(this.items.get(i).date);
        // Captured for the click listeners below, which run after getView has returned.
        final int position = i;
        final LottieAnimationView playButton = row.findViewById(R.id.animationView3);
        final LottieAnimationView stopButton = row.findViewById(R.id.animationView4);
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.i("TAG", "aaaaa " + position);
                // Icons swap before playback starts; if play fails it clicks the stop button to
                // swap them back.
                playButton.setVisibility(View.INVISIBLE);
                stopButton.setVisibility(View.VISIBLE);
                AudioAdapter.this.play(position, playButton, stopButton);
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                playButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.INVISIBLE);
                // A null player means nothing is playing, or play already cleaned up after a
                // failure, so only the icons change.
                if (player != null) {
                    AudioAdapter.this.stop(position);
                }
            }
        });

        LottieAnimationView animationView = row.findViewById(R.id.animationView5);

        animationView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SQLiteDatabase database = dbHelper.getReadableDatabase();
                // Deletes the stored row first, then removes the item at the captured position;
                // notifyDataSetChanged reruns getView so the remaining rows capture their shifted
                // positions.
                database.delete("tb1_load_sound", "id=" + items.get(position).id, null);
                items.remove(position);
                notifyDataSetChanged();

            }
        });
        return row;
    }

    /**
     * Plays the item's file synchronously: prepare blocks until the source is ready, and the
     * completion listener is attached only after start succeeds.
     */
    private void play(int i, LottieAnimationView playButton, LottieAnimationView stopButton) {
        // A row played before this one gives up the shared player.
        if (this.player != null) {
            this.player.release();
        }
        this.player = new MediaPlayer();
        try {
            this.player.setDataSource(items.get(i).path);
            this.player.prepare();
            this.player.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing plays, so the player goes and the row gets its play icon back.
            this.player.release();
            this.player = null;
            stopButton.performClick();
            return;
        }
        Toast.makeText(this.context, "Playing...", Toast.LENGTH_SHORT).show();
        // On completion this row's stop button is clicked, which restores the play icon and
        // releases the player through stop.
        this.player.setOnCompletionListener(new PlaybackCompletionListener(this, stopButton));
    }

    private void stop(int i) {
        if (this.player != null) {
            // Stop precedes release; after release this player instance cannot be used again, so
            // the field lets go of it.
            this.player.stop();
            this.player.release();
            this.player = null;
            if (this.recorder != null) {
                this.recorder.release();
            }
            this.recorder = new MediaRecorder();
            this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            this.recorder.setOutputFile(items.get(i).path);
            this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
    }

}
