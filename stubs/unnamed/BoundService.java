/* Stands in for AndroidX's LifecycleService: a Service whose lifecycle scope (a supervisor job on the main
 * thread) is cancelled when the service is destroyed. */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class BoundService extends Service implements ScopeOwner {
    private ScopeUnion scope;

    @Override
    public synchronized ScopeUnion lifecycleScope() {
        if (scope == null) {
            CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());
            scope = (ScopeUnion) Receivers.adapt(CoroutineScopeKt.CoroutineScope(context));
        }
        return scope;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            if (scope != null) {
                CoroutineScopeKt.cancel(scope, null);
            }
        }
        super.onDestroy();
    }
}
