package com.torsano.catrescue;

import com.google.android.ump.ConsentInformation;

/**
 * Consent update success callback with an empty body, so a successful update triggers nothing.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    @Override
    public final void onConsentInfoUpdateSuccess() {
    }
}
