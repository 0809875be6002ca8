// Stand-in for the sliding menu's drag listener: hears the open progress, 0 (closed) to 1 (open).
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    void onDrag(float progress);
}
