package unnamed;

import java.io.IOException;

/**
 * Receives the upload body, and writes it to a pipe.
 */
public final class UploadBodySink implements DataReceiver {

  public final DataSink pipe;
  public final WrappedConnection request;

  public UploadBodySink(DataSink pipe, WrappedConnection request) {
    this.pipe = pipe;
    this.request = request;
  }

  @Override
  public final void onBodyPart(ByteEmitter emitter, ByteBufferChain body) {
    body.getClass();

    DataSink sink = pipe;
    try {
      byte[] bytes = body.getAllBytes();
      int size = bytes.length;
      ((LogApi)
         FileReceiveHandler.LOG.atFine().withSiteId(195))
          .logWithInts(
              "Writing %d bytes (total received: %d) to pipe",
              size, size);
      bytes.getClass();
      sink.write(bytes);
      sink.flush();
      // The chain is recycled after a successful write, or on failure before the connection is
      // closed.
      body.recycle();
    } catch (IOException e) {
      ((LogApi)
          ((LogApi) FileReceiveHandler.LOG.atSevere())
              .withCause(e)
          .withSiteId(196)).log("Failed receiving upload");
      body.recycle();
      request.close();
    }
  }
}
