/*
 * Drives the sharing services under Robolectric the way a host would. ExternalSharingServiceLite
 * is bound and called through ExternalSharingProviderProxy, while ExternalSharingService is
 * created and its provider binder is taken from ApiFacade's registered list. Answers come through
 * a status-callback binder that may fire later, so tests poll the main looper for up to 500 rounds
 * of 20 ms before reading results. Tests also look into the provider, the lite service's dump text
 * and the app's metrics for side effects. AppProcessState is reset after each test so that state
 * left in it does not carry into the next.
 */
package com.google.android.mosey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.sharing.ShareTarget;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import unnamed.AdvertisingOptions;
import unnamed.ApiFacade;
import unnamed.AppComponent;
import unnamed.AppSingletonComponent;
import unnamed.ConfigFlags;
import unnamed.ExternalSharingProviderProxy;
import unnamed.IExternalSharingProvider;
import unnamed.InjectedApplication;
import unnamed.MoseyExternalProvider;
import unnamed.NamedCallback;
import unnamed.SharePayloadCallbacks;
import unnamed.ShareTargetBuilder;
import unnamed.ShareTargetStatusA;
import unnamed.StatusCallbackStub;
import unnamed.bpn;
import unnamed.bpq;

/** The sharing service's registration with the host and the lite host's binder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoseyHiltApplication.class)
public final class SharingServicesTest {
    /** The host's side of IStatusCallback. */
    static final class RecordingStatusCallback extends StatusCallbackStub {
        /**
         * Each onResult appends here in arrival order; the tests only read the first entry.
         */
        final List<Status> results = new ArrayList<>();

        @Override
        public void onResult(Status status) {
            results.add(status);
        }
    }

    @After
    public void clearProcessState() {
        AppProcessState.reset();
    }

    private static Status awaitStatus(RecordingStatusCallback callback) throws InterruptedException {
        // At most 500 rounds of a looper idle plus a 20 ms sleep, about ten seconds. If the list
        // is still empty, get(0) throws IndexOutOfBoundsException and the test fails. The idle
        // runs posted main-thread work, and the sleep gives other threads time to answer.
        for (int attempt = 0; attempt < 500 && callback.results.isEmpty(); attempt++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return callback.results.get(0);
    }

    @Test
    public void liteBinderSetsTheDownloadDirectoryOfTheProvider() throws Exception {
        ExternalSharingServiceLite service = Robolectric.buildService(ExternalSharingServiceLite.class).create().get();
        // Binds with the provider action. The later helpers bind with an empty Intent and still
        // get a usable binder.
        IBinder binder = service.onBind(new Intent("com.google.android.gms.nearby.sharing.EXTERNAL_PROVIDER"));
        RecordingStatusCallback callback = new RecordingStatusCallback();

        new ExternalSharingProviderProxy(binder).setDownloadDirectory(new NamedCallback("Download/Shared", callback.asBinder()));

        assertTrue(awaitStatus(callback).isSuccess());
        MoseyExternalProvider provider = (MoseyExternalProvider) service.getProvider().get();
        // The directory string is expected back unchanged as the receive provider's server state,
        // read only after the success status has arrived.
        assertEquals("Download/Shared", provider.receiveProvider.getGetServerState().getValue());
    }

    /**
     * Builds a target with only a device name and a direction, accepts it through a freshly bound
     * lite service, and returns the first status the host hears.
     */
    private static Status acceptThroughTheLiteBinder(boolean incoming) throws Exception {
        ExternalSharingServiceLite service = Robolectric.buildService(ExternalSharingServiceLite.class).create().get();
        IExternalSharingProvider host = new ExternalSharingProviderProxy(service.onBind(new Intent()));
        ShareTargetBuilder target = new ShareTargetBuilder();
        target.deviceName = "Mac";
        target.isIncoming = incoming;
        RecordingStatusCallback callback = new RecordingStatusCallback();
        host.accept(new ShareTargetStatusA(target.build(), callback.asBinder()));
        return awaitStatus(callback);
    }

    @Test
    public void liteBinderAnswersAnUnknownIncomingTargetWithItsCode() throws Exception {
        // An incoming target the provider was never told about is answered with this specific code
        // instead of success.
        assertEquals(35511, acceptThroughTheLiteBinder(true).getStatusCode());
    }

    @Test
    public void liteBinderAnswersAnErrorWhileTheFeatureIsOff() throws Exception {
        // ConfigFlags.enabled is static and shared by every test in the process, so the finally
        // restores it even when the assertion fails.
        ConfigFlags.enabled = false;
        try {
            assertEquals(13, acceptThroughTheLiteBinder(true).getStatusCode());
        } finally {
            ConfigFlags.enabled = true;
        }
    }

    @Test
    public void serviceRegistersItsProviderAndClearsTheCache() throws Exception {
        File leftOver = new File(RuntimeEnvironment.getApplication().getCacheDir(), "left-over.tmp");
        assertTrue(leftOver.createNewFile());
        // Counted before and after because the list may already hold providers registered by
        // earlier tests in this process.
        int registeredBefore = ApiFacade.registeredProviders().size();

        // The test expects registration to be done when create() returns, so it is asserted at
        // once. Clearing the cache finishes later, so it is polled.
        Robolectric.buildService(ExternalSharingService.class).create();

        assertEquals(registeredBefore + 1, ApiFacade.registeredProviders().size());
        for (int attempt = 0; attempt < 500 && leftOver.exists(); attempt++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(leftOver.exists());
    }

    /** A host that still holds the registered provider binder after the service is destroyed is answered 16 (client gone). */
    @Test
    public void aCallOnTheProviderAfterTheServiceIsDestroyedAnswers16() throws Exception {
        ServiceController<ExternalSharingService> controller = Robolectric.buildService(ExternalSharingService.class).create();
        List<IBinder> providers = ApiFacade.registeredProviders();
        // The newest entry is the provider this service just registered, since create() adds
        // exactly one.
        IExternalSharingProvider host = new ExternalSharingProviderProxy(providers.get(providers.size() - 1));

        // Destroyed before the call, while the host still holds the binder. The call must still
        // answer through its callback rather than leave the host waiting.
        controller.destroy();
        RecordingStatusCallback callback = new RecordingStatusCallback();
        host.startAdvertising(new SharePayloadCallbacks(new AdvertisingOptions(2, "Pixel", true, false), null, callback.asBinder()));

        assertEquals(16, awaitStatus(callback).getStatusCode());
    }

    /** The lite host starts advertising (tx 4) on a bound ExternalSharingServiceLite; the host sees success. */
    private static ExternalSharingServiceLite advertiseThroughTheLiteBinder() throws Exception {
        ExternalSharingServiceLite service = Robolectric.buildService(ExternalSharingServiceLite.class).create().get();
        IExternalSharingProvider host = new ExternalSharingProviderProxy(service.onBind(new Intent()));
        RecordingStatusCallback callback = new RecordingStatusCallback();
        host.startAdvertising(new SharePayloadCallbacks(new AdvertisingOptions(2, "Pixel", true, false), null, callback.asBinder()));
        // Success is asserted here, so callers only need to look at the side effects of the start.
        assertTrue(awaitStatus(callback).isSuccess());
        return service;
    }

    private static String dumpOf(ExternalSharingServiceLite service) {
        StringWriter out = new StringWriter();
        service.dump(FileDescriptor.out, new PrintWriter(out, true), new String[0]);
        return out.toString();
    }

    @Test
    public void dumpOfTheLiteServiceShowsAStartedAdvertisement() throws Exception {
        ExternalSharingServiceLite service = advertiseThroughTheLiteBinder();

        // The host hears success once the start is queued; the receive provider runs it after.
        String dump = dumpOf(service);
        // Dumps again after each idle round until the scan shows as started, for about ten seconds
        // at most. The assertions below pass the dump as their message, so a timeout shows the
        // text that was seen.
        for (int attempt = 0; attempt < 500 && !dump.contains("BLE scanning: true"); attempt++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            dump = dumpOf(service);
        }
        assertTrue(dump, dump.startsWith("ExternalSharingServiceLite state:"));
        // The embedded newline and four-space indents pin the dump's exact layout for the receive
        // provider's client entry.
        assertTrue(dump, dump.contains("clientName=ReceiveProvider]:\n    isDiscoveryActive=false\n    isReceiveActive=true"));
        assertTrue(dump, dump.contains("Receive provider BLE scanning: true"));
    }

    /**
     * The provider's timed call (startAdvertising, type 5) and the link controller's service call (a start
     * with no mosey service registered) reach the app's in-memory metrics.
     */
    @Test
    public void theRunningAppsMetricCallsReachTheirCounters() throws Exception {
        advertiseThroughTheLiteBinder();
        // The application is MoseyHiltApplication from @Config; these casts reach the same metrics
        // objects the services record into.
        AppSingletonComponent component = (AppSingletonComponent) ((InjectedApplication) RuntimeEnvironment.getApplication()).f();
        AppComponent metrics = (AppComponent) component.metricsProvider.a();

        // Exactly one value recorded under the SUCCESS key, from the single startAdvertising the
        // helper made.
        assertEquals(1, ((bpn) metrics.scheduler.bK()).values.get(List.of("SUCCESS")).size());
        bpq serviceCalls = (bpq) metrics.secondaryService.bK();
        // The service-call count can land after the host has already seen success, so it is polled
        // like the statuses.
        for (int attempt = 0; attempt < 500 && serviceCalls.counts.isEmpty(); attempt++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Keyed by call name and result. The stored count is a Long, so the expected value is
        // boxed for equals to match.
        assertEquals(Long.valueOf(1), serviceCalls.counts.get(List.of("start", "FAILURE_NULL_BINDER")));
    }
}
