/*
 * Builds one object per call from a single dependency provider, with the kind of object picked by
 * the case index fixed at construction. Most cases cast the provider to ContextProvider and read a
 * flag setting or package data from the Context. Other cases cast it to InstanceFactory to read an
 * optional instance, or call its get() and wrap the result in a new object. Each case's cast must
 * match the provider the caller supplied, otherwise get() throws ClassCastException. No result is
 * kept between calls, so every call repeats its case's work.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

public final class AndroidSystemProvider implements ValueProvider {
	/**
	 * Selects the switch branch in get(); any value outside 0 to 19 falls to the default branch.
	 */
	private final int caseIndex;
	private final DependencyProvider contextProvider;

	public AndroidSystemProvider(DependencyProvider contextProvider, int caseIndex) {
		this.caseIndex = caseIndex;
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object get() {
		int caseId = caseIndex;
		int versionVal = 0;
		
		switch (caseId) {
			case 0: {
				Context context = ((ContextProvider) contextProvider).get();
				return LoggingFlags.INSTANCE.get().enabled(context);
			}
			case 1: {
				Context context = ((ContextProvider) contextProvider).get();
				return NetworkFlags.INSTANCE.get().settings(context);
			}
			case 2: {
				Context context = ((ContextProvider) contextProvider).get();
				return UploadFlags.INSTANCE.get().enabled(context);
			}
			case 3: {
				Context context = ((ContextProvider) contextProvider).get();
				return SamplingFlags.INSTANCE.get().enabled(context);
			}
			case 4: {
				Context context = ((ContextProvider) contextProvider).get();
				return ReportingFlags.INSTANCE.get().limits(context);
			}
			case 5: {
				// Hands the service the wrapper from LazyProviders.of rather than a value resolved
				// here.
				LazyProvider lazy = LazyProviders.of(contextProvider);
				return new DeferredMetricService(lazy);
			}
			case 6: {
				MetricRecorder recorder = (MetricRecorder) contextProvider.get();
				return new IndexedRecorder(recorder, 1);
			}
			case 7: {
				// or(false) supplies false when the optional is absent; the unboxing call then
				// throws NullPointerException if the result is still null.
				Boolean boolResult = (Boolean) ((OptionalValue) ((InstanceFactory) contextProvider).instance).or(false);
				boolResult.booleanValue();
				return boolResult;
			}
			case 8: {
				TrackerFactory base = (TrackerFactory) contextProvider.get();
				return new TrackerClient(base);
			}
			case 9: {
				TrackerClient component = (TrackerClient) contextProvider.get();
				return new MoseyClient(component, null);
			}
			case 10: {
				Context produce = ((ContextProvider) contextProvider).get();
				return new ContextMonitor(produce);
			}
			case 11: {
				LazyProvider lazyVal = LazyProviders.of(contextProvider);
				return new TrackerFactory(lazyVal);
			}
			case 12: {
				// Installed Google Play services version, or 0 when it is missing.
				Context version2 = ((ContextProvider) contextProvider).get();
				int playServicesVersion = PlayServicesInfo.versionCode;
				boolean playServicesEnabled = PlayServicesFlags.enabled;
				PackageInfo pkgInfo;
				try {
					pkgInfo = version2.getPackageManager().getPackageInfo("com.google.android.gms", 0);
				} catch (PackageManager.NameNotFoundException e) {
					Log.w("GooglePlayServicesUtil", "Google Play services is missing.");
					return versionVal;
				}
				// versionCode is autoboxed to Integer because get() returns Object.
				versionVal = pkgInfo.versionCode;
				return versionVal;
			}
			case 13: {
				Context appCtx = ((ContextProvider) contextProvider).get();
				PackageManager ownerMgr = appCtx.getPackageManager();
				String ownerName = appCtx.getPackageName();
				try {
					// Looks up the app's own package name; flags 0 asks for no optional package
					// fields.
					PackageInfo navInfo = ownerMgr.getPackageInfo(ownerName, 0);
					String navVersion = navInfo.versionName;
					int navCode = navInfo.versionCode;
					return new AppVersion(navVersion, navCode);
				} catch (PackageManager.NameNotFoundException e) {
					((LogApi) ((LogApi) ((LogApi) PrimesLoggerHolder.logger.atWarning()).withCause(e)).withSiteId(42)).log("Failed to get PackageInfo for: %s", ownerName);
					// After the warning is logged, a failed lookup yields an AppVersion with a
					// null name and code 0 instead of an exception.
					return new AppVersion((String) null, 0);
				}
			}
			case 14: {
				ConfigSource clientVal = (ConfigSource) contextProvider.get();
				return new ConfigMonitor(clientVal);
			}
			case 15: {
				PrimesService dispatcher = (PrimesService) contextProvider.get();
				return new PresentResult(dispatcher);
			}
			case 16: {
				OptionalValue looper = (OptionalValue) ((InstanceFactory) contextProvider).instance;
				Looper loopInstance;
				// A supplied Looper is used as is; otherwise each call starts its own
				// HandlerThread, so repeated calls create repeated threads.
				if (looper.isPresent()) {
					loopInstance = (Looper) looper.get();
				} else {
					HandlerThread thread = new HandlerThread("Primes-Jank", 10);
					// start() must come before getLooper(), which waits for the thread's looper
					// and returns null if the thread is not running; the 10 passed above is the
					// thread priority argument.
					thread.start();
					loopInstance = thread.getLooper();
				}
				return new Handler(loopInstance);
			}
			case 17: {
				OptionalValue factory = (OptionalValue) ((InstanceFactory) contextProvider).instance;
				// The fallback SettingsValue is built from a fresh builder in mode 1 on every
				// call, even when the optional holds a value, because or() takes it as an
				// argument.
				SettingsBuilder builder = new SettingsBuilder((byte[]) null);
				builder.mode = 1;
				Object dependency = builder.primary;
				OptionalValue seq2 = (OptionalValue) builder.secondary;
				OptionalValue seq1 = (OptionalValue) dependency;
				return (SettingsValue) factory.or(new SettingsValue(1, seq1, seq2));
			}
			case 18: {
				PrimesService atp = (PrimesService) contextProvider.get();
				return new PresentResult(atp);
			}
			case 19: {
				Clock scheduled = (Clock) contextProvider.get();
				return new FlowCollector(scheduled);
			}
			default:
				// The instance must be both a Service and an ObservableService; if either cast
				// fails, ClassCastException is thrown.
				return ServiceLifecycles.of((ObservableService) (Service) ((InstanceFactory) contextProvider).instance);
		}
	}
}
