// Stand-in for the legacy Google consent library's ConsentStatus (com.google.ads.consent): the
// user's choice about ad personalisation.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
