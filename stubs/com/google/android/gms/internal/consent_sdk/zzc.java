// Stand-in for the consent SDK's entry point: gives the consent info and loads the consent form.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    public static zzc zza(Context context) {
        return new zzc();
    }

    public zzl zzb() {
        return new zzl();
    }

    // The form loader; zzc itself plays it.
    public zzc zzc() {
        return this;
    }

    public void zzb(x4.f_2.b_2 success, x4.f_2.a_2 failure) {
        success.onConsentFormLoadSuccess(new x4.b_2());
    }
}
