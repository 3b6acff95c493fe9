/*
 * Mode 0 expects the dvu constructor and passes the scanned Uri to cj when j() is true. Any other
 * mode expects a File target and only logs its name, since each branch casts target to its own
 * type.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    private final int mode;
    final Object target;

    public MediaScanCallback(dvu dvuVar, int i) {
        this.mode = i;
        this.target = dvuVar;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        if (this.mode != 0) {
            ((cmf) MediaUtils.LOG.b().I(801)).r("Fire-and-forget media scan initiated for %s", ((File)this.target).getName());
            return;
        }
        Object obj = this.target;
        if (((dvu) obj).j()) {
            ((dqd) obj).cj(uri);
        }
    }

    public MediaScanCallback(File file, int i) {
        this.mode = i;
        this.target = file;
    }
}
