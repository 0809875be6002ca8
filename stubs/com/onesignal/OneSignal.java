// Stand-in for the push SDK: there is no push service here, so the calls do nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static void Q() {
    }

    /**
     * Does nothing here; the real one initializes the SDK.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
