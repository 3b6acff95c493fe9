/*
 * Local IBinderToken stub with no transactions. The byte[] constructor ignores its argument and
 * delegates to the default constructor.
 */
package unnamed;

public final class IBinderTokenStub extends BaseBinderStub implements IBinderToken {
    public IBinderTokenStub() {
        super("com.google.android.gms.nearby.sharing.internal.IBinderToken");
    }

    public IBinderTokenStub(byte[] ignored) {
        this();
    }
}
