// Stand-in for the consent SDK's consent info listeners: success (b_2) and failure (a_2).
package x4;

public final class c_2 {
    public interface b_2 {
        void onConsentInfoUpdateSuccess();
    }

    public interface a_2 {
        void onConsentInfoUpdateFailure(e_2 error);
    }
}
