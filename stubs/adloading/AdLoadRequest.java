// Stand-in for the Google Mobile Ads SDK's ad request: a plain holder.
package adloading;

import compat.AdRequestBuilder;

public final class AdLoadRequest {
    public final AdRequestBuilder builder;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
