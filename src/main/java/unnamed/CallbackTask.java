/*
 * Runs one deferred operation, chosen by an integer kind fixed at construction, and returns its
 * result as an Object. Kinds 0 to 11 treat the owner as a LiteSharingProviderBinder. They read its
 * context provider to get the SharingCallbacks and forward one sharing request built from the
 * payload's fields. Kinds 12 and up copy bytes into an OutputStream owner: from an InputStream, a
 * live photo's image or video file, or a bundled asset. Kind 14 instead unregisters a broadcast
 * receiver. Every throwable, checked or not, leaves call() unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import j$.io.DesugarInputStream;
import j$.io.InputStreamRetargetClass;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class CallbackTask implements DataSourceProvider {
    /**
     * Chooses the branch of call(); any value outside 0 to 19 runs the default branch.
     */
    private final int kind;
    /**
     * For kinds 0 to 11 this is the binder; for stream kinds it is the destination OutputStream;
     * for kind 14 it is the BroadcastReceiver.
     */
    public final Object owner;
    /**
     * For kinds 0 to 11 this is the request object, cast to a different request type per kind;
     * otherwise an InputStream, Context or LivePhoto.
     */
    public final Object payload;

    /**
     * Generic form used where owner and payload are streams, a receiver, a Context or a LivePhoto.
     */
    public CallbackTask(Object payload, Object owner, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Form used by LiteSharingProviderBinder, which passes itself as owner and the incoming
     * request as payload.
     */
    public CallbackTask(LiteSharingProviderBinder owner, AbstractParcelable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        try {
            SharingCallbacks sharingCallbacks;
            switch (this.kind) {
                case 0:
                    // The SharingCallbacks instance is fetched when the task runs, not when it is
                    // built, so it reflects the provider's state at that moment.
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    sharingCallbacks.open(((ShareTargetStatusD) this.payload).shareTarget);
                    // open has no result to pass back, so this branch returns 0.
                    return 0;
                case 1:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    return sharingCallbacks.cancel(((ShareTargetStatusB) this.payload).shareTarget);
                case 2:
                    ShareFileCallbacks request = (ShareFileCallbacks) this.payload;
                    // Discovery events reach the caller through this wrapper, which forwards them
                    // to the request's discoveryCallback.
                    ShareDiscoveryCallback discoveryCallback = new ShareDiscoveryCallback(request);
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    return sharingCallbacks.startDiscovery(discoveryCallback, request.options);
                case 3:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    ShareTargetIntArrayCallbacks pinRequest = (ShareTargetIntArrayCallbacks) this.payload;
                    sharingCallbacks.validatePin(pinRequest.shareTarget, pinRequest.progress);
                    // validatePin's own result is not returned; the branch always returns 13.
                    return 13;
                case 4:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    // TransferUpdateCallback kind 1 casts its delegate to SharePayloadCallbacks,
                    // matching this payload.
                    return sharingCallbacks.startAdvertising(((SharePayloadCallbacks) this.payload).options,
                            new TransferUpdateCallback((AbstractParcelable) this.payload, 1));
                case 5:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    return sharingCallbacks.deny(((ShareTargetStatusC) this.payload).shareTarget);
                case 6:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    NamedShareTargetCallbacks sendRequest = (NamedShareTargetCallbacks) this.payload;
                    return sharingCallbacks.send(sendRequest.name, sendRequest.shareTarget,
                            new TransferUpdateCallback((AbstractParcelable) this.payload, 2));
                case 7:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    return sharingCallbacks.updateDiscoveryOptions(((ShareTargetRequest) this.payload).options);
                case 8:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    sharingCallbacks.setDownloadDirectory(((NamedCallback) this.payload).name);
                    return 0;
                case 9:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    return sharingCallbacks.updateAdvertisingOptions(((PayloadCallbacks) this.payload).options);
                case 10:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    return sharingCallbacks.accept(((ShareTargetStatusA) this.payload).shareTarget);
                case 11:
                    sharingCallbacks = (SharingCallbacks) ((LiteSharingProviderBinder) this.owner).context.get();
                    sharingCallbacks.startListening(((NamedPayloadCallbacks) this.payload).name,
                            new TransferUpdateCallback((AbstractParcelable) this.payload, 0));
                    return 0;
                case 12:
                    // Kinds 12 and 13 behave the same: they return the byte count copied, and
                    // neither stream is closed here, so the creator keeps ownership of both.
                    return DesugarInputStream.transferTo((InputStream) this.payload, (OutputStream) this.owner);
                case 13:
                    return DesugarInputStream.transferTo((InputStream) this.payload, (OutputStream) this.owner);
                case 14:
                    Context context = (Context) this.payload;
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered; catching it makes a repeated unregister harmless.
                    try {
                        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) this.owner;
                        context.unregisterReceiver(broadcastReceiver);
                    } catch (IllegalArgumentException unused) {
                        // The receiver was not registered.
                    }
                    return Unit.INSTANCE;
                case 15: {
                    File file = ((LivePhoto) this.payload).imageFile;
                    // The stream is opened before the try, so a missing file throws before there
                    // is anything to close and goes straight to the outer catch.
                    FileInputStream fileInputStream = new FileInputStream(file);
                    long transferTo;
                    try {
                        // An 8192-byte buffer wraps the file stream; closing the file stream later
                        // releases the file even though the wrapper itself is never closed.
                        transferTo = InputStreamRetargetClass.transferTo(new BufferedInputStream(fileInputStream, 8192), (OutputStream) this.owner);
                    } catch (Throwable th) {
                        // On failure the stream is closed with the original error passed in, then
                        // that same error is rethrown.
                        StreamUtils.closeWithCause(fileInputStream, th);
                        throw th;
                    }
                    // On success it is closed with no cause, and the long byte count is returned
                    // boxed.
                    StreamUtils.closeWithCause(fileInputStream, null);
                    return transferTo;
                }
                case 16: {
                    File file2 = ((LivePhoto) this.payload).videoFile;
                    FileInputStream fileInputStream2 = new FileInputStream(file2);
                    long transferTo;
                    try {
                        transferTo = InputStreamRetargetClass.transferTo(new BufferedInputStream(fileInputStream2, 8192), (OutputStream) this.owner);
                    } catch (Throwable th2) {
                        StreamUtils.closeWithCause(fileInputStream2, th2);
                        throw th2;
                    }
                    StreamUtils.closeWithCause(fileInputStream2, null);
                    return transferTo;
                }
                case 17: {
                    // Reads a fixed file from the app's bundled assets through the Context
                    // payload.
                    InputStream open = ((Context) this.payload).getAssets().open("live_photo_metadata.plist");
                    long jTransferTo;
                    try {
                        // The asset stream is reused as is when it is already buffered, which
                        // avoids wrapping it in a second buffer.
                        jTransferTo = InputStreamRetargetClass.transferTo(open instanceof BufferedInputStream ? (BufferedInputStream) open : new BufferedInputStream(open, 8192), (OutputStream) this.owner);
                    } catch (Throwable th) {
                        StreamUtils.closeWithCause(open, th);
                        throw th;
                    }
                    StreamUtils.closeWithCause(open, null);
                    return jTransferTo;
                }
                case 18: {
                    // Same copy as kind 15, from the image file.
                    File file3 = ((LivePhoto) this.payload).imageFile;
                    FileInputStream fileInputStream3 = new FileInputStream(file3);
                    long transferTo2;
                    try {
                        transferTo2 = InputStreamRetargetClass.transferTo(new BufferedInputStream(fileInputStream3, 8192), (OutputStream) this.owner);
                    } catch (Throwable th3) {
                        StreamUtils.closeWithCause(fileInputStream3, th3);
                        throw th3;
                    }
                    StreamUtils.closeWithCause(fileInputStream3, null);
                    return transferTo2;
                }
                case 19: {
                    // Same copy as kind 16, from the video file.
                    File file4 = ((LivePhoto) this.payload).videoFile;
                    FileInputStream fileInputStream4 = new FileInputStream(file4);
                    long transferTo3;
                    try {
                        transferTo3 = InputStreamRetargetClass.transferTo(new BufferedInputStream(fileInputStream4, 8192), (OutputStream) this.owner);
                    } catch (Throwable th4) {
                        StreamUtils.closeWithCause(fileInputStream4, th4);
                        throw th4;
                    }
                    StreamUtils.closeWithCause(fileInputStream4, null);
                    return transferTo3;
                }
                default: {
                    // Same as kind 17; reaching here still requires the payload to be a Context.
                    InputStream open2 = ((Context) this.payload).getAssets().open("live_photo_metadata.plist");
                    long jTransferTo2;
                    try {
                        jTransferTo2 = InputStreamRetargetClass.transferTo(open2 instanceof BufferedInputStream ? (BufferedInputStream) open2 : new BufferedInputStream(open2, 8192), (OutputStream) this.owner);
                    } catch (Throwable th) {
                        StreamUtils.closeWithCause(open2, th);
                        throw th;
                    }
                    StreamUtils.closeWithCause(open2, null);
                    return jTransferTo2;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the branch
            // end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, even a checked
        // IOException, propagates unchanged.
        throw (T) thrown;
    }
}
