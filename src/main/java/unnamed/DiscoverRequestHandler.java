/*
 * Answers a discover request by reading the receiver's current service name and media capabilities
 * and writing them back as a plist dictionary. The request body is logged only when debug logging
 * is enabled. A null name ends the request with status 500 and no body.
 */
package unnamed;

import java.net.InetSocketAddress;

public final class DiscoverRequestHandler extends RequestHandler
{
    final ReceiveProvider receiver;

    public DiscoverRequestHandler(ReceiveProvider receiver)
    {
        super();
        this.receiver = receiver;
    }

    @Override
    public final void handle(InetSocketAddress remoteAddress, PlistDict request, ResponseWriter response)
    {
        ReceiveProvider receiver = this.receiver;
        // Read once, before logging, so the null check and the response both use the same value of
        // the name state.
        String deviceNameObj = (String) receiver.serviceNameState.getValue();

        if (DebugFlags.isDebugLoggingEnabled())
        {
            ((LogEntry) ReceiveProvider.logger.atFine().withSiteId(747)).log("Discover request from %s: %s", Companion.redact(remoteAddress.toString()), request != null ? request.toLogString() : null);
        }
        else
        {
            ((LogEntry) ReceiveProvider.logger.atFine().withSiteId(744)).log("Discover request from %s", Companion.redact(remoteAddress.toString()));
        }
        if (deviceNameObj == null)
        {
            ((LogEntry) ReceiveProvider.logger.atWarning().withSiteId(746)).log("Failing discover request: deviceName is null.");
            response.sendStatus(500);
            return;
        }

        PlistDict responseObj = new PlistDict();
        responseObj.put("ReceiverComputerName", deviceNameObj);
        // Whatever mediaCapabilities holds is cast to byte[]. A value of another type throws here,
        // after the log lines have already been written.
        responseObj.put("ReceiverMediaCapabilities", (byte[]) receiver.mediaCapabilities.get());
        responseObj.put("Manufacturer", "Example Manufacturer");
        ((LogEntry) ReceiveProvider.logger.atInfo().withSiteId(745)).log("Sending back valid discover response");
        response.writeBody(responseObj);
    }
}
