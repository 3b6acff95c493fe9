/*
 * Broadcast receiver that pushes each received intent into a producer channel without waiting and
 * logs a warning when the channel rejects it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FailureLoggingReceiver extends BroadcastReceiver {
    final ProducerChannel channel;

    public FailureLoggingReceiver(ProducerChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getClass() on each argument throws NullPointerException early if either one is null.
        context.getClass();
        intent.getClass();

        // The send result is inspected rather than awaited; only a Failed result leads to the
        // warning below, and the intent is not delivered in that case.
        Object sendResult = channel.trySend(intent);

        if (sendResult instanceof kotlinx.coroutines.channels.ChannelResult.Failed) {
            ((LogApi) ContextExtensionsKt.LOGGER.atWarning().withSiteId(183)).log("failure sending intent %s", intent);
        }
    }
}
