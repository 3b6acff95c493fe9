/*
 * Holds a singleton instance and a static cat built from a fully qualified name string.
 */
package unnamed;

public final class MoseyConstants {
    static final MoseyConstants INSTANCE = new MoseyConstants();
    public static final cat TAG = cat.k("com.google.android.mosey.network.MoseyAidl");
}
