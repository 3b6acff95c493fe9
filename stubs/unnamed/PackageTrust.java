/* Stands in for Play services' GoogleSignatureVerifier.getInstance under the name LegacyDocsStorageCheck gives it; the check is {@link aay}'s. */
package unnamed;

import android.content.Context;

public final class PackageTrust {
    public static aay of(Context context) {
        return aay.a(context);
    }
}
