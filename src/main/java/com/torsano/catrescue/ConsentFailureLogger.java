package com.torsano.catrescue;

import x4.e_2;

/**
 * The body is empty, so failures of the second consent request are dropped.
 */
public final class ConsentFailureLogger implements x4.c_2.a_2 {
    @Override
    public final void onConsentInfoUpdateFailure(e_2 consentError) {
    }
}
