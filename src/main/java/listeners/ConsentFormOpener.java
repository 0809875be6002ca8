/*
 * On a successful load, stores the form in MainActivity.consentForm and then shows it at once,
 * with a dismissal callback that does nothing.
 */
package listeners;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.torsano.catrescue.MainActivity;

/**
 * Keeps the loaded consent form on the activity and shows it; its dismissal needs no action.
 */
public final class ConsentFormOpener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;

    public ConsentFormOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        activity.consentForm = form;
        form.show(activity, error -> {
        });
    }
}
