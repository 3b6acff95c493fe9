package unnamed;

import com.google.android.mosey.ExpiringFileProvider;

import java.util.Map;

/**
 * A merged task class: the kind chooses the work. Kind 3 is ExpiringFileProvider's hourly sweep;
 * the other kinds (Phenotype loading, built by PhenotypeFlagReader and TaskRunnable) are not
 * written yet.
 */
public final class FlagOptions implements Runnable {
    private final int kind;

    public FlagOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 3) {
            throw new UnsupportedOperationException("FlagOptions kind " + this.kind);
        }
        // Drops every shared file whose expiry time has passed; its URI then opens no more.
        long now = System.currentTimeMillis();
        ExpiringFileProvider.activeFiles.entrySet().removeIf(
            entry -> ((FileMetadata) ((Map.Entry) entry).getValue()).expirationTimestamp < now);
    }
}
