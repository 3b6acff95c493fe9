package com.google.android.mosey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;
import com.google.android.mosey.shadows.ShadowNsdPeers;
import com.google.android.moseyservice.DeviceMoseyService;
import com.google.android.moseyservice.IMoseyService;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.AdvertisingOptions;
import unnamed.CallbackHolderOne;
import unnamed.DiscoveryOptions;
import unnamed.ExternalSharingProviderProxy;
import unnamed.FileAttachmentBuilder;
import unnamed.IExternalSharingProvider;
import unnamed.NamedShareTargetCallbacks;
import unnamed.ParcelCodecs;
import unnamed.ShareFileCallbacks;
import unnamed.SharePayloadCallbacks;
import unnamed.ShareTargetHolder;
import unnamed.ShareTargetStatusA;
import unnamed.ShareTargetStatusB;
import unnamed.ShareTargetStatusC;
import unnamed.StatusCallbackStub;
import unnamed.TextAttachmentBuilder;
import unnamed.TransferPayload;

/**
 * The protocol's send side through one running lite service that both sends and receives: advertising and
 * discovery, a file and a text sent, accepted and received; a send denied; an upload cancelled; shutdown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoseyHiltApplication.class)
public final class SendEndToEndTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The host's end of a callback binder: each one-way call's parcel read with its creator and queued (code 1 only). */
    static final class Recorder extends Binder {
        final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        private final String descriptor;
        private final Parcelable.Creator creator;

        Recorder(String callback, Parcelable.Creator creator) {
            this.descriptor = "com.google.android.gms.nearby.sharing.internal." + callback;
            this.creator = creator;
        }

        Recorder() {
            this("ITransferUpdateCallback", TransferPayload.CREATOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            if (code == 1) {
                events.add(ParcelCodecs.readTypedObject(data, creator));
            }
            return true;
        }

        /** The next event, within 60 s (a loaded machine uploads slowly), running the main looper's work (where the binder calls and the send job run) meanwhile. */
        Object next() throws InterruptedException {
            for (int attempt = 0; attempt < 3000; attempt++) {
                // The main looper's clock goes with the wall clock, so its delayed work (the send job's waits) comes due.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Object event = events.poll(20, TimeUnit.MILLISECONDS);
                if (event != null) {
                    return event;
                }
            }
            throw new AssertionError("nothing on " + descriptor);
        }

        /** The next update of the given status (others are skipped). */
        TransferPayload awaitStatus(int status) throws InterruptedException {
            while (true) {
                TransferPayload payload = (TransferPayload) next();
                if (payload.metadata.status == status) {
                    return payload;
                }
            }
        }
    }

    private IExternalSharingProvider host;
    private final Recorder incoming = new Recorder();

    /** NSD peers are process-wide: what other tests' services registered does not count here. */
    @Before
    public void clearPeers() {
        ShadowNsdPeers.reset();
    }

    @After
    public void clearProcessState() throws Exception {
        // The service of each test stops its advertising and discovery, so none outlives its test.
        if (host != null) {
            host.shutdown(new CallbackHolderOne(new StatusCallbackStub().asBinder()));
            awaitNsdStopped();
        }
        AppProcessState.reset();
    }

    private static void awaitNsdStopped() throws InterruptedException {
        for (int attempt = 0; attempt < 100 && ShadowNsdPeers.registeredCount() + ShadowNsdPeers.discoveryCount() > 0; attempt++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Starts advertising ("Receiver") and discovery, and returns the target the host's discovery callback sees. */
    private ShareTarget startBoth() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowStatFs.registerStats(downloads, 1 << 20, 1 << 19, 1 << 19);
        ShadowServiceManager.addBinderService(DeviceMoseyService.NAME, IMoseyService.class, new DeviceMoseyService(2, true));
        ShadowServiceManager.setServiceDeclaredOrNot(DeviceMoseyService.NAME, true);
        ExternalSharingServiceLite service = Robolectric.buildService(ExternalSharingServiceLite.class).create().get();
        host = new ExternalSharingProviderProxy(service.onBind(new Intent()));
        host.startAdvertising(new SharePayloadCallbacks(new AdvertisingOptions(1, "Receiver", false, false), incoming,
                new StatusCallbackStub().asBinder()));
        Recorder discovered = new Recorder("IShareTargetDiscoveredCallback", ShareTargetHolder.CREATOR);
        host.startDiscovery(new ShareFileCallbacks(discovered, new DiscoveryOptions(1, false, false, "Sender"),
                new StatusCallbackStub().asBinder()));
        ShareTargetHolder holder = (ShareTargetHolder) discovered.next();
        assertEquals("Receiver", holder.shareTarget.deviceName);
        return holder.shareTarget;
    }

    /** Sends a file of the given size made on the spot (and a text) to the target; returns the file. */
    private File send(ShareTarget target, String name, int size, Recorder updates) throws Exception {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        // A shared file lies outside the app's own data (whose files the send refuses to open).
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        FileAttachmentBuilder attachment = new FileAttachmentBuilder(name);
        attachment.uri = Uri.fromFile(file);
        attachment.size = size;
        target.i(attachment.build());
        target.k(new TextAttachmentBuilder("hello from the sender").build());
        host.send(new NamedShareTargetCallbacks("Sender", target, updates, new StatusCallbackStub().asBinder()));
        return file;
    }

    /**
     * Starts both sides, sends a file of the given size made on the spot (and a text) to the receiver, which its host
     * accepts, and waits for both sides' 1006; returns the sent and the received file (the start command runs it too).
     */
    File[] sendAccepted(String name, int size) throws Exception {
        ShareTarget target = startBoth();
        Recorder sender = new Recorder();
        File sent = send(target, name, size, sender);

        ShareTarget asked = incoming.awaitStatus(1002).shareTarget;
        host.accept(new ShareTargetStatusA(asked, new StatusCallbackStub().asBinder()));

        sender.awaitStatus(1006);
        incoming.awaitStatus(1006);
        return new File[] {sent,
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Mosey/" + name)};
    }

    @Test
    public void aSentFileArrivesWhenTheReceiverAccepts() throws Exception {
        File[] files = sendAccepted("x.bin", 1 << 20);
        assertArrayEquals(Files.readAllBytes(files[0].toPath()), Files.readAllBytes(files[1].toPath()));
    }

    @Test
    public void aDeniedSendIsRejected() throws Exception {
        ShareTarget target = startBoth();
        Recorder sender = new Recorder();
        send(target, "y.bin", 1000, sender);

        ShareTarget asked = incoming.awaitStatus(1002).shareTarget;
        host.deny(new ShareTargetStatusC(asked, new StatusCallbackStub().asBinder()));

        sender.awaitStatus(1008);
    }

    @Test
    public void aCancelledUploadIsCancelledOnBothSidesAndShutdownStopsAll() throws Exception {
        ShareTarget target = startBoth();
        Recorder sender = new Recorder();
        send(target, "z.bin", 64 << 20, sender);

        ShareTarget asked = incoming.awaitStatus(1002).shareTarget;
        host.accept(new ShareTargetStatusA(asked, new StatusCallbackStub().asBinder()));
        sender.awaitStatus(1005);
        host.cancel(new ShareTargetStatusB(asked, new StatusCallbackStub().asBinder()));

        incoming.awaitStatus(1009);
        sender.awaitStatus(1018);

        host.shutdown(new CallbackHolderOne(new StatusCallbackStub().asBinder()));
        awaitNsdStopped();
        assertEquals(0, ShadowNsdPeers.registeredCount());
        assertEquals(0, ShadowNsdPeers.discoveryCount());
    }
}
