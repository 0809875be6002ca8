package a0;

import x4.e_2;

/**
 * Given to the consent form load; load failures are dropped here.
 */
public final class a_2 implements x4.f_2.a_2 {
    @Override
    public final void onConsentFormLoadFailure(e_2 consentError) {
    }
}
