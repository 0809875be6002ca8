// Stand-in for the consent SDK's request parameters and their builder (a_2); nothing reads them.
package x4;

public final class d_2 {
    public d_2(a_2 builder) {
    }

    public static final class a_2 {
        public boolean a;
    }
}
