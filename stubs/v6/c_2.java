// Stand-in for the sliding menu's content transformation, applied for an open progress of 0 to 1.
package v6;

import android.view.View;

public interface c_2 {
    void a(float progress, View rootView);
}
