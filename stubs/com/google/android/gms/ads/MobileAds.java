// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it lets the app's code run and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;

import callbacks.Callback;

public final class MobileAds {
    /** Starts the SDK; the stand-in has nothing to start. */
    public static void a(Context context, Callback listener) {
    }
}
