/*
 * Resolves the device country code from several sources in priority order and offers flows that
 * report changes. getCountryCode tries WifiManager, then TelephonyManager, then a cached value,
 * then a system property, and falls back to "00"; a real code from the first two is cached.
 * fetchCountryCode runs work on the IO dispatcher, and observeCountryCode picks a flow variant
 * from configuration flags and the coarse location permission.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.time.DurationUnit;

public final class CountryCodeProvider {
    public static final LogTag LOG = LogTag.of("com/google/android/mosey/network" +
            "/CountryCodeProvider");
    public final CoroutineContext defaultDispatcher;
    public final Context context;
    public final WifiManager wifiManager;
    public final TelephonyManager telephonyManager;
    private final SettingsProvider cacheProvider;
    public final Executor executor;
    public final CountryCodeFlow countryCodeFlow;
    private final CoroutineContext ioDispatcher;

    public CountryCodeProvider(
        Context context, SettingsProvider cacheProvider,
        CoroutineContext defaultDispatcher, CoroutineContext ioDispatcher) {
        // getClass() throws a NullPointerException when any of these arguments is null.
        cacheProvider.getClass();
        defaultDispatcher.getClass();
        ioDispatcher.getClass();
        this.context = context;
        this.cacheProvider = cacheProvider;
        this.defaultDispatcher = defaultDispatcher;
        this.ioDispatcher = ioDispatcher;
        // Either system service may be null; the lookups in getCountryCode check for that.
        wifiManager = context.getSystemService(WifiManager.class);
        telephonyManager = context.getSystemService(TelephonyManager.class);
        // The IO dispatcher must carry a DISPATCHER_KEY element or the next check throws. Its
        // executor is used directly when it is an ExecutorDispatcher, and is otherwise wrapped in
        // ExecutorAdapter.
        ContextElement contextElement =
            ioDispatcher.get(ContextKeys.DISPATCHER_KEY);
        contextElement.getClass();
        IoContext ioContext = (IoContext) contextElement;
        ExecutorDispatcher executorDispatcher = ioContext instanceof ExecutorDispatcher ?
            (ExecutorDispatcher) ioContext : null;
        this.executor =
            executorDispatcher != null ? executorDispatcher.getExecutor() : new ExecutorAdapter(ioContext);
        MoseyCoroutine moseyCoroutine = new MoseyCoroutine(this, (Continuation) null, 3, (short[]) null);
        CallbackFlow callbackFlow = new CallbackFlow(moseyCoroutine);
        this.countryCodeFlow = callbackFlow;
    }

    /**
     * Returns the result of running SuspendTask on the IO dispatcher, or COROUTINE_SUSPENDED while
     * that is pending.
     */
    public final Object fetchCountryCode(Continuation ccont) {
        SuspendTask suspendTask = new SuspendTask(this, null, 3);
        return CoroutineBuilders.withContext(this.ioDispatcher, suspendTask, ccont);
    }

    public final String getCountryCode() {
        // WifiManager is read only when ACCESS_COARSE_LOCATION is granted; without it the
        // telephony fallback is the first source tried.
        int permissionStatus =
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

        String wifiCc = null;
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            try {
                WifiManager wm = this.wifiManager;
                wifiCc = (wm != null) ? wm.getCountryCode() : null;
                // An empty string counts as no answer, and codes are upper-cased so "us" and "US"
                // compare equal.
                wifiCc = (wifiCc != null) ? (wifiCc.length() > 0 ? wifiCc : null) : null;
                wifiCc = (wifiCc != null) ? wifiCc.toUpperCase(Locale.ROOT) : null;
            } catch (SecurityException e) {
                LOG.warning().withCause(e).atLine(303).log("Unable to retrieve CC from wifiManager");
            }
        } else {
            LOG.info().atLine(296)
                .log("Bypassing WifiManager countryCode because location permission is not granted"
                    + ".");
        }

        String cc = null;

        if (wifiCc != null) {
            LOG.info().atLine(302).log("WifiManager countryCode is: %s", wifiCc);
            cc = wifiCc;
        } else if (ConfigFlags.INSTANCE.getValues().isTelephonyFallbackEnabled()) {
            try {
                TelephonyManager tm = this.telephonyManager;
                String telephonyCc = (tm != null) ? tm.getNetworkCountryIso() : null;
                telephonyCc = (telephonyCc != null) ? (telephonyCc.length() > 0 ? telephonyCc : null) : null;
                LOG.info().atLine(300)
                    .log("TelephonyManager countryCode is: %s", telephonyCc);
                cc = (telephonyCc != null) ? telephonyCc.toUpperCase(Locale.ROOT) : null;
            } catch (Exception e) {
                LOG.warning().withCause(e).atLine(301)
                    .log("Unable to retrieve CC from TelephonyManager");
            }
        }

        // A usable code from WifiManager or TelephonyManager is written to the cache before
        // returning, so later calls can fall back on it.
        if (cc != null && !Intrinsics.areEqual(cc, "00")) {
            CacheHolder cacheHolder = (CacheHolder) this.cacheProvider.get();
            cacheHolder.store(cc);
            return cc;
        }

        // Use the cached country code unless it is older than the configured maximum age.
        CacheHolder cacheHolder = (CacheHolder) this.cacheProvider.get();
        long zero = TimeDuration.ZERO;
        long maxAgeMillis = ConfigFlags.INSTANCE.getValues().getCacheMaxAgeMillis();
        DurationUnit unit = DurationUnit.MILLISECONDS;
        long maxAge = DurationConversions.toDuration(maxAgeMillis, unit);
        CachedCountryCode entry = (CachedCountryCode) ((AtomicReference) cacheHolder.entry).get();
        String cachedCc;
        // An infinite or negative maximum age never expires the entry. Example: with a maximum age
        // of 3,600,000 ms and an entry stored 4,000,000 ms ago, the age reaches the limit and the
        // entry is ignored; if it was stored 1,000,000 ms ago, its code is used.
        if (entry == null || !TimeDuration.isInfinite(maxAge) && !TimeDuration.isNegative(maxAge)
                && TimeDuration.compareTo(TimeDuration.plus(
                    DurationConversions.toDuration(WallClock.currentTimeMillis(), unit),
                    TimeDuration.unaryMinus(entry.timestamp)), maxAge) >= 0) {
            cachedCc = null;
        } else {
            cachedCc = entry.countryCode;
        }

        if (cachedCc != null) {
            LOG.info().atLine(299).log("Using cached countryCode: %s", cachedCc);
            return cachedCc;
        }

        // systemProperty fallback
        String systemPropertyCc = null;
        // Reached only when neither the framework nor the cache gave a code.
        if (ConfigFlags.INSTANCE.getValues().isSystemPropertyFallbackEnabled()) {
            // This checks the "ro.csc.countryiso_code" system property.
            String ccFromSysProp = SystemProperties.get("ro.csc.countryiso_code");

            ccFromSysProp = (ccFromSysProp != null) ? (ccFromSysProp.length() > 0 ? ccFromSysProp : null) : null;
            systemPropertyCc =
                (ccFromSysProp != null) ? ccFromSysProp.toUpperCase(Locale.ROOT) : null;

            if (systemPropertyCc != null) {
                LOG.info().atLine(298)
                    .log("SystemProperty %s is: %s", "ro.csc.countryiso_code", systemPropertyCc);
                return systemPropertyCc;
            }
        }

        LOG.info().atLine(297)
            .log("Framework countryCode failed and no valid cache found. Returning default.");
        // Here cc is either null or "00", so the result is "00" in both cases.
        return (cc != null) ? cc : "00";
    }

    public final CountryCodeFlow observeCountryCode() {
        CountryCodeFlow pollingFlow;
        // With active callbacks enabled, the result merges two coroutine-backed flows and no
        // permission check is made here; otherwise a single callback flow is used when coarse
        // location is granted.
        if (LimitsHolder.INSTANCE.getValues().isActiveCallbackEnabled()) {
            MoseyCoroutine moseyCoroutine = new MoseyCoroutine(this, (Continuation) null, 1, (byte[]) null);
            CallbackFlow callbackFlow = new CallbackFlow(moseyCoroutine);
            MoseyCoroutine moseyCoroutine2 = new MoseyCoroutine(this, null, 0);
            pollingFlow = new MergedFlow(moseyCoroutine2, callbackFlow, 2);
        } else {
            int permissionStatus =
                this.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                MoseyCoroutine moseyCoroutine = new MoseyCoroutine(this, (Continuation) null, 2, (char[]) null);
                pollingFlow = new CallbackFlow(moseyCoroutine);
            } else {
                LOG.warning().atLine(295).log("Bypassing registering active country code changed " +
                    "callback because location permission is not granted.");
                // Without the permission, the flow is built from an empty String array.
                SuspendChainWrapper suspendChainWrapper = new SuspendChainWrapper(new String[]{},
                    9);
                pollingFlow = suspendChainWrapper;
            }
        }

        return pollingFlow;
    }

}
