/*
 * Turns listener calls into replies on a ServerResponse. onStatus sets the status code and ends
 * the response in every mode. onResponse works only in mode 0: it serializes the Dictionary with
 * MessageWriter into a buffer and sends the bytes as application/octet-stream. It falls back to
 * 500 on an IOException. Every other mode throws UnsupportedOperationException.
 */
package unnamed;

import java.io.IOException;

/**
 * Sends a status code or a serialized message through an HTTP server response.
 */
public final class ResponseSender implements ResponseListener {

  final ServerResponse callback;
  /**
   * FileReceiveHandler builds this with mode 1, so its uploads only ever report statuses.
   */
  private final int mode;

  public ResponseSender(ServerResponse callback, int arg) {
    this.mode = arg;
    this.callback = callback;
  }

  @Override
  public final void onStatus(int status) {
    if (mode == 0) {
      final ServerResponse callback = this.callback;
      ((ServerResponseImpl) callback).statusCode = status;
      callback.end();
      return;
    }
    final ServerResponse callback = this.callback;
    ((ServerResponseImpl) callback).statusCode = status;
    callback.end();
  }

  @Override
  public final void onResponse(Dictionary response) {
    switch (mode) {
      case 0:
        final ServerResponse callback = this.callback;
        try {
          var buffer = new DataBuffer(0);
          MessageWriter.write(response, new BufferOutput(buffer));
          callback.send("application/octet-stream", buffer.readByteArray());
        } catch (IOException e) {
          ((LogApi)
              ((LogApi) MessageRequestHandler.LOG.atInfo())
                      .withCause(e)
                      .withSiteId(199))
              .log("Failed serializing response");
          ((ServerResponseImpl) callback).statusCode = 500;
          callback.end();
        }
        break;
      default:
        throw new java.lang.UnsupportedOperationException();
    }
  }
}
