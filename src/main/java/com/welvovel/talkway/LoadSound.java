/*
 * Lists the saved recording rows on one screen. onCreate loads two banner ads and an interstitial
 * that shows itself as soon as it loads. It then reads all rows of the tb1_load_sound table
 * through DatabaseHelper, copies each row's ID, word, date and path into a HistoryItem, and hands
 * the list to AudioAdapter for the ListView. The rows are the ones Studio.save inserts, so the
 * screen shows whatever that method wrote, in the order the query returns them.
 */
package com.welvovel.talkway;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.AudioAdapter;
import app.audio.DatabaseHelper;
import app.audio.HistoryItem;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class LoadSound extends AppCompatActivity {

    public ListView listView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_load_sound);

        AdView adView3 = findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        adView3.loadAd(adRequest3);

        AdView adView4 = findViewById(R.id.adView4);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        adView4.loadAd(adRequest4);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener is attached after loadAd is called, and show() runs in the load callback,
        // so the interstitial appears over this screen with no user action.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                interstitialAd.show();
            }
        });

        listView=findViewById(R.id.list);

        final TextView textView = findViewById(R.id.textView);

        SQLiteOpenHelper databaseHelper = new DatabaseHelper(getApplicationContext());
        final ArrayList<HistoryItem>record = new ArrayList<>();

        SQLiteDatabase database = databaseHelper.getReadableDatabase();

        String query = "Select * from tb1_load_sound";

        Cursor cursor = database.rawQuery(query, null);
        // Column indexes are looked up once before the loop so each row only does indexed reads.
        // These names must match the columns Studio.save writes.
        int idIndex = cursor.getColumnIndex("ID");
        int wordIndex = cursor.getColumnIndex("word");
        int dateIndex = cursor.getColumnIndex("date");
        int pathIndex = cursor.getColumnIndex("path");


    // The finally block closes the cursor and the database even if a read in the loop throws. It
    // runs before the adapter is built, so the adapter gets only HistoryItem objects that were
    // already copied out. An empty table leaves record empty and the list shows no rows.
    try {
        while(cursor.moveToNext()){
            HistoryItem history = new HistoryItem();
            history.id = cursor.getInt(idIndex);
            history.word = cursor.getString(wordIndex);
            history.date = cursor.getString(dateIndex);
            history.path = cursor.getString(pathIndex);
            record.add(history);
        }
    }
    finally {
            cursor.close();
            database.close();
        }

            AudioAdapter audioAdapter = new AudioAdapter(getApplicationContext(), record);
            listView.setAdapter(audioAdapter);

    }

}
