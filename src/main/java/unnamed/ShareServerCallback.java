package unnamed;

import java.net.InetSocketAddress;

/** The /Ask handler's base: each request goes to {@link #handleAsk}. */
public abstract class ShareServerCallback extends UploadCancelHandler {
    public abstract void handleAsk(InetSocketAddress senderAddress, PlistDict askRequest, ResponseWriter responseWriter);

    @Override
    public final void handle(InetSocketAddress remoteAddress, PlistDict request, ResponseWriter response) {
        handleAsk(remoteAddress, request, response);
    }
}
