/*
 * Handles a completion event by kind, using two untyped fields whose roles depend on the
 * constructor used. Kind 0 flushes and closes an upload pipe and ends the HTTP response. Kinds 1
 * and 2 cancel the request for a socket address through FileReceiveHandler or
 * MessageRequestHandler. Any other kind settles a ResultFuture with the stored value or the
 * exception.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Completion callback whose action depends on {@code kind}: finishing an upload response,
 * cancelling a request, or completing a future.
 */
public final class PendingCallback implements CompletionCallback {

  /**
   * Holds the pipe for kind 0, the socket address for kinds 1 and 2, or the future otherwise.
   * value holds the response, the handler, or the result for the future.
   */
  public final Object target;
  public final Object value;
  private final int kind;

  public PendingCallback(ResultFuture target, ByteBufferChain data, int type) {
    this.kind = type;
    this.target = target;
    this.value = data;
  }

  @Override
  public final void onComplete(Exception e) {
    switch (kind) {
      case 0:
        Object value = this.target;
        Object target = this.value;
        DataSink pipe = (DataSink) value;
        ServerResponse
            callback = (ServerResponse) target;
        // The exception passed in is only logged. The reply is 200 once flush and close succeed,
        // and 500 if either throws; close runs even when flush throws.
        try {
          ((LogApi)
              ((LogApi) FileReceiveHandler.LOG.atFine())
                          .withCause(e)
                          .withSiteId(197))
                      .log("CompletedCallback");
          try {
            pipe.flush();
          } finally {
            pipe.close();
          }
          ((ServerResponseImpl) callback).statusCode = 200;
          callback.end();
        } catch (IOException e1) {
          ((LogApi)
              ((LogApi) FileReceiveHandler.LOG.atSevere())
                          .withCause(e1)
                          .withSiteId(198))
                      .log("Failed receiving upload");
          ((ServerResponseImpl) callback).statusCode = 500;
          callback.end();
        }
        break;
      case 1:
        ((LogApi)
                      ((LogApi) FileReceiveHandler.LOG.atInfo())
                              .withCause(e)
                              .withSiteId(194))
                  .log("Request canceled due to socket close");
        // For kinds 1 and 2 the third constructor put the handler in value and the address in
        // target.
        Object fileReceiveHandler = this.value;
        Object address = this.target;
        address.getClass();
        ((FileReceiveHandler) fileReceiveHandler).cancelRequest((InetSocketAddress) address);
        break;
      case 2:
        ((LogApi) ((LogApi) MessageRequestHandler.LOG.atInfo()).withCause(e).withSiteId(201))
            .log("Request canceled");
        Object handlerObj = this.value;
        Object addressObj = this.target;
        addressObj.getClass();
        ((MessageRequestHandler) handlerObj).cancelRequest((InetSocketAddress) addressObj);
        break;
      default:
        ResultFuture callback2 = (ResultFuture) this.target;
        if (e != null) {
          callback2.fail(e);
          break;
        }
        // An exception thrown by complete fails the same future instead of escaping onComplete.
        try {
          callback2.complete((Object) this.value);
          break;
        } catch (Exception e2) {
          ((ResultFuture) this.target).fail(e2);
          break;
        }
    }
  }

  public PendingCallback(DataSink pipe, ServerResponse callback, int i2) {
    this.kind = i2;
    this.target = pipe;
    this.value = callback;
  }

  public PendingCallback(Object fileReceiveHandler, InetSocketAddress address, int i2) {
    this.kind = i2;
    this.value = fileReceiveHandler;
    this.target = address;
  }
}
