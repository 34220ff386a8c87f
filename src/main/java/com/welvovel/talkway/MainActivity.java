/*
 * Home screen where the user picks a word category and moves on to the recording or history
 * screens. onCreate loads the ads and restores the chosen category from the "kategori" preferences
 * under "stringValue", falling back to a default name picked by the device language. After layout
 * it scales the category label's text to fit its box. kategori() opens a dialog whose spinner is
 * filled from the Firebase node kategori/tumList/<TR or ENG>, and the chosen name is written back
 * to the same preference, which Studio.search later reads to pick its word. random and loadSound
 * start Studio and LoadSound.
 */
package com.welvovel.talkway;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    public DatabaseReference databaseReference;
    public InterstitialAd interstitialAd;

    public TextView categoryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdView adView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                interstitialAd.show();
            }
        });

        // The same preference file and key are written by the dialog's positive button and read by
        // Studio.search, so all three places must keep these names in step.
        SharedPreferences kategori = getApplicationContext().getSharedPreferences("kategori", Context.MODE_PRIVATE);
        String dil = Locale.getDefault().getDisplayLanguage();
        // The fallback is used only until the user picks a category. It is one of two fixed names,
        // chosen by comparing the device's display language with one fixed language name, the same
        // test kategori() and Studio.search use.
        String categoryName = kategori.getString("stringValue", ("T" + "\u00FC" + "rk" + "\u00E7" + "e").equals(dil) ? "T" + "\u00FC" + "m Kelimeler" : "All Words");

        categoryText = findViewById(R.id.kategori);
        categoryText.setText(categoryName);

        TextView categoryTitle = findViewById(R.id.textView2);

        // The fit needs the laid-out size of the TextView, so it runs once the view is laid out.
        categoryText.post(new Runnable() {
            @Override
            public void run() {
                TextView textView = categoryText;
                String text = (String) textView.getText();
                // Width and height are in pixels and are zero before layout, which is why this
                // runs inside post.
                int targetWidth = textView.getWidth();
                int targetHeight = textView.getHeight();

                // Measure the text with a fresh Paint and scale its size to the width of the TextView
                Paint paint = new Paint();
                float size = paint.measureText(text);
                // The (int) cast drops the fraction, so the size becomes a whole pixel count.
                // Example: if the text measures 100 px at the starting size and the view is 400 px
                // wide, the size is multiplied by 4.
                paint.setTextSize((int)(paint.getTextSize() * (targetWidth / size)));
                // Measure again at the new size and scale once more to refine the fit
                float currentWidth = paint.measureText(text);
                // Text width does not grow in exact proportion to size, and the cast lost a
                // fraction, so a second measure corrects the leftover gap. From here on
                // newFontSize, not the Paint, carries the result to the end of the method.
                float scaleFactor = targetWidth / currentWidth;
                float newFontSize = (int)(paint.getTextSize() * scaleFactor);
                paint.setTextSize(newFontSize);

                // Check the height of the text to ensure it fits within the TextView
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Font metrics give ascent as a negative number, so descent minus ascent is the
                // full line height in pixels.
                float currentHeight = fontMetrics.descent - fontMetrics.ascent;
                if (currentHeight > targetHeight) {
                    // currentHeight is a float, so the ratio keeps its fraction. This branch only
                    // ever shrinks the size, because it runs only when the text is too tall.
                    scaleFactor = targetHeight / currentHeight;
                    newFontSize = (int)(paint.getTextSize() * scaleFactor);
                    paint.setTextSize(newFontSize);
                }

                float textSizeInPixels = newFontSize;

                // Subtract a small offset and convert the pixel size to scaled units
                float topOffset = 0.5f;
                // Example: a fitted 60 px on a screen with density 2 becomes (60 - 0.5) / 2 =
                // 29.75 scaled units.
                categoryText.setTextSize((textSizeInPixels - topOffset) / getResources().getDisplayMetrics().density);
            }
        });
    }

    /**
     * Builds the dialog and shows it with the positive button disabled. It then fills the spinner
     * asynchronously from Firebase and only then enables that button, so the user cannot confirm
     * before a list exists.
     */
    public void kategori(View view) {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
        View inflater = getLayoutInflater().inflate(R.layout.costum_katalog_dialog, null);

        dialogBuilder.setTitle(R.string.selectK);

        final Spinner spinner = inflater.findViewById(R.id.spinner);

        dialogBuilder.setPositiveButton(R.string.select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The label and the stored preference get the same text, so the next onCreate and
                // Studio.search both see this choice.
                categoryText.setText(spinner.getSelectedItem().toString());
                SharedPreferences kategori = getApplicationContext().getSharedPreferences("kategori", Context.MODE_PRIVATE);
                SharedPreferences.Editor kategoriEdit = kategori.edit();
                kategoriEdit.putString("stringValue", categoryText.getText().toString());
                kategoriEdit.apply();

            }
        });

        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.setView(inflater);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // getButton returns the dialog's buttons only once the dialog has been shown, so this call
        // must come after show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);


        final List<String> categoriesList = new ArrayList<String>();

        String language;
        String dil= Locale.getDefault().getDisplayLanguage();
        // TR or ENG picks the child node under tumList, so the category list follows the device
        // language.
        if (("T" + "\u00FC" + "rk" + "\u00E7" + "e").equals(dil)){

            language = "TR";

        }else {

             language = "ENG";

        }

        databaseReference = FirebaseDatabase.getInstance().getReference();


        // A single-value listener reads the node once and then detaches. Later changes on the
        // server do not refresh the spinner.
        databaseReference.child("kategori").child("tumList").child(language).addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // Walk through the child nodes and collect their values
                for (DataSnapshot child : snapshot.getChildren()) {
                    // String.valueOf turns each child value into text, so a null value becomes the
                    // text "null" in the list.
                    String listData = String.valueOf(child.getValue());
                    categoriesList.add(listData);
                }



                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_item, categoriesList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(dataAdapter);

                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);

            }

            // On a failed read nothing happens: the spinner stays empty and the positive button
            // stays disabled, leaving only Cancel.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    /**
     * Opens the recording screen, where a word is drawn from the chosen category.
     */
    public void random(View view) {
        Intent intent = new Intent(MainActivity.this, Studio.class);
        startActivity(intent);

    }

    public void loadSound(View view) {
        Intent intent = new Intent(MainActivity.this, LoadSound.class);
        startActivity(intent);

    }
}
