// Stand-in for the sliding menu's builder: the settings the app reads when it wraps its content.
package t6;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class b_2 {
    public ViewGroup a;
    public View b;
    public int c;
    public final ArrayList<v6.c_2> d = new ArrayList<>();
    public final ArrayList<u6.a_2> e = new ArrayList<>();
    public final ArrayList<u6.b_2> f = new ArrayList<>();
    public int g;
    public int h = Gravity.LEFT;
    public boolean i;
    public boolean j;
    public Bundle k;

    public b_2(Activity activity) {
        // Max drag distance: 180dp.
        g = Math.round(180 * activity.getResources().getDisplayMetrics().density);
    }
}
