/*
 * Shows a list of language rows, each wired to its own click listener with this activity, plus a
 * more-apps row and a toolbar back arrow. On create it sets this screen's interstitial and native
 * ad keys and loads the native ad into the layout's ad container. selectLanguage records the
 * chosen value in AdManager's static categoryId. It then hands an intent for MainActivity to the
 * ad manager rather than starting it directly. The row layouts are public fields, so listeners
 * holding the activity can reach them.
 */
package com.bridatix.magic.video.song_video_status.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import ads.AdManager;

import base.BaseActivity;

import com.bridatix.magic.video.song_video_status.R;

import app.listeners.BhojpuriClickListener;
import app.listeners.KannadaClickListener;
import app.listeners.LanguageBackClickListener;
import app.listeners.LanguageOption1ClickListener;
import app.listeners.LanguageOption2ClickListener;
import app.listeners.LanguageOption3ClickListener;
import app.listeners.LanguageOption4ClickListener;
import app.listeners.MalayalamClickListener;
import app.listeners.MarathiClickListener;
import app.listeners.MoreAppClickListener;

public class LanguageActivity extends BaseActivity {
    public RelativeLayout moreAppLayout;
    /**
     * ENGLISH_MODE is 0 and goes only to the English listener.
     */
    public static final int ENGLISH_MODE=0;

    /**
     * Created in onCreate; selectLanguage dereferences it, so selectLanguage must not run before
     * onCreate.
     */
    public AdManager adManager;
    public RelativeLayout englishLayout;
    public RelativeLayout hindiLayout;
    public RelativeLayout gujaratiLayout;
    public RelativeLayout punjabiLayout;
    public RelativeLayout kannadaLayout;
    public RelativeLayout marathiLayout;
    public RelativeLayout malayalamLayout;
    public RelativeLayout bhojpuriLayout;
    @SuppressLint({"SetTextI18n", "CommitPrefEdits"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        adManager = new AdManager(this);
        adManager.setAdKeys("second_a_interstitial", "second_interstitial");

        //load native ad
        adManager.nativeAdKey = "second_a_native";
        adManager.nativeAdFallbackKey = "second_native";
        // The primary native key is used both as nativeAdKey and to look up the ad id passed
        // here.
        adManager.loadNativeAd(this.findViewById(R.id.google_native_lay1), this.findViewById(R.id.shimmer), adManager.getAdId("second_a_native"));

        //---------------------- Back Arrow -------------------
        Toolbar toobar = findViewById(R.id.toobar);
        // The toolbar must be set as the support action bar first, or getSupportActionBar on the
        // next line would have no bar to return.
        getDelegate().setSupportActionBar(toobar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Languages");

        /*-------------------- View references --------------------*/
        toobar.setNavigationOnClickListener(new LanguageBackClickListener(this));
        englishLayout = findViewById(R.id.f_cv_english);
        hindiLayout = findViewById(R.id.f_cv_hindi);
        gujaratiLayout = findViewById(R.id.f_cv_gujarati);
        punjabiLayout = findViewById(R.id.f_cv_punjabi);
        kannadaLayout = findViewById(R.id.f_cv_kannada);
        marathiLayout = findViewById(R.id.f_cv_marathi);
        malayalamLayout = findViewById(R.id.f_cv_malayalam);
        bhojpuriLayout = findViewById(R.id.f_cv_bhojpuri);
        moreAppLayout = findViewById(R.id.More_app);

        /*-------------------- OnClick listeners for selecting languages --------------------*/
        englishLayout.setOnClickListener(new LanguageOption4ClickListener(ENGLISH_MODE,this));
        hindiLayout.setOnClickListener(new LanguageOption1ClickListener(this));
        gujaratiLayout.setOnClickListener(new LanguageOption2ClickListener(this));
        punjabiLayout.setOnClickListener(new LanguageOption3ClickListener(this));
        kannadaLayout.setOnClickListener(new KannadaClickListener(this));
        marathiLayout.setOnClickListener(new MarathiClickListener(this));
        malayalamLayout.setOnClickListener(new MalayalamClickListener(this));
        bhojpuriLayout.setOnClickListener(new BhojpuriClickListener(this));
        moreAppLayout.setOnClickListener(new MoreAppClickListener(this));
    }

    /**
     * These overrides only delegate to the superclass; because they are final, subclasses cannot
     * change these callbacks.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }



    /*-------------------- Stores the selected value and opens MainActivity through the ad manager --------------------*/
    public final void selectLanguage(String language) {
        // categoryId is static, so the choice is shared by every AdManager and outlives this activity;
        // it is written before showAdThenStart runs.
        AdManager.categoryId=language;

        // categoryId is written before this call, so MainActivity and any AdManager already see
        // the selection whenever the intent is started.
        adManager.showAdThenStart(new Intent(this, MainActivity.class));
    }


}
