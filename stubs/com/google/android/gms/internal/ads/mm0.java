// Stand-in for the Google Mobile Ads SDK's form error: a code and a message.
package com.google.android.gms.internal.ads;

public final class mm0 {
    public final int i;
    public final String j;

    public mm0(int code, String message) {
        i = code;
        j = message;
    }
}
