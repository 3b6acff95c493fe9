/*
 * Accepts an HTTP upload and hands its body to a receive coroutine. handle wires up the
 * connection. Body parts go through UploadBodySink into a DataPipe. The end of the body flushes
 * and closes the pipe and replies 200. A socket close calls cancelRequest. handleUpload then reads
 * the Content-Type, TransferID and TotalBytes headers. It finds the matching ShareTargetInfo in
 * ReceiveManager's pending transfers or its transfers flow, as FeatureFlags.useTransfersFlow
 * selects. It moves the transfer from ACCEPTED to IN_PROGRESS and launches FileReceiveCoroutine on
 * the pipe's read end, giving it a folder under the public downloads directory.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.Map;

/**
 * Handles upload requests: the request body is piped to a receive coroutine together with a
 * folder under the public downloads directory.
 */
public final class FileReceiveHandler implements ServerRequestHandler {

  /**
   * Shared with PendingCallback and UploadBodySink, which log the upload path through it.
   */
  public static final Logger3 LOG =
      Logger3.forPath(
          "com/google/android/mosey/http/InputStreamHttpServerRequestCallback");
  /**
   * Supplies the pending-transfer map or transfers flow, the active-transfer states, the coroutine
   * scope and the folder-name provider that both handling methods use.
   */
  ReceiveManager service;

  public FileReceiveHandler(ReceiveManager service) {
    this.service = service;
  }

  @Override
  public final void handle(ServerRequest request, ServerResponse callback) {
    // Calling getClass() only forces a NullPointerException when callback is null, before any
    // wiring is done.
    callback.getClass();
    ((LogApi)
        LOG
        .atFine()
        .withSiteId(193))
        .logWithPair(
            "Request: %s %s",
            ((UploadJobImpl) request).method,
            WifiHelper.maskIpv6Address(((ServerRequestBase) request).path));

    // The remote address comes from the underlying connection. cancelRequest uses it to find the
    // sender, and CPIO or ZIP uploads without a TransferID use it as their transfer id.
    InetSocketAddress address = ((NetworkConnection)
        ((WrappedConnection) ((UploadJobImpl) request).socket)
            .inner)
        .remoteAddress;
    var session = ((EmitterBody)
        ((UploadJobImpl) request).body)
        .emitter;
    // The pipe links the two sides: body parts are written into its buffered sink, and the receive
    // coroutine reads its buffered source.
    var emitter = new DataPipe();
    // The connection's close callback, set next, is a kind-1 PendingCallback that calls
    // cancelRequest for this address when the socket closes.
    DataSink pipe = CoroutineUtilsKt.bufferSink((RawSink) emitter.sink);
    ((NetworkConnection) ((WrappedConnection) ((UploadJobImpl) request).socket).inner).closedCallback =
        new PendingCallback(this, address, 1);
    // Each body part is written and flushed into the pipe, and a failed write closes the
    // connection.
    session.setDataReceiver(
        new UploadBodySink(pipe, (WrappedConnection) ((UploadJobImpl) request).socket));
    // When the request body ends, this kind-0 callback flushes and closes the pipe and replies
    // 200, or 500 if either step throws.
    PendingCallback pendingCallback = new PendingCallback(pipe, callback, 0);

    ((FilteredEmitter) request).endCallback = pendingCallback;
    // Null check on address, so a connection without a remote address fails before handleUpload
    // runs.
    address.getClass();
    // ResponseSender in mode 1 supports onStatus only; its onResponse throws in that mode.
    handleUpload(
        address,
        CoroutineUtilsKt.bufferSource((RawSource) emitter.source),
        new ResponseSender(callback, 1),
        request);
  }

  /**
   * Cancels the transfer whose sender address matches, called when the socket closes. It takes the
   * first matching entry from pendingTransfers or from the transfers flow snapshot, whichever
   * FeatureFlags selects. It stops with a warning if no entry matches or the entry has no transfer
   * id. Otherwise it removes the id from the active transfers, only warning if nothing was there.
   * It then hands the entry and a result code to EntryStatusCoroutine on the service scope.
   */
  protected final void cancelRequest(InetSocketAddress address) {
    Map.Entry<Long, ShareTargetInfo> sender;
    if (!FeatureFlags.useTransfersFlow()) {
      sender =
          (Map.Entry<Long, ShareTargetInfo>)
              service.pendingTransfers.entrySet().stream()
                  .filter(
                      namedValue ->
                          FileUtils.areEqual(
                              ((ShareTargetInfo) ((Map.Entry<?, ?>) namedValue).getValue()).inetAddress,
                              address))
                  .findFirst()
                  .orElse(null);
    } else {
      sender =
          (Map.Entry<Long, ShareTargetInfo>)
              ((Map) service.transfersFlow.getValue()).entrySet().stream()
                  .filter(
                      namedValue ->
                          FileUtils.areEqual(
                              ((ShareTargetInfo) ((Map.Entry<?, ?>) namedValue).getValue()).inetAddress,
                              address))
                  .findFirst()
                  .orElse(null);
    }
    Logger2 logger;
    if (sender == null) {
      ((LogApi) ReceiveManager.logger.atWarning().withSiteId(388))
          .log("Unable to cancel request. Sender is null.");
      return;
    }
    TransferId transferId = null;
    var transferData_ =
        ((IncompleteShareData)
            ((ShareTargetInfo) sender.getValue()).shareData)
            .transferData;
    if (!(transferData_ == null)) {
      transferId = transferData_.transferType;
    }
    if (transferId == null) {
      ((LogApi) ReceiveManager.logger.atWarning().withSiteId(387))
          .log("Unable to cancel request. TransferId is null.");
      return;
    }
    var removed =
        service.getActiveTransfers().remove(transferId);
    if (removed == null) {
      ((LogApi) ReceiveManager.logger.atWarning().withSiteId(386))
          .logWith(
              "Could not clear %s status.",
              transferId);
    }
    // The result code passed on is 1018, unless the entry's status is already 1021. In that case
    // the code logs that the transfer is already cancelling and uses 1009. For example, status
    // 1005 gives 1018.
    int result = 1018;
    if (!(((ShareTargetInfo) sender.getValue())
        .transferMetadata
        .status
        == 1021)) {
      result = 1018;
    } else {
      logger = ReceiveManager.logger;
      ((LogApi) logger.atFine().withSiteId(385))
          .log("Transfer is already cancelling.");
      result = 1009;
    }
    CoroutineUtilsKt.launch(
        service.coroutineScope,
        null,
        0,
        new EntryStatusCoroutine(service, sender,
            result, null),
        3);
  }

  /**
   * Validates the upload headers and the transfer state, then starts the receive job. Each early
   * exit replies once through listener: 400 for missing or unusable headers, 500 for missing or
   * mismatched transfer state. On success the reply is left to the launched coroutine and the
   * end-of-body callback.
   */
  protected final void handleUpload(
      final InetSocketAddress address, DataSource inputStream, ResponseListener listener, ServerRequest request) {
    final String contentType =
        ((UploadJobImpl) request)
            .headers
            .get("Content-Type");
    // Maps the content type to a format. application/zip is accepted only while ZipSupport is
    // enabled; otherwise it falls to the 400 branch like any unknown type.
    int transferType;
    if (FileUtils.areEqual(contentType, "application/x-dvzip")) {
      transferType = TransferFormat.DVZIP;
    } else if (FileUtils.areEqual(contentType, "application/x-cpio")) {
      transferType = TransferFormat.CPIO;
    } else if (ZipSupport.isEnabled() && FileUtils.areEqual(contentType, "application/zip")) {
      transferType = TransferFormat.ZIP;
    } else {
      ((LogApi) ReceiveManager.logger.atSevere().withSiteId(457))
          .logWith("Unsupported content type: %s", contentType);
      listener.onStatus(400);
      return;
    }

    final TransferId transferId;
    String transferIdStr =
        ((UploadJobImpl) request)
            .headers
            .get("TransferID");
    // A TransferID header is used for every format. Without one, CPIO and ZIP derive the id from
    // the socket address. DVZIP has no fallback and gets 400. For example, a CPIO upload without
    // TransferID gets a SocketTransferId built from its sender address.
    if (transferIdStr != null) {
      transferId = new DvzipTransferId(transferIdStr);
    } else if (transferType == TransferFormat.CPIO || transferType == TransferFormat.ZIP) {
      transferId =
          new SocketTransferId(address);
    } else {
      ((LogApi) ReceiveManager.logger.atWarning().withSiteId(466))
          .log("TransferID is missing.");
      listener.onStatus(400);
      return;
    }

    String contentLength =
        ((UploadJobImpl) request)
            .headers
            .get("TotalBytes");
    Map.Entry<Long, ShareTargetInfo> entry;
    // TotalBytes is required; without it the final else branch replies 400. For example, "1048576"
    // passes on totalBytes = 1048576.
    if (contentLength != null) {
      // A non-numeric or out-of-range TotalBytes gets a 400 reply.
      final long totalBytes;
      try {
        totalBytes = Long.parseLong(contentLength);
      } catch (NumberFormatException e) {
        listener.onStatus(400);
        return;
      }
      final ReceiveManager service = this.service;
      // The entry must match both the transfer id and the sender address. The map path compares
      // the id objects directly, while the flow path compares their transferKey values.
      if (!FeatureFlags.useTransfersFlow()) {
        entry =
            (Map.Entry<Long, ShareTargetInfo>)
                service.pendingTransfers.entrySet().stream()
                    .filter(
                        mapEntry -> {
                          var data =
                              ((IncompleteShareData)
                                      ((ShareTargetInfo)
                                              ((Map.Entry<?, ?>) mapEntry).getValue())
                                          .shareData)
                                  .transferData;
                          return FileUtils.areEqual(
                                  data != null ? data.transferType : null,
                                  transferId)
                              && FileUtils.areEqual(
                              ((ShareTargetInfo)
                                      ((Map.Entry<?, ?>) mapEntry).getValue())
                                  .inetAddress,
                              address);
                        })
                    .findFirst()
                    .orElse(null);
      } else {
        entry = null;
        Iterator iterator =
            CoroutineUtilsKt.asSequence((Map) service.transfersFlow.getValue()).iterator();
        while (iterator.hasNext()) {
          Map.Entry<?, ?> mapEntry = (Map.Entry<?, ?>) iterator.next();
          var shareData =
              ((IncompleteShareData)
                      ((ShareTargetInfo) mapEntry.getValue()).shareData)
                  .transferData;
          if (FileUtils.areEqual(
                  ((shareData != null ? shareData.transferType.transferKey() : null)),
                  transferId.transferKey())
              && FileUtils.areEqual(
              ((ShareTargetInfo) mapEntry.getValue()).inetAddress,
              address)) {
            entry = (Map.Entry<Long, ShareTargetInfo>) mapEntry;
            break;
          }
        }
      }
      if (entry == null) {
        ((LogApi) ReceiveManager.logger.atWarning().withSiteId(465))
            .log("Share target entry is missing.");
        listener.onStatus(500);
        return;
      }
      // Atomically moves the id from ACCEPTED to IN_PROGRESS. If the id is in any other state or
      // absent, it is removed from the active transfers and the reply is 500. So an upload for an
      // id that is already IN_PROGRESS is refused.
      if (!service.getActiveTransfers().replace(
          transferId,
          AcceptanceState.ACCEPTED,
          AcceptanceState.IN_PROGRESS)) {
        service.getActiveTransfers().remove(transferId);
        listener.onStatus(500);
        ((LogApi) ReceiveManager.logger.atSevere().withSiteId(464))
            .logWith(
                "Failed receiving files. %s was not accepted",
                transferId);
        return;
      }
      final long transferKey = ((Map.Entry<Long, ShareTargetInfo>) entry).getKey();
      ShareTargetInfo receivedRequest = (ShareTargetInfo) entry.getValue();
      ((LogApi)
          ReceiveManager.logger
          .atInfo()
          .withSiteId(459))
          .logWith(
              "Receiving upload for %s",
              transferId);
      // Only a share target in status 1005 may receive the upload; any other status ends with 500.
      if (receivedRequest.transferMetadata.status
          != 1005) {
        listener.onStatus(500);
        ((LogApi) ReceiveManager.logger.atSevere().withSiteId(463))
            .log("Failed receiving files. Transfer not in progress");
        return;
      }
      // The downloads directory and its subfolder are created when missing. The subfolder's name
      // is the String value of the service's dispatcher provider.
      File destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      if (!destinationDir.exists()) {
        destinationDir.mkdirs();
      }
      LazyProvider dispatcher = service.dispatcher;
      File destination = new File(destinationDir, (String) dispatcher.get());
      if (!destination.exists()) {
        destination.mkdir();
      }
      ShareData shareData = receivedRequest.shareData;
      var transferData =
          ((IncompleteShareData) shareData).transferData;
      // With no transfer data there is nothing to receive into, so the reply is 500 and
      // TransferStatusCoroutine is launched for the entry's key on the service scope.
      if (transferData == null) {
        ((LogApi)
            ReceiveManager.logger
            .atSevere()
            .withSiteId(461))
            .logWith(
                "Cannot receive upload, transfer data for %s is missing.",
                transferId);
        listener.onStatus(500);
        CoroutineUtilsKt.launch(
            service.coroutineScope,
            null,
            0,
            new TransferStatusCoroutine(
                service,
                transferKey,
                null,
                0),
            3);
        return;
      }
      // A receive job already recorded on this entry means the transfer is being received, so a
      // second job is not started.
      if (transferData.receiveUploadJob != null) {
        listener.onStatus(500);
        ((LogApi)
            ReceiveManager.logger
            .atSevere()
            .withSiteId(460))
            .log(
                "Failed receiving files. Transfer already in progress");
        return;
      }
      // The job gets the format, the pipe's buffered source, the destination folder, the id, the
      // listener and totalBytes. The handle it returns is stored on the entry below, so the check
      // above sees it on a later request.
      BackgroundJob uploadProcess =
          CoroutineUtilsKt.launch(
              service.coroutineScope,
              null,
              0,
              new FileReceiveCoroutine(
                  transferType, inputStream,
                  service, receivedRequest,
                  destination, transferId,
                  request,
                  listener,
                  transferKey, totalBytes,
                  null),
              3);
      // With the flow, the entry is rebuilt instead of changed in place. A new MoseyTransferData
      // keeps the type, accept and reject callbacks, update channel and update job, and adds this
      // upload job. It goes into a copied ShareTargetInfo, which plusEntry puts under the same
      // key. If the key is gone or its share data is not IncompleteShareData, the snapshot read is
      // stored back as it was.
      if (FeatureFlags.useTransfersFlow()) {
        var transfersFlow = service.transfersFlow;
        Object flow2;
        Map map;
        // Retries until the updated map is stored without a concurrent change.
        do {
          flow2 = transfersFlow.getValue();
          map = (Map) flow2;
          var targetInfo2 =
              (ShareTargetInfo)
                  map.get(
                      transferKey);
          if (targetInfo2 != null) {
            final ShareData shareData2 = targetInfo2.shareData;
            Object incompleteShareData =
                null;
            if (shareData2 instanceof IncompleteShareData) {
              incompleteShareData = shareData2;
            }
            if (incompleteShareData != null) {
              var incompleteShareData2 =
                  (IncompleteShareData)
                      incompleteShareData;
              MoseyTransferData transferData2 =
                  null;
              var transferData3 = incompleteShareData2.transferData;
              if (!(transferData3 == null)) {
                var uploadJob =
                    transferData3
                        .transferUpdateJob;
                var statusChannel =
                    transferData3
                        .transferUpdateChannel;
                var success =
                    transferData3.onReject;
                var run =
                    transferData3.onAccept;
                transferData2 =
                    new MoseyTransferData(
                        transferData3.transferType,
                        run, success, uploadProcess,
                        statusChannel,
                        uploadJob);
              }
              var data =
                  new IncompleteShareData(
                      incompleteShareData2.content,
                      transferData2);
              ShareTargetInfo newTarget =
                  ShareTargetInfo.copy(targetInfo2, data, null, 119);
              map =
                  CoroutineUtilsKt.plusEntry(
                      map,
                      new NamedValue(transferKey, newTarget));
            }
          }
        } while (!transfersFlow.compareAndSet(flow2, map));
      } else {
        // Without the flow, the transfer data object held by the map entry is updated in place.
        transferData.receiveUploadJob = uploadProcess;
      }
      return;
    } else {
      ((LogApi) ReceiveManager.logger.atWarning().withSiteId(458))
          .log("TotalBytes is missing.");
      listener.onStatus(400);
    }
  }

  /**
   * Leaves service null, so it must be assigned before either handling method runs.
   */
  public FileReceiveHandler() {}
}
