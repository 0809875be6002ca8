// Stand-in for the consent SDK's consent form: there is nothing to ask, so show() reports the form
// dismissed at once.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Reports dismissal at once with no error; the real form waits for the user.
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
