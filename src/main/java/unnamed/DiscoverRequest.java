/*
 * Runs one discover exchange with a receiver found through network service discovery, and turns
 * the answer into a DeviceMetadata or a failure value. invokeSuspend builds the URL from the
 * service info and posts a body made from an empty Dictionary. It executes the call synchronously
 * on the current thread, then parses the reply through ProcessUtil.g and expects a Dictionary
 * holding the receiver's name, manufacturer and media capabilities. The service's _dc attribute
 * supplies a device type. Each Exception along the way becomes the failure outcome inside a
 * ResultUtils instead of escaping. invoke and create make a fresh copy per call and run it at
 * once.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;

final class DiscoverRequest extends CoroutineImpl implements SuspendPredicate2 {
    private Object scope;

    final NsdServiceInfo serviceInfo;
    final NsdDiscoveryManager client;
    final NsdTarget httpClient;

    public DiscoverRequest(NsdServiceInfo serviceInfo, NsdDiscoveryManager client, NsdTarget httpClient, Continuation continuation) {
        super(2, continuation);
        this.serviceInfo = serviceInfo;
        this.client = client;
        this.httpClient = httpClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtilsKt.bL(result);
        Object outcome;
        try {
            String serverUrl = StreamReader.getServerUrl(this.serviceInfo);
            HttpUrl baseUrl = null;
            if (serverUrl != null) {
                baseUrl = CoroutineUtils.Q(serverUrl);
            }
            // A missing server URL and one for which Q returns null both end here, with the same
            // log and an IllegalArgumentException outcome. The result is returned directly rather
            // than through the catch below.
            if (baseUrl == null) {
                ((LogApi) NsdDiscoveryManager.logger.g().F(549)).n("Cannot send discover request because serverUrl is null.");
                return new ResultUtils(CoroutineUtilsKt.bK(new IllegalArgumentException("Receiver service URL is null")));
            }
            HttpUrl discoverUrl = baseUrl.h().a("Discover").b();
            ((LogApi) NsdDiscoveryManager.logger.b().F(566)).q("Sending DISCOVER request to %s", WifiHelper.loggable(discoverUrl.e));
            // The body carries no fields, since it is built from a new, empty Dictionary.
            ByteString body = NsdDiscoveryManager.toBinaryPlist(new Dictionary());
            MediaType mediaType = CoroutineUtils.O("application/octet-stream");
            ByteStringRequestBody requestBody = new ByteStringRequestBody(mediaType, body);
            RequestBuilder builder = new RequestBuilder();
            NsdDiscoveryManager.applyUrl(builder, discoverUrl);
            // Connection: close asks the receiver not to keep the socket open. This call runs
            // once, and its response is closed right after reading.
            Request request = builder.d(requestBody)
                    .a("Content-Type", "application/octet-stream")
                    .a("Connection", "close")
                    .a("Accept", "*/*")
                    .a("User-Agent", "AirDrop/1.0")
                    .a("Accept-Language", "en-us")
                    .a("Accept-Encoding", "br, gzip, deflate")
                    .e();
            RealCall call = new RealCall(this.httpClient, request);
            AtomicBoolean executed = call.f;
            // Stays 0 unless one of the _dc checks below matches. It is declared early because it
            // is read when the result is built.
            int deviceType = 0;
            // compareAndSet on the executed flag lets a RealCall run only once. A second attempt
            // throws IllegalStateException, which the outer catch turns into a failure outcome.
            if (!executed.compareAndSet(false, true)) {
                throw new IllegalStateException("Already Executed");
            }
            // Synchronous execution of the call
            call.e.e();
            call.f();
            Response response;
            // The calls on call.a.c before and after d() are paired through finally, so the second
            // one runs even when d() throws.
            try {
                call.a.c.c(call);
                response = call.d();
            } finally {
                call.a.c.e(call);
            }

            try {
                // When a() is false, the response's text goes into an IOException outcome. The
                // response is still passed to FileUtils.o below.
                if (!response.a()) {
                    outcome = CoroutineUtilsKt.bK(new IOException("Discover request failed: " + response));
                } else {
                    ResponseBody responseBody = response.g;
                    if (responseBody == null) {
                        outcome = CoroutineUtilsKt.bK(new IOException("Empty response body"));
                    } else {
                        // The whole body is read into a byte array before the response is closed,
                        // so the parse below works only on that array.
                        byte[] bytes = responseBody.c();
                        response.close();
                        PropertyListValue parsed = ProcessUtil.g(bytes);
                        if (parsed instanceof Dictionary) {
                            Dictionary dictionary = (Dictionary) parsed;
                            PropertyListValue nameValue = dictionary.get("ReceiverComputerName");
                            String deviceName;
                            if (nameValue != null) {
                                deviceName = nameValue.toString();
                            } else {
                                deviceName = null;
                            }
                            // A missing name fails with UnknownHostException only when
                            // rejectEmptyDeviceName is on. Otherwise a fixed default name is used,
                            // so later steps in this branch always have a non-null name.
                            if (deviceName == null && FeatureFlags.instance.discoveryFlags().rejectEmptyDeviceName()) {
                                outcome = CoroutineUtilsKt.bK(new UnknownHostException("Empty device name"));
                            } else {
                                if (deviceName == null) {
                                    deviceName = "iPhone";
                                }
                                PropertyListValue manufacturerValue = dictionary.get("Manufacturer");
                                String capabilities = "";
                                String manufacturer;
                                // The manufacturer falls back to an empty string when the key is
                                // absent or its toString is null, so the vendor check below never
                                // sees null.
                                if (manufacturerValue == null || (manufacturer = manufacturerValue.toString()) == null) {
                                    manufacturer = "";
                                }
                                // The cast assumes ReceiverMediaCapabilities holds data. Any other
                                // type throws ClassCastException, which the catch blocks turn into
                                // a failure outcome. The decoded text is only logged.
                                PropertyListData capabilitiesData = (PropertyListData) dictionary.get("ReceiverMediaCapabilities");
                                if (capabilitiesData != null) {
                                    byte[] data = capabilitiesData.a;
                                    capabilities = new String(data, Charsets.a);
                                }
                                ((LogApi) NsdDiscoveryManager.logger.d().F(550))
                                        .x("DISCOVER response:\nmanufacturer: %s\ncapabilities: %s", manufacturer, capabilities);
                                // A receiver whose manufacturer passes this check against the
                                // fixed vendor literal is skipped, with an IOException outcome
                                // instead of metadata.
                                if (CoroutineUtilsKt.p(manufacturer, "Google", true)) {
                                    outcome = CoroutineUtilsKt.bK(new IOException("Skipping Google device"));
                                } else {
                                    // Device type comes from the "_dc" TXT record, iPads may be detected by name
                                    byte[] dcBytes = (byte[]) this.serviceInfo.getAttributes().get("_dc");
                                    String dc;
                                    if (dcBytes != null) {
                                        dc = new String(dcBytes, Charsets.a);
                                    } else {
                                        dc = null;
                                    }
                                    // Worked mapping: _dc "1" gives type 3 and "2" gives 1. An
                                    // absent or any other value leaves 0.
                                    if (FileUtils.e(dc, "1")) {
                                        deviceType = 3;
                                    } else if (FileUtils.e(dc, "2")) {
                                        deviceType = 1;
                                    }
                                    // When the name-based detection flag is on and the v check
                                    // matches the device name, type 2 replaces the _dc result. For
                                    // example, _dc "1" would give 3 but yields 2.
                                    outcome = new DeviceMetadata(
                                            FeatureFlags.instance.discoveryFlags().detectIpadByName() && CoroutineUtilsKt.v(deviceName, "iPad") ? 2 : deviceType,
                                            deviceName);
                                }
                            }
                        } else {
                            outcome = CoroutineUtilsKt.bK(new IOException("Failed to parse discover response plist"));
                        }
                    }
                }
            } catch (Throwable t) {
                // On any Throwable the response goes to FileUtils.o together with the error, and
                // then the error is rethrown. The normal path makes the same call with null, so
                // FileUtils.o sees the response once either way.
                FileUtils.o(response, t);
                throw t;
            }
            FileUtils.o(response, null);
        } catch (Exception e) {
            outcome = CoroutineUtilsKt.bK(e);
        }
        return new ResultUtils(outcome);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy bound to the given scope and continuation, then starts it at once
        // with Unit.a as its first result.
        Continuation created = create(scope, (Continuation) continuation);
        Unit unit = Unit.a;
        return ((DiscoverRequest) created).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Copies the captured service info, client and HTTP client into the new instance, so each
        // run has its own state.
        DiscoverRequest task = new DiscoverRequest(serviceInfo, client, httpClient, continuation);
        task.scope = scope;
        return task;
    }
}
