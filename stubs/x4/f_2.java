// Stand-in for the consent SDK's form-load listeners: success (b_2) and failure (a_2).
package x4;

public final class f_2 {
    public interface b_2 {
        void onConsentFormLoadSuccess(x4.b_2 form);
    }

    public interface a_2 {
        void onConsentFormLoadFailure(e_2 error);
    }
}
