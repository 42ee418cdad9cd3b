/* Stand-in for the Mobile Ads SDK's AdRequest: one request for an ad. */
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
