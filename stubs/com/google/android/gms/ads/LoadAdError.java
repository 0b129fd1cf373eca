// Stand-in for the Mobile Ads SDK, which no registry here serves: just the members this app calls.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError {
    /** The code for a request that no ad service could answer. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
