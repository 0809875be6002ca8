/*
 * Implements the consent form's load-failure callback with an empty body, so the FormError passed
 * in is never read.
 */
package listeners;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Given to the consent form load; load failures are dropped here.
 */
public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    @Override
    public final void onConsentFormLoadFailure(FormError consentError) {
    }
}
