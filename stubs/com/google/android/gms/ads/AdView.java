// Stand-in for the ads SDK's banner view: a 50dp grey strip reading "Ad", as no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setHeight(Math.round(50 * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing here; the real AdView requests an ad and shows it in the view.
     */
    public void loadAd(AdRequest request) {
    }
}
