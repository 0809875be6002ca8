package com.torsano.catrescue;

/**
 * Given to the first consent request; a successful update triggers nothing here.
 */
public final class ConsentSuccessListener implements x4.c_2.b_2 {
    @Override
    public final void onConsentInfoUpdateSuccess() {
    }
}
