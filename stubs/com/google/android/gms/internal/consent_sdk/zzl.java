// Stand-in for the consent SDK's consent info: every update succeeds and a form is available.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public final class zzl {
    public void requestConsentInfoUpdate(Activity activity, x4.d_2 params, x4.c_2.b_2 success,
            x4.c_2.a_2 failure) {
        success.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return true;
    }
}
