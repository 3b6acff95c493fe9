/*
 * Receives media scanner completion callbacks in one of two modes set by kind: with kind 0 the
 * target is a scan state resumed with the scanned uri, otherwise the target is a File whose name
 * is logged.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    // 0: resumes a waiting scan state; otherwise only logs the scanned file
    private final int kind;
    final Object target;

    public MediaScanListener(ScanState scanState, int kind) {
        this.kind = kind;
        target = scanState;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (kind != 0) {
            ((LogApi) MediaScanner.logger.atInfo().atLogSite(656)).log("Fire-and-forget media scan initiated for %s", ((File) this.target).getName());
            return;
        }
        Object target = this.target;
        // Only an active state is resumed; an inactive one drops the uri.
        if (((ScanState) target).isActive()) {
            ((SuspendContinuation) target).resumeWith(uri);
        }
    }

    public MediaScanListener(File file, int kind) {
        this.kind = kind;
        this.target = file;
    }
}
