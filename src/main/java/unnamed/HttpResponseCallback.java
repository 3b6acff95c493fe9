/*
 * Adapts a diz response to ResponseWriter, with kind choosing the behaviour. Both kinds send a
 * bare status the same way. Only kind 0 can write a body: it serializes the adl into an in-memory
 * eqb buffer and sends the bytes as application/octet-stream. Any other kind throws
 * UnsupportedOperationException from writeBody.
 */
package unnamed;

import java.io.IOException;

public final class HttpResponseCallback implements ResponseWriter {
    private final int kind;
    final diz response;

    public HttpResponseCallback(diz response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void sendStatus(int sendStatus) {
        switch (this.kind) {
            case 0:
                diz response1 = this.response;
                response1.e(sendStatus).g();
                break;
            default:
                diz response2 = this.response;
                response2.e(sendStatus).g();
                break;
        }
    }

    @Override
    public final void writeBody(adl body) {
        switch (this.kind) {
            case 0:
                try {
                    eqb bufferWriter = new eqb(0);
                    add.e(body, new eqa(bufferWriter));
                    String type = "application/octet-stream";
                    this.response.f(type, bufferWriter.L());
                } catch (IOException e) {
                    ((cmf) ((cmf) ResponseLogging.logger.e()).g(e).I(269)).o("Failed serializing response");
                    // When serialization fails, no partial body is sent; after logging the cause,
                    // the reply becomes a bare 500.
                    this.response.e(500);
                    this.response.g();
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
