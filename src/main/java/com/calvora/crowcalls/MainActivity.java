/*
 * Runs the main menu screen. After setting its layout, it requests a consent update, starts ads
 * once if they can be requested, and wires the calls, help and privacy-policy buttons to one
 * MenuClickListener class, told apart by the values 0, 1 and 2. Unlike the calls and help screens,
 * it does not enable an action bar up button.
 */
package com.calvora.crowcalls;

import android.os.Bundle;
import android.widget.Button;

import callbacks.ConsentFailureListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import consent.ConsentInfo;
import consent.ConsentInformationProvider;

import compat.AdRequestBuilder;
import compat.CompatActivity;

import consentconfig.ConsentRequestConfig;

import listeners.AdsInitListener;
import listeners.ConsentUpdateListener;
import listeners.MenuClickListener;

import java.util.concurrent.atomic.AtomicBoolean;

import adloading.AdLoadRequest;

public class MainActivity extends CompatActivity {
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    // Starts the ads SDK and loads the banner only once
    public final void initializeMobileAds() {
        // getAndSet lets only the first call through; every later or concurrent call returns here.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.a(this, new AdsInitListener(2));
        // mainAdView comes from activity_main, so this depends on setContentView having run first
        // in onCreate.
        AdView adView = findViewById(R.id.mainAdView);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(12);
        adView.a(new AdLoadRequest(adRequestBuilder));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ConsentRequestConfig configBuilder = new ConsentRequestConfig();
        configBuilder.tagUnderAgeOfConsent = false;
        ConsentRequestConfig config = new ConsentRequestConfig(configBuilder);
        ConsentInfo consentInfo = (ConsentInfo) ConsentInformationProvider.from(this).consentInfoSupplier.get();
        consentInfo.requestUpdate(this, config, new ConsentUpdateListener(this, consentInfo, 2), new ConsentFailureListener(3));
        // This is checked immediately after the update request. A second call to
        // initializeMobileAds, from anywhere, returns early.
        if (consentInfo.canRequestAds()) {
            initializeMobileAds();
        }
        Button callsButton = findViewById(R.id.calls_button);
        // The three menu listeners share one class. The value passed (0 for calls, 1 for help, 2
        // for the privacy policy) is what distinguishes them.
        callsButton.setOnClickListener(new MenuClickListener(this, 0));
        Button helpButton = findViewById(R.id.help_button);
        helpButton.setOnClickListener(new MenuClickListener(this, 1));
        Button privacyPolicyButton = findViewById(R.id.privacy_policy_button);
        privacyPolicyButton.setOnClickListener(new MenuClickListener(this, 2));
    }
}
