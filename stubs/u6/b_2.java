// Stand-in for the sliding menu's drag-state listener: hears when the menu ends opened or closed.
package u6;

public interface b_2 {
    void a(boolean opened);
}
