// Stand-in for the consent SDK's error; the stand-in never fails.
package x4;

public final class e_2 {
}
