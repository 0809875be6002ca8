// Stand-in for the consent SDK's consent form: there is nothing to ask, so show() reports the form
// dismissed at once.
package x4;

import android.app.Activity;

public final class b_2 {
    public void show(Activity activity, a_2 listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface a_2 {
        void onConsentFormDismissed(e_2 error);
    }
}
