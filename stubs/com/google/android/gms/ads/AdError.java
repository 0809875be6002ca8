// Stand-in for the ads SDK's error; the stand-in ads never fail, so the app only logs its message.
package com.google.android.gms.ads;

public class AdError {
    public String getMessage() {
        // Always empty here; the real AdError returns the message it was created with.
        return "";
    }
}
