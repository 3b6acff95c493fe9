/*
 * Base for a bound Android service that registers a sharing listener with a NearbySharingClient
 * for the service's lifetime. onCreate calls initialize and then createListener. It wraps the
 * listener with a single-thread executor into an ExternalSharingProviderImpl and registers it
 * through a register/unregister call pair. onDestroy unregisters by the same listener and type
 * name, shuts the listener down, calls release and stops the executor. A subclass supplies
 * initialize, createListener and release.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SharingService extends BoundService {

  private SharingCallbacks listener;
  private NearbySharingClient sharingClient;
  private ExecutorService executor;

  /**
   * This hook does nothing by default. Subclasses can override it, and onBind calls it after
   * super.onBind.
   */
  public void onBindPrepare() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    super.onBind(intent);
    onBindPrepare();
    // Each bind returns a new plain Binder.
    return new Binder();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // initialize runs before createListener, so a subclass can prepare whatever its listener
    // needs.
    initialize();
    listener = createListener();
    sharingClient = new NearbySharingClient(this, SharingApis.CLIENT);
    SharingCallbacks stubCallbacks = this.listener;
    // A single-thread executor runs the tasks submitted to it one at a time.
    executor = Executors.newSingleThreadExecutor();
    String n = SharingCallbacks.class.getName();
    Checks.checkNotNull(stubCallbacks, "Listener must not be null");
    Checks.checkNotNull(executor, "Executor must not be null");
    Checks.checkNotNull(n, "Listener type must not be null");

    ShareClient binding = new ShareClient(executor, stubCallbacks, n);

    ExternalSharingProviderImpl providerImpl = new ExternalSharingProviderImpl(binding, executor);

    // Both calls wrap the same provider, 4 for registering and 5 for unregistering, and the
    // builder pairs them.
    ProviderCall registerCall = new ProviderCall(providerImpl, 4);
    ProviderCall unregisterCall = new ProviderCall(providerImpl, 5);
    RegistrationBuilder builder = new RegistrationBuilder();
    builder.registerCall = registerCall;
    builder.unregisterCall = unregisterCall;
    builder.listenerBinding = binding;
    builder.features = new ApiFeature[]{SharingFeatures.DEFAULT_FEATURE};
    // The registration gets the default sharing feature and this method key before build.
    builder.methodKey = 1279;

    FlagIdentifier flagIdentifier = builder.build();
    ((ApiClient) sharingClient).registerListener(flagIdentifier);
  }

  @Override
  public final void onDestroy() {
    NearbySharingClient client = sharingClient;
    if (client == null) {
      IoUtils.throwUninitializedProperty("sharingClient");
      client = null;
    }

    SharingCallbacks stubCallbacks = this.listener;
    String n = SharingCallbacks.class.getName();
    Checks.checkNotNull(stubCallbacks, "Listener must not be null");
    Checks.checkNotNull(n, "Listener type must not be null");
    Checks.checkNotEmpty(n, "Listener type must not be empty");

    // The reference is built from the same listener and type name that ShareClient received at
    // registration.
    ListenerRef listenerRef = new ListenerRef(stubCallbacks, n);

    ((ApiClient) client).unregisterListener(listenerRef);

    SharingCallbacks callbacks = listener;
    // Registration happens before shutdown: the listener is unregistered from the client first,
    // and only then told to shut down.
    if (callbacks != null) {
      callbacks.shutdown();
    }
    release();
    // Executor shutdown comes after release. It accepts no new tasks, but tasks already queued
    // still run.
    executor.shutdown();
    super.onDestroy();
  }

  public abstract void initialize();

  public abstract SharingCallbacks createListener();

  public abstract void release();
}
