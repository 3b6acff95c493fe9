package unnamed;

import android.content.Context;

public final class PhotosProviderCheck extends FlagCheck {
    /**
     * Only an exact match on the photos content provider authority gives 1; anything else gives 3.
     */
    @Override
    protected final int classify(Context context, FlagIdentifier it) {
        if (ObjectChecks.equal(it.authority, "com.google.android.apps.photos.contentprovider")) {
            return 1;
        }
        return 3;
    }

    public PhotosProviderCheck() {
        super(0);
    }
}
