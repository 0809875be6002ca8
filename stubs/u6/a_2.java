// Stand-in for the sliding menu's drag listener: hears the open progress, 0 (closed) to 1 (open).
package u6;

public interface a_2 {
    void a(float progress);
}
