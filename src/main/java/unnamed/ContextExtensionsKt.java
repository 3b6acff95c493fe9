/*
 * Holds the shared warning logger and turns a context plus an intent filter into a flow by
 * wrapping a ServiceSetupCoroutine in a CallbackFlow.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class ContextExtensionsKt {
    /**
     * FailureLoggingReceiver writes its send-failure warnings through this logger.
     */
    public static final Logger LOGGER = Logger.forClassName("com/google/android/mosey/ext/ContextExtensionsKt");

    public static final ExtractionFlow receiverFlow(Context context, IntentFilter intentFilter) {

        ServiceSetupCoroutine receiverScope = new ServiceSetupCoroutine(context, intentFilter, null, 1);
        return new CallbackFlow(receiverScope);
    }
}
