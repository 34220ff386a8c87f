/*
 * Recording and practice screen: draws a random word from the chosen Firebase category, records
 * the user speaking about it, plays it back, saves a row describing it, and runs an optional
 * countdown. search reads the category stored by MainActivity, sets topicText, and three seconds
 * later turns on both switches, whose listeners enable the timer and recording controls. recordBt
 * builds savedPath from the topic and the current time and starts a MediaRecorder through
 * setupRecorder; stopBt ends it and sets recorded; soundBt and soundStopBt play savedPath back.
 * save inserts the word, date and path into tb1_load_sound for LoadSound to list. The countdown
 * state (startTimeInMillis, millisLeft, endTime, timerRunning) is shared by the timer methods,
 * written out in onStop and read back in onStart.
 */
package com.welvovel.talkway;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.audio.DatabaseHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class Studio extends AppCompatActivity {

    // Setting up Recorder/Player Objects

    public MediaRecorder recorder;
    public MediaPlayer player;
    /**
     * Static, so the path of the last recording is shared by every Studio instance in the process.
     * recordBt sets it, and setupRecorder, soundBt and save all read it.
     */
    public static String savedPath;
    /**
     * Set by stopBt. The record switch listener uses it to decide whether to show play and save
     * again when the switch is turned back on.
     */
    public boolean recorded = false;

    //Time Counter/Alerter Objects
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch timeSwitch;
    public EditText inputEditText;
    public Button setButton;
    public Button startPauseButton;
    public Button resetButton;
    public TextView countdownText;

    public CountDownTimer countDownTimer;

    /**
     * The length the user last set with buttonSet. resetTime returns millisLeft to it, and
     * updateButtons compares against it.
     */
    public long startTimeInMillis;
    /**
     * Time left in milliseconds, refreshed on every tick.
     */
    public long millisLeft;
    /**
     * Wall-clock time in milliseconds when the running countdown ends. onStart uses it to work out
     * how much time passed while the screen was stopped.
     */
    public long endTime;
    public boolean timerRunning;

    public DatabaseReference databaseReference;
    public InterstitialAd interstitialAd;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch recordSwitch;
    public Button resultButton;
    public ImageButton recordStartButton, recordStopButton, playButton, pauseButton;
    public LottieAnimationView wordAnimation, recordAnimation, playAnimation, saveAnimation;
    public TextView topicText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);

        AdView adView5 = findViewById(R.id.adView5);
        AdRequest adRequest5 = new AdRequest.Builder().build();
        adView5.loadAd(adRequest5);

        AdView adView6 = findViewById(R.id.adView6);
        AdRequest adRequest6 = new AdRequest.Builder().build();
        adView6.loadAd(adRequest6);

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                interstitialAd.show();
            }
        });


        // Asking here brings up the prompt on entry. recordBt checks again and asks again if the
        // user refused.
        if (!hasPermissions()){
            requestPermissionsIfNeeded();
        }

        topicText = findViewById(R.id.konuText);

        // Finding the views
        timeSwitch = findViewById(R.id.timeS);
        recordSwitch = findViewById(R.id.recordS);

        recordStartButton = findViewById(R.id.record_start);
        recordStopButton = findViewById(R.id.record_stop);
        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        resultButton = findViewById(R.id.button3);
        wordAnimation = findViewById(R.id.word);
        recordAnimation = findViewById(R.id.record_view);
        playAnimation = findViewById(R.id.play_view);
        saveAnimation = findViewById(R.id.save);
        inputEditText = findViewById(R.id.edit_text_input);
        countdownText = findViewById(R.id.text_view_countdown);
        setButton = findViewById(R.id.button_set);
        startPauseButton = findViewById(R.id.button_start_pause);
        resetButton = findViewById(R.id.button_reset);

        // Turning this switch off only disables the timer controls; a countdown already running
        // keeps going.
        timeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    inputEditText.setEnabled(true);
                    countdownText.setEnabled(true);
                    setButton.setEnabled(true);
                    startPauseButton.setEnabled(true);
                    resetButton.setEnabled(true);
                }else {
                    inputEditText.setEnabled(false);
                    countdownText.setEnabled(false);
                    setButton.setEnabled(false);
                    startPauseButton.setEnabled(false);
                    resetButton.setEnabled(false);
                }
            }
        });

        recordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stop and pause are only enabled here, not shown. recordBt and soundBt make them
                // visible when they are needed.
                if (isChecked) {
                    recordStartButton.setEnabled(true);
                    recordStopButton.setEnabled(true);
                    playButton.setEnabled(true);
                    pauseButton.setEnabled(true);
                    recordStartButton.setVisibility(View.VISIBLE);
                    // Play and save come back only after at least one recording has been stopped
                    // on this screen.
                    if (recorded == true){
                        playButton.setVisibility(View.VISIBLE);
                        saveAnimation.setVisibility(View.VISIBLE);
                    }
                }else {
                    recordStartButton.setEnabled(false);
                    recordStopButton.setEnabled(false);
                    playButton.setEnabled(false);
                    pauseButton.setEnabled(false);
                    recordStartButton.setVisibility(View.INVISIBLE);
                    recordStopButton.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.INVISIBLE);
                    saveAnimation.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    public void buttonSet(View v) {
        String input = inputEditText.getText().toString();
        if (input.length() == 0) {
            Toast.makeText(this, "Field can't be empty", Toast.LENGTH_SHORT).show();
            return;
        }

        // Input is taken as whole minutes: "5" gives 5 * 60000 = 300000 ms.
        long millisInput = Long.parseLong(input) * 60000;
        if (millisInput == 0) {
            Toast.makeText(this, "Please enter a positive number", Toast.LENGTH_SHORT).show();
            return;
        }

        startTimeInMillis = millisInput;
        millisLeft = millisInput;
        updateCountdownText();
        updateButtons();

        // Hides the soft keyboard from whichever view has focus. With no focused view there is
        // nothing to hide.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        inputEditText.setText("");
    }

    public void resetTime(View v){
        // Only the remaining time changes and the set length stays. updateButtons then hides
        // reset, because millisLeft equals startTimeInMillis.
        millisLeft = startTimeInMillis;
        updateCountdownText();
        updateButtons();
    }

    public void save(View view){

        // Replaces the interstitial listener. The ad still shows only when the interstitial
        // reports a load.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                interstitialAd.show();
            }
        });

        // HH is the 24-hour field, so 01:00 and 13:00 stay apart.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss");
        GregorianCalendar calendar = new GregorianCalendar();
        Date date = calendar.getTime();
        String dateString = formatter.format(date);
        // The word saved is whatever topicText shows now, and the path is the static savedPath
        // from the last recordBt, so both reflect the most recent draw and recording.
        String wordForSave = topicText.getText().toString();
        String pathForSave = savedPath;
        DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("word", wordForSave);
        contentValues.put("date", dateString);
        contentValues.put("path", pathForSave);

        // insert returns the new row id, or -1 on failure, so flag > 0 picks between the two toast
        // messages below.
        long flag = database.insert("tb1_load_sound", null, contentValues);
        // Closing the helper also closes the database it opened for this insert.
        databaseHelper.close();

        if (flag > 0)
            Toast.makeText(this,"Kay" + "\u0131" + "t Ba" + "\u015F" + "ar" + "\u0131" + "l" + "\u0131" + "!", Toast.LENGTH_SHORT).show();

        else
            Toast.makeText(this,"Kay" + "\u0131" + "t Yap" + "\u0131" + "lamad" + "\u0131" + "!", Toast.LENGTH_SHORT).show();


    }
    public void startTime(View v){
        // One button toggles the timer. While running, it pauses by cancelling the timer and
        // keeping millisLeft, and startTimer resumes from that value.
        if(timerRunning){
            countDownTimer.cancel();
            timerRunning = false;
            updateButtons();
        }else{
            startTimer();
        }
    }

    public final boolean hasPermissions() {
        int writeResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int recordResult = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        // Only write storage and recording are checked here; both must be granted.
        return writeResult == PackageManager.PERMISSION_GRANTED && recordResult == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestPermissionsIfNeeded(){
        // The request code 1000 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode==1000){
        // The message reflects grantResults[0] alone, which is the write-storage result in the
        // order requested above.
        Toast.makeText(this,grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED?"Permission Granted":"Permission Denied",Toast.LENGTH_SHORT).show();
    }
    }

    /**
     * MediaRecorder requires this order: audio source, then output format, then output file, then
     * encoder, all before prepare(). A new recorder is made on each call, targeting the current
     * savedPath, and the one before it is released.
     */
    public final void setupRecorder() {
        if (recorder != null) {
            recorder.release();
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(savedPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    }


    public void recordBt(View v) {
        // Without both permissions nothing records, and the branch at the end asks for them again
        // instead.
        if (hasPermissions()) {
        recordAnimation.setVisibility(View.VISIBLE);
        recordStopButton.setVisibility(View.VISIBLE);
        recordStartButton.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        saveAnimation.setVisibility(View.INVISIBLE);
        // The switch is locked while recording, so turning it off cannot hide the stop button
        // mid-recording.
        recordSwitch.setEnabled(false);
        Calendar calendar = Calendar.getInstance();
        // The name is <topic>_<year>_<month>_<day>_<hour>_<minute>_<second>.mp3. Calendar months
        // start at 0, hence +1. HOUR_OF_DAY is the 24-hour field.
        String date = topicText.getText().toString() + "_" + calendar.get(Calendar.YEAR)+"_"+(calendar.get(Calendar.MONTH)+1)+"_"+calendar.get(Calendar.DAY_OF_MONTH)+"_"+calendar.get(Calendar.HOUR_OF_DAY)+"_"+calendar.get(Calendar.MINUTE)+"_"+calendar.get(Calendar.SECOND)+".mp3";
        // On API 26 and up the file goes into the app's external cache dir under the plain name.
        // Older versions write to the root of external storage with a random UUID placed in front
        // of the name, so two recordings made in the same second still get different files there.
        if (Build.VERSION.SDK_INT>25) {
            savedPath = getExternalCacheDir().getAbsolutePath();
            savedPath += "/" + date;
        }
        else{
            savedPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + UUID.randomUUID().toString()+date;
        }

        // Must come after savedPath is set, because setupRecorder passes the current path to
        // setOutputFile.
        setupRecorder();

        try {
            // prepare() must succeed before start() can run. Either one can raise the IOException
            // handled below.
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing records, so the recorder goes and the record button comes back.
            recorder.release();
            recorder = null;
            recordAnimation.setVisibility(View.INVISIBLE);
            recordStartButton.setVisibility(View.VISIBLE);
            recordStopButton.setVisibility(View.INVISIBLE);
            recordSwitch.setEnabled(true);
            return;
        }
        Toast.makeText(this, "Recording...", Toast.LENGTH_SHORT).show();
    } else {
            requestPermissionsIfNeeded();
        }
    }

    public void stopBt(View v) {
        // stop() finishes the file at savedPath and release() frees the microphone. Setting the
        // field to null lets setupRecorder skip releasing it a second time.
        recorder.stop();
        recorder.release();
        recorder = null;

        recordAnimation.setVisibility(View.INVISIBLE);
        recordStartButton.setVisibility(View.VISIBLE);
        recordStopButton.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.VISIBLE);
        recordSwitch.setEnabled(true);
        // From here on the record switch listener shows play and save again.
        recorded = true;
        saveAnimation.setVisibility(View.VISIBLE);


    }

    public void soundBt(View v) {
        playAnimation.setVisibility(View.VISIBLE);
        recordStartButton.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        saveAnimation.setVisibility(View.INVISIBLE);
        recordSwitch.setEnabled(false);
        // A fresh player is made for each playback, and soundStopBt releases it.
        player = new MediaPlayer();
        try {
            // Plays the file savedPath names, which is the last one recordBt started.
            player.setDataSource(savedPath);
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing plays, so the player goes and the idle buttons come back.
            player.release();
            player = null;
            // Reuses the stop handler to put the buttons back. player is already null here, so
            // that handler skips its release step.
            soundStopBt(v);
            return;
        }

        Toast.makeText(this, "Playing...", Toast.LENGTH_SHORT).show();


        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback is finished, stop the animation by simulating a click on the pause button
                pauseButton.performClick();
            }
        });
    }

    public void soundStopBt(View v) {
        playAnimation.setVisibility(View.INVISIBLE);
        recordStartButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.INVISIBLE);
        saveAnimation.setVisibility(View.VISIBLE);
        recordSwitch.setEnabled(true);

        // After playback stops, the player is released and setupRecorder builds a new recorder on
        // the same savedPath. recordBt releases that recorder and builds another when recording
        // starts.
        if (player != null) {
            player.stop();
            player.release();
            setupRecorder();
        }
    }



    /**
     * The Firebase read runs asynchronously, while a fixed three-second delay unlocks the controls
     * whether or not the read has finished.
     */
    public void search(View view) {

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                interstitialAd.show();
            }
        });

        wordAnimation.setVisibility(View.VISIBLE);
        wordAnimation.bringToFront();
        final List<String>wordsList = new ArrayList<String>();
        // A one-element array lets the anonymous listener write the count; a plain local int would
        // have to be final.
        final int[] countInt = {0};

        SharedPreferences kategori = getApplicationContext().getSharedPreferences("kategori", Context.MODE_PRIVATE);
        // Reads the category MainActivity saved. The default is a fixed name, used only if none
        // was ever chosen.
        String rndKat = kategori.getString("stringValue", "T" + "\u00FC" + "m Kelimeler");

        String language ="";
        Log.i("TAG", "aaaa".concat(Locale.getDefault().getDisplayLanguage()));


            String dil= Locale.getDefault().getDisplayLanguage();
            if (("T" + "\u00FC" + "rk" + "\u00E7" + "e").equals(dil)){

                language = "TR";

            }else {

                language = "ENG";

            }


        databaseReference = FirebaseDatabase.getInstance().getReference();

        // The path is kategori/<category>/<TR or ENG>. A category that is not a child there yields
        // an empty snapshot, and the zero check below turns that into no change.
        databaseReference.child("kategori").child(rndKat).child(language).addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The count comes from the snapshot and the loop adds one entry per child, so the
                // count equals wordsList.size().
                int wordQty = (int) snapshot.getChildrenCount();

                countInt[0] = wordQty;

                // Walk through the child nodes and collect their values
                for (DataSnapshot child : snapshot.getChildren()) {
                    String listData = String.valueOf(child.getValue());
                    wordsList.add(listData);

                }
                // A node without words leaves the topic as it is.
                if (countInt[0] == 0) {
                    return;
                }
                Random rnd = new Random();
                // num indexes wordsList, so the count must not exceed the number of words collected.
                int num = rnd.nextInt(countInt[0]);
                topicText.setText(wordsList.get(num));

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        Handler handler = new Handler();
        // After 3000 ms the loading animation hides and both switches are turned on.
        // setChecked(true) fires their listeners, which enable the timer and recording controls.
        // This runs after the delay even if the word has not arrived yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Setting UI after loading
               wordAnimation.setVisibility(View.INVISIBLE);
               resultButton.setVisibility(View.INVISIBLE);
               timeSwitch.setEnabled(true);
               timeSwitch.setChecked(true);
               recordSwitch.setEnabled(true);
               recordSwitch.setChecked(true);



            }
        }, 3000);
////////////////////////////// TIME //////////////////////////////////////////////////////////////
    }

    @Override
    public void  onStart(){
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        // With nothing saved, the timer defaults to 600000 ms (ten minutes) and millisLeft to that
        // full length.
        startTimeInMillis = prefs.getLong("startTimeInMillis", 600000);
        millisLeft = prefs.getLong("millisLeft", startTimeInMillis);
        timerRunning = prefs.getBoolean("timerRunning", false);

        // The text and buttons are first drawn from the saved millisLeft, then redrawn below if
        // the timer was running.
        updateCountdownText();
        updateButtons();

        if(timerRunning){
            endTime = prefs.getLong("endTime", 0);
            // Time left is rebuilt from the saved end time, so time spent away counts. For
            // example, an endTime 90000 ms ahead of now gives 90000 ms left.
            millisLeft = endTime - System.currentTimeMillis();

            // A deadline that has already passed clamps to zero and stops, instead of starting a
            // timer with a negative length.
            if(millisLeft < 0){
                millisLeft = 0;
                timerRunning = false;
                updateCountdownText();
                updateButtons();
            }else{
                startTimer();
            }
        }
    }

    @Override
    public void onStop(){
        super.onStop();

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // endTime is saved with the rest so onStart can subtract the time spent stopped.
        editor.putLong("startTimeInMillis", startTimeInMillis);
        editor.putLong("millisLeft", millisLeft);
        editor.putBoolean("timerRunning", timerRunning);
        editor.putLong("endTime", endTime);

        editor.apply();

        // The timer is cancelled but timerRunning stays as saved, so onStart knows to restart it
        // from endTime.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    public final void startTimer() {
        // endTime is set before starting, from the same millisLeft the timer counts down from, so
        // onStop always has a matching deadline.
        endTime = System.currentTimeMillis() + millisLeft;

        // Ticks every 1000 ms. Each tick stores millisUntilFinished, so a pause or onStop keeps
        // the current remainder.
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateCountdownText();
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                updateButtons();
            }
        }.start();

        timerRunning = true;
        updateButtons();
    }

    public final void updateCountdownText(){
        // Example: 3725000 ms is 3725 s, giving hour 1, minute 2, second 5, shown as "1:02:05".
        // 65000 ms has no hours and shows "01:05".
        int hour = (int)(millisLeft/1000)/3600;
        int minute  = (int)((millisLeft/1000 % 3600)/60);
        int second  = (int)(millisLeft/1000 )%60;

        String timeLeftFormated;
        if(hour>0){
            timeLeftFormated = String.format(Locale.getDefault(),"%d:%02d:%02d", hour, minute, second);

        }else {
            timeLeftFormated = String.format(Locale.getDefault(), "%02d:%02d", minute, second);

        }
        countdownText.setText(timeLeftFormated);
    }

    public final void updateButtons(){
        // While running, the input, set and reset controls are hidden and the toggle button reads
        // Pause.
        if(timerRunning){
            inputEditText.setVisibility(View.INVISIBLE);
            setButton.setVisibility(View.INVISIBLE);
            resetButton.setVisibility(View.INVISIBLE);
            startPauseButton.setText("Pause");

        }else{
            inputEditText.setVisibility(View.VISIBLE);
            setButton.setVisibility(View.VISIBLE);
            startPauseButton.setText("Start");

            // Under one second there is nothing left to count, so start is hidden.
            if(millisLeft < 1000){
                startPauseButton.setVisibility(View.INVISIBLE);
            }else {
                startPauseButton.setVisibility(View.VISIBLE);
            }

            // Reset appears only once some time has run off the set length.
            if( millisLeft < startTimeInMillis){
                resetButton.setVisibility(View.VISIBLE);
            }else {
                resetButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
