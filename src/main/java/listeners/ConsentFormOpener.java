package listeners;

import com.torsano.catrescue.MainActivity;

/**
 * Keeps the loaded consent form on the activity and shows it; its dismissal needs no action.
 */
public final class ConsentFormOpener implements x4.f_2.b_2 {
    public final MainActivity activity;

    public ConsentFormOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(x4.b_2 form) {
        activity.consentForm = form;
        form.show(activity, error -> {
        });
    }
}
