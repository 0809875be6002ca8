// Stand-in for the sliding menu's drag-state listener: hears when the menu ends opened or closed.
package com.yarolegovich.slidingrootnav.callback;

/**
 * Unlike the library's interface, this has no onDragStart callback.
 */
public interface DragStateListener {
    void onDragEnd(boolean isMenuOpened);
}
