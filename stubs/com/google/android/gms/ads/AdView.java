// Stand-in for the Google Mobile Ads banner view: it keeps each request and shows a plain bar; it fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import adloading.AdLoadRequest;

public class AdView extends View {
    public final List<AdLoadRequest> requests = new ArrayList<>();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner: here a grey placeholder bar. */
    public void a(AdLoadRequest request) {
        requests.add(request);
        setBackgroundColor(Color.LTGRAY);
    }
}
