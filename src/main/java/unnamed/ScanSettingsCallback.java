package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The end of a media scan that a coroutine waits on (WifiScanSuspendLambda's third body): resumes
 * the waiting continuation, while it is still active, with the scanned file's URI (kind 0).
 */
public final class ScanSettingsCallback implements MediaScannerConnection.OnScanCompletedListener {
  private final int kind;
  final ContinuationBridge continuation;

  public ScanSettingsCallback(ContinuationBridge continuation, int kind) {
    this.continuation = continuation;
    this.kind = kind;
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    if (continuation.isActive()) {
      continuation.resumeWith(uri);
    }
  }
}
