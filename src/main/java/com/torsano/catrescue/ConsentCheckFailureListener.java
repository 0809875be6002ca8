/*
 * Implements the consent-info failure callback with an empty body; the FormError passed in is
 * never read.
 */
package com.torsano.catrescue;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The body is empty, so failures of the second consent request are dropped.
 */
public final class ConsentCheckFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError consentError) {
    }
}
