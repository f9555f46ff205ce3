/*
 * Shows the help screen with an up button and an ad banner. onCreate sets the layout, builds a
 * consent config, requests a consent update with listeners built with 1 and 2, and calls
 * initializeMobileAds right away if ads can already be requested. The AtomicBoolean guard makes
 * any further call return early.
 */
package com.calvora.crowcalls;

import android.os.Bundle;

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

import java.util.concurrent.atomic.AtomicBoolean;

import adloading.AdLoadRequest;

public class HelpActivity extends CompatActivity {
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    // Starts the ads SDK and loads the banner only once
    public final void initializeMobileAds() {
        // The first call sees false and proceeds; every later or racing call sees true and
        // returns.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.a(this, new AdsInitListener(1));
        // helpAdView is in activity_help, so this must run after setContentView, as it does from
        // onCreate.
        AdView adView = findViewById(R.id.helpAdView);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(12);
        adView.a(new AdLoadRequest(adRequestBuilder));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        if (getActionBar() != null) {
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ConsentRequestConfig configBuilder = new ConsentRequestConfig();
        configBuilder.tagUnderAgeOfConsent = false;
        ConsentRequestConfig config = new ConsentRequestConfig(configBuilder);
        ConsentInfo consentInfo = (ConsentInfo) ConsentInformationProvider.from(this).consentInfoSupplier.get();
        // The update listener gets this activity and consentInfo; the guard covers a second
        // initializeMobileAds call.
        consentInfo.requestUpdate(this, config, new ConsentUpdateListener(this, consentInfo, 1), new ConsentFailureListener(2));
        if (consentInfo.canRequestAds()) {
            initializeMobileAds();
        }
    }
}
