package com.torsano.catrescue;

import x4.e_2;

/**
 * Given to the first consent request; update failures are dropped here.
 */
public final class ConsentFailureListener implements x4.c_2.a_2 {
    @Override
    public final void onConsentInfoUpdateFailure(e_2 consentError) {
    }
}
