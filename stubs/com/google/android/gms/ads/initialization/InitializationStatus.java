// Stand-in for the Mobile Ads SDK, which no registry here serves: just the members this app calls.
package com.google.android.gms.ads.initialization;

/** The state of the ads SDK after initialize. */
public class InitializationStatus {
}
