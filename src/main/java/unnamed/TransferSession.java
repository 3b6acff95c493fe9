/*
 * Operations of one transfer session. resumeSession and startTransfer are suspending calls that
 * take a Continuation, while adding targets, beginning a send, stopping and dumping state to a
 * PrintWriter are plain calls.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import java.io.PrintWriter;
import kotlin.coroutines.Continuation;

public interface TransferSession {
    Object resumeSession(Continuation completion);

    /** Cancels the transfer to the target (the send provider's cancelAsync): 0 queued, 13 not. */
    Object sendTarget(ShareTarget target);

    void stop();

    int addTarget(String targetId, ShareTarget target, Function2 callback);

    void beginSend(DiscoveryOptions options, dry shouldRetry, dry onTargetSelected, dry onFinished, dsd onComplete);

    void dump(PrintWriter writer);

    Object startTransfer(DiscoveryOptions options, Continuation completion);
}
