// Stand-in for the Google Mobile Ads SDK's ad request builder: a plain holder.
package compat;

public final class AdRequestBuilder {
    public final int code;

    public AdRequestBuilder(int code) {
        this.code = code;
    }
}
