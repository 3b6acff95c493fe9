/*
 * Posts an empty DISCOVER request to a receiver found through NsdServiceInfo and turns the reply
 * into DeviceMetadata made of a device type and the receiver's computer name. As in the ASK
 * sender, a runs b on a fresh copy made by c. b never returns the suspension marker. It returns
 * dol wrapping either the DeviceMetadata or a value built by cqn.aM from the failure. Failures
 * include a missing URL, a rejected or empty reply, a non-dictionary plist, a missing name, a
 * skipped manufacturer, and any Exception thrown along the way.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;

final class DiscoverRequestSender extends dqu implements dsc {
    final NsdServiceInfo serviceInfo;
    final NsdSendProvider client;
    final eky httpClient;
    private Object scope;

    public DiscoverRequestSender(NsdServiceInfo serviceInfo, NsdSendProvider client, eky httpClient, dqd continuation) {
        super(2, continuation);
        this.serviceInfo = serviceInfo;
        this.client = client;
        this.httpClient = httpClient;
    }

    @Override
    public final Object a(Object o, Object o2) {
        dqd continuation = c((dwn) o, (dqd) o2);
        doq unit = doq.a;
        return ((DiscoverRequestSender) continuation).b(unit);
    }

    @Override
    public final Object b(Object obj) {
        Object coroutineSingletons = dqj.COROUTINE_SUSPENDED;
        cqn.aN(obj);
        dwn coroutineScope = (dwn) this.scope;
        Object result;
        try {
            NsdServiceInfo serviceInfo = this.serviceInfo;
            String serverUrl = MimeUtils.getServerUrl(serviceInfo);
            eku endpoint;
            // Either a null URL or one that dtb.aj cannot convert gives an
            // IllegalArgumentException result before any request is made.
            if (serverUrl == null || (endpoint = dtb.aj(serverUrl)) == null) {
                ((cmf) NsdSendProvider.log.g().I(560))
                        .o("Cannot send discover request because serverUrl is null.");
                return new dol(cqn.aM(new IllegalArgumentException("Receiver service URL is null")));
            }
            endpoint = endpoint.h().a("Discover").b();
            cly logger = NsdSendProvider.log;
            ((cmf) logger.b().I(575))
                    .r("Sending DISCOVER request to %s",
                            Companion.redact(endpoint.d));
            // The body is an empty dictionary serialized by readBodyBytes.
            eld e = dtb.ag(NsdSendProvider.readBodyBytes(new adl()),
                    dtb
                            .ah("application/octet-stream"));
            ela aVar = new ela();
            NsdSendProvider.applyEndpointHeaders(aVar, endpoint);
            elb request = new elb(aVar.c("POST", e).a("Content-Type",
                            "application/octet-stream")
                    .a("Connection", "close").a("Accept", "*/*")
                    .a("User-Agent", "AirDrop/1.0").a("Accept-Language", "en-us")
                    .a("Accept-Encoding", "br, gzip, deflate"));
            elf response = this.httpClient.a(request).e();
            try {
                // When p is false, the result is a failure carrying the response's text, and the
                // body is never read.
                if (!response.p) {
                    result = cqn.aM(new IOException("Discover request failed: " + response));
                } else {
                    byte[] d2 = response.g.d();
                    if (d2 == null) {
                        result = cqn.aM(new IOException("Empty response body"));
                    } else {
                        // The response is closed explicitly once the bytes are in hand. dsr.x
                        // still runs with the response afterward, as it does on the paths that
                        // skip this line.
                        response.close();
                        ado plist = MimeUtils.parsePlist(d2);
                        // Only a dictionary at the top level is accepted; any other plist gives an
                        // IOException result.
                        if (plist instanceof adl) {
                            adl dict = (adl) plist;
                            ado nameValue = dict.get("ReceiverComputerName");
                            String str;
                            if (nameValue != null) {
                                str = nameValue.toString();
                            } else {
                                str = null;
                            }
                            // A missing ReceiverComputerName gives an UnknownHostException result.
                            if (str == null) {
                                result = cqn.aM(new UnknownHostException("Empty device name"));
                            } else {
                                ado manufacturerValue = dict.get("Manufacturer");
                                String capabilities = "";
                                String manufacturer;
                                if (manufacturerValue == null || (manufacturer = manufacturerValue.toString()) == null) {
                                    manufacturer = "";
                                }
                                // Any other value type makes this cast throw ClassCastException,
                                // which the outer catch turns into a failure result. The decoded
                                // capabilities feed only the log line.
                                adh capabilitiesData = (adh) dict.get("ReceiverMediaCapabilities");
                                if (capabilitiesData != null) {
                                    byte[] capabilityBytes = capabilitiesData.a;
                                    Charset charset = duh.a;
                                    capabilities = new String(capabilityBytes, charset);
                                }
                                ((cmf) logger.d().I(561))
                                        .z("DISCOVER response:\nmanufacturer: %s\ncapabilities: %s", manufacturer, capabilities);
                                // When dtb.L holds for the manufacturer, this fixed name and true,
                                // the device is rejected with an IOException result, so such
                                // receivers never produce metadata.
                                if (dtb.L(manufacturer, "Google", true)) {
                                    result = cqn.aM(new IOException("Skipping Google device"));
                                } else {
                                    // _dc comes from the service's TXT attributes and may be
                                    // absent, which leaves dc null.
                                    byte[] dcBytes = (byte[]) serviceInfo.getAttributes().get("_dc");
                                    String dc;
                                    if (dcBytes != null) {
                                        Charset charset = duh.a;
                                        dc = new String(dcBytes, charset);
                                    } else {
                                        dc = null;
                                    }
                                    // Using dsr.f against each string, dc "1" gives 3, dc "2"
                                    // gives 1, and null or any other value gives 0.
                                    int deviceType = dsr.f(dc, "1") ? 3 : dsr.f(dc, "2") ? 1 : 0;
                                    // When dtb.L holds for the name and the fixed string here, the
                                    // type is 2 whatever _dc said. For example, dc "1" with such a
                                    // name gives 2, not 3.
                                    result = new DeviceMetadata(dtb.L(str, "iPad", false) ? 2 : deviceType, str);
                                }
                            }
                        } else {
                            result = cqn.aM(new IOException("Failed to parse discover response plist"));
                        }
                    }
                }
            } catch (Throwable th) {
                dsr.x(response, th);
                throw th;
            }
            dsr.x(response, null);
        } catch (Exception exception) {
            // Every Exception, including the ClassCastException above and any Exception rethrown
            // from the inner catch, becomes a failure result instead of leaving b.
            result = cqn.aM(exception);
        }
        return new dol(result);
    }

    @Override
    public final dqd c(Object obj, dqd continuation) {
        // Builds a fresh copy with the same fields and the new continuation, with obj as scope.
        DiscoverRequestSender discoverRequestSender =
                new DiscoverRequestSender(this.serviceInfo, this.client, this.httpClient, continuation);
        discoverRequestSender.scope = obj;
        return discoverRequestSender;
    }
}
