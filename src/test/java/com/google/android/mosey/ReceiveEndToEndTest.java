/*
 * Runs the receive side of the protocol end to end on loopback. `startAdvertising` stands up the
 * lite service over a fake device service, waits for its NSD registration and builds an HTTPS
 * client playing the peer. The peer posts plist `/Discover`, `/Ask` and `/Upload` requests. The
 * host answers through the binder proxy, and its transfer updates are recorded by
 * `RecordingTransferCallback`. `waitFor` keeps running the main looper, where the provider's work
 * is posted, until a condition holds. `stop` brings the receiver back to `Idle` with the wake lock
 * released, then resets process state, so tests do not leak into one another.
 */
package com.google.android.mosey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.gms.nearby.sharing.TextAttachment;
import com.google.android.moseyservice.DeviceMoseyService;
import com.google.android.moseyservice.IMoseyService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.AdvertisingOptions;
import unnamed.BaseBinderStub;
import unnamed.CallbackHolderTwo;
import unnamed.ChunkedDeflaterOutputStream;
import unnamed.ExternalSharingProviderProxy;
import unnamed.HttpClientOptions;
import unnamed.Idle;
import unnamed.IExternalSharingProvider;
import unnamed.InUse;
import unnamed.MimeUtils;
import unnamed.MoseyExternalProvider;
import unnamed.NamedPayloadCallbacks;
import unnamed.ParcelCodecs;
import unnamed.PlistDict;
import unnamed.ReceiveProvider;
import unnamed.SharePayloadCallbacks;
import unnamed.ShareTargetStatusA;
import unnamed.ShareTargetStatusB;
import unnamed.ShareTargetStatusC;
import unnamed.TransferPayload;
import unnamed.WakeLockHelper;
import unnamed.add;
import unnamed.adl;
import unnamed.erz;
import unnamed.esa;

/**
 * The protocol's receive side: the lite host starts advertising, a peer on loopback asks for two files, the
 * host accepts or denies through the binder, and the uploaded archive lands in Downloads/Mosey, each file served
 * through its expiring URI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoseyHiltApplication.class)
public final class ReceiveEndToEndTest {
    /** The host's side of ITransferUpdateCallback. */
    static final class RecordingTransferCallback extends BaseBinderStub {
        /**
         * A copy-on-write list, so the binder thread can append while the test thread iterates in
         * `statuses` and `await`.
         */
        final List<TransferPayload> updates = new CopyOnWriteArrayList<>();

        RecordingTransferCallback() {
            super("com.google.android.gms.nearby.sharing.internal.ITransferUpdateCallback");
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply) {
            // Every transaction is read as a `TransferPayload`, whatever its code, and always
            // reports success.
            updates.add((TransferPayload) ParcelCodecs.readTypedObject(data, TransferPayload.CREATOR));
            return true;
        }

        /**
         * Collects each update's `metadata.a`, in arrival order, as a fresh list.
         */
        List<Integer> statuses() {
            List<Integer> statuses = new ArrayList<>();
            for (TransferPayload update : updates) {
                statuses.add(update.metadata.a);
            }
            return statuses;
        }

        TransferPayload await(int status) throws InterruptedException {
            return await(status, 0);
        }

        /** The update with this status that follows the first {@code seen} of them. */
        TransferPayload await(int status, int seen) throws InterruptedException {
            // This waits until more than `seen` updates carry the status; if that never happens,
            // the loop below finds none and the error is thrown.
            waitFor(() -> Collections.frequency(statuses(), status) > seen);
            int count = 0;
            for (TransferPayload update : updates) {
                // `count` rises only on matching updates, so with seen = 1 the first match is
                // skipped (its count was 0) and the second is returned.
                if (update.metadata.a == status && count++ == seen) {
                    return update;
                }
            }
            throw new AssertionError("No new update " + status + " in " + statuses());
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final RecordingTransferCallback transfers = new RecordingTransferCallback();
    private final SharingServicesTest.RecordingStatusCallback status = new SharingServicesTest.RecordingStatusCallback();
    private final byte[] pdf = "%PDF-1.4 from the peer".getBytes(StandardCharsets.UTF_8);
    private final String note = "a note from the peer: Grüße aus Köln";
    /**
     * UTF-8 bytes, not characters: the note has 36 characters, but ü, ß and ö take two bytes each,
     * giving 39.
     */
    private final int noteBytes = note.getBytes(StandardCharsets.UTF_8).length;
    /**
     * Filled from a fixed seed in `startAdvertising`, so every run uploads the same 200000 bytes.
     */
    private final byte[] data = new byte[200000];
    private final DeviceMoseyService device = new DeviceMoseyService(2, true);
    private IExternalSharingProvider host;
    private ReceiveProvider receiver;
    private OkHttpClient peer;
    private String server;

    /** Runs the main looper, where the provider's work is posted, until the condition holds (at most 10 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 attempts with a 20 ms sleep each is about 10 s. When attempts run out it returns
        // quietly, so callers assert afterwards.
        for (int attempt = 0; attempt < 500 && !condition.getAsBoolean(); attempt++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Before
    public void startAdvertising() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Gives the shadow `StatFs` figures for Downloads/Mosey, so any free-space query there
        // returns these numbers.
        ShadowStatFs.registerStats(new File(downloads, "Mosey"), 100000, 100000, 100000);
        new Random(7).nextBytes(data);
        // The lite service finds the device service through the service manager, so it must be
        // both added and declared.
        ShadowServiceManager.addBinderService(DeviceMoseyService.NAME, IMoseyService.class, device);
        ShadowServiceManager.setServiceDeclaredOrNot(DeviceMoseyService.NAME, true);
        ExternalSharingServiceLite service = Robolectric.buildService(ExternalSharingServiceLite.class).create().get();
        host = new ExternalSharingProviderProxy(service.onBind(new Intent()));
        // "R" is the name the receiver later reports in `/Discover` and `/Ask` answers.
        host.startAdvertising(new SharePayloadCallbacks(new AdvertisingOptions(1, "R", false, false),
                transfers.asBinder(), status.asBinder()));
        receiver = ((MoseyExternalProvider) service.getProvider().get()).receiveProvider;
        ShadowNsdManager nsd = shadowOf(context.getSystemService(NsdManager.class));
        // Registration is posted to the main looper, so the port is known only after the looper
        // has run.
        waitFor(() -> nsd.getRegisteredServiceInfo(receiver.getRegistrationListener()) != null);
        NsdServiceInfo registered = nsd.getRegisteredServiceInfo(receiver.getRegistrationListener());
        assertNotNull(registered);
        assertEquals("_airdrop._tcp", registered.getServiceType());
        // The peer reaches the receiver over HTTPS on IPv6 loopback, at the port NSD registered.
        server = "https://[::1]:" + registered.getPort();
        peer = MimeUtils.createHttpClient(Duration.ofSeconds(10), new HttpClientOptions());
    }

    @After
    public void stop() throws InterruptedException {
        // The flag passed to `stop` is `true`.
        receiver.stop(true);
        // The link controller settles before the next test: its wake lock is the process's.
        waitFor(() -> receiver.factory.stateFlow.getValue() instanceof Idle
                && (WakeLockHelper.wakeLock == null || !WakeLockHelper.wakeLock.isHeld()));
        AppProcessState.reset();
    }

    private Response post(String path, String type, byte[] body, String... headers) throws Exception {
        Request.Builder request = new Request.Builder().url(server + path).post(RequestBody.create(body, MediaType.get(type)));
        // Headers come as name/value pairs; an odd count would throw at `headers[i + 1]`.
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        return peer.newCall(request.build()).execute();
    }

    private static byte[] plist(adl dict) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        add.e(dict, out);
        return out.toByteArray();
    }

    private static PlistDict file(String name, String type, long size) {
        PlistDict file = new PlistDict();
        file.put("FileName", name);
        file.put("FileType", type);
        file.put("FileSize", size);
        // Each `FileBomPath` uses the "./" form that `dvzip` gives its archive paths.
        file.put("FileBomPath", "./" + name);
        file.put("FileIsDirectory", false);
        return file;
    }

    /** Posts /Ask for a.pdf, B.bin and c.txt in the background: its answer waits for the host. */
    private CompletableFuture<Response> ask(String transferId) throws Exception {
        PlistDict id = new PlistDict();
        id.put("id", transferId);
        PlistDict ask = new PlistDict();
        ask.put("TransferID", id);
        ask.put("SenderComputerName", "Peer");
        ask.put("SenderModelName", "Mac");
        // The declared sizes match exactly what `dvzip` later uploads for each file.
        ask.put("Files", List.of(file("a.pdf", "com.adobe.pdf", pdf.length), file("B.bin", "public.data", data.length),
                file("c.txt", "public.plain-text", noteBytes)));
        byte[] body = plist(ask);
        // The `/Ask` response blocks until the host decides, so it runs off the test thread. A
        // failure comes back wrapped, which completes the future exceptionally.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return post("/Ask", "application/octet-stream", body);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static Response answer(CompletableFuture<Response> call) throws Exception {
        waitFor(call::isDone);
        // If the call is still not done after `waitFor`, `get` throws a `TimeoutException` after
        // one second.
        return call.get(1, TimeUnit.SECONDS);
    }

    /** The host hears of the Ask (1002, awaiting its decision) and accepts it: the peer gets 200 and the name. */
    private void askAndAccept(String transferId) throws Exception {
        // Counting earlier 1002 updates first makes `await` return the one for this Ask. For
        // example, when T-6 follows T-5, seen is 1 and the second 1002 is taken.
        int seen = Collections.frequency(transfers.statuses(), 1002);
        CompletableFuture<Response> answer = ask(transferId);
        host.accept(new ShareTargetStatusA(transfers.await(1002, seen).shareTarget, status.asBinder()));
        try (Response response = answer(answer)) {
            assertEquals(200, response.code());
            // The accepted Ask's answer carries the advertised name.
            assertEquals("R", ((adl) MimeUtils.parsePlist(response.body().bytes())).get("ReceiverComputerName").toString());
        }
    }

    /** The name the receiver answers /Discover with. */
    private String discoveredName() throws Exception {
        try (Response response = post("/Discover", "application/octet-stream", plist(new PlistDict()))) {
            assertEquals(200, response.code());
            return ((adl) MimeUtils.parsePlist(response.body().bytes())).get("ReceiverComputerName").toString();
        }
    }

    /**
     * The archive holds the three files in the order and under the paths the Ask declared. The
     * deflater's callback discards what it is given.
     */
    private byte[] dvzip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        esa cpio = new esa(new ChunkedDeflaterOutputStream(out, bytes -> {}));
        for (Object[] entry : new Object[][] {{"./a.pdf", pdf}, {"./B.bin", data}, {"./c.txt", note.getBytes(StandardCharsets.UTF_8)}}) {
            byte[] bytes = (byte[]) entry[1];
            erz file = new erz((String) entry[0]);
            file.j(0100644);
            file.l(bytes.length);
            cpio.f(file);
            cpio.write(bytes);
            cpio.e();
        }
        cpio.close();
        return out.toByteArray();
    }

    @Test
    public void acceptedFilesLandInDownloadsAndTheLinkIsLetGo() throws Exception {
        assertEquals("R", discoveredName());
        askAndAccept("T-1");

        // TotalBytes is the sum of the raw sizes, not the compressed archive's size: 22 + 200000 +
        // 39 = 200061.
        try (Response response = post("/Upload", "application/x-dvzip", dvzip(), "TransferID", "T-1",
                "TotalBytes", String.valueOf(pdf.length + data.length + noteBytes))) {
            assertEquals(200, response.code());
        }
        // The peer is done and closes its connection while the receiver may still be unpacking.
        peer.connectionPool().evictAll();

        TransferPayload done = transfers.await(1006);
        List<Integer> statuses = transfers.statuses();
        // `indexOf` gives -1 for a missing status, so each check also fails when the later status
        // never came.
        assertTrue(statuses.toString(), statuses.indexOf(1005) > statuses.indexOf(1002));
        assertTrue(statuses.toString(), statuses.indexOf(1006) > statuses.indexOf(1005));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Mosey");
        // Only the two binary files are read from disk; the text file is checked through its
        // `TextAttachment` below.
        assertArrayEquals(pdf, Files.readAllBytes(new File(folder, "a.pdf").toPath()));
        assertArrayEquals(data, Files.readAllBytes(new File(folder, "B.bin").toPath()));
        List<byte[]> served = new ArrayList<>();
        for (Object attachment : done.shareTarget.fileAttachments) {
            try (InputStream in = context.getContentResolver().openInputStream(((FileAttachment) attachment).d)) {
                served.add(in.readAllBytes());
            }
        }
        // Both file attachments are served through their URIs in Ask order, byte for byte.
        assertEquals(2, served.size());
        assertArrayEquals(pdf, served.get(0));
        assertArrayEquals(data, served.get(1));
        // A plain-text file reaches the host as text.
        assertEquals(note, ((TextAttachment) done.shareTarget.textAttachments.get(0)).a);

        // The transfer has ended in the link controller: it leaves InUse and lets the wake lock go; once the
        // last client stops, the mosey service is told to stop.
        waitFor(() -> !(receiver.factory.stateFlow.getValue() instanceof InUse) && !WakeLockHelper.wakeLock.isHeld());
        // `waitFor` does not fail by itself, so both conditions are asserted again.
        assertFalse(receiver.factory.stateFlow.getValue().toString(), receiver.factory.stateFlow.getValue() instanceof InUse);
        assertFalse(WakeLockHelper.wakeLock.isHeld());
        host.stopAdvertising(new CallbackHolderTwo(status.asBinder()));
        // The device service records a stop only after advertising stops, and that is posted work,
        // so the test waits.
        waitFor(() -> !device.stops.isEmpty());
        assertFalse(device.stops.isEmpty());
    }

    /** The host cancels while the peer is still uploading: the transfer ends cancelled and the peer may ask again. */
    @Test
    public void aCancelDuringAnUploadEndsTheTransfer() throws Exception {
        askAndAccept("T-5");
        byte[] archive = dvzip();
        // Set after the first flushed piece, so the cancel below falls while the upload is in
        // progress.
        AtomicBoolean started = new AtomicBoolean();
        RequestBody slow = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/x-dvzip");
            }

            /** The client does not send it again once the receiver drops the connection. */
            @Override
            public boolean isOneShot() {
                return true;
            }

            /** The archive keeps arriving in small pieces until the receiver drops the connection. */
            @Override
            public void writeTo(BufferedSink sink) throws java.io.IOException {
                // 2000-byte pieces with 50 ms pauses keep the upload running long enough to be
                // cancelled part way.
                for (int offset = 0; offset < archive.length; offset += 2000) {
                    sink.write(archive, offset, Math.min(2000, archive.length - offset));
                    sink.flush();
                    started.set(true);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        };
        // The upload runs off the test thread because the call blocks until the receiver answers
        // or drops it.
        CompletableFuture<Void> upload = CompletableFuture.runAsync(() -> {
            try (Response response = peer.newCall(new Request.Builder().url(server + "/Upload").post(slow)
                    .header("TransferID", "T-5").header("TotalBytes", String.valueOf(archive.length)).build()).execute()) {
                response.code();
            } catch (java.io.IOException expected) {
                // The receiver drops the connection.
            }
        });
        waitFor(started::get);
        // The cancel names the target from the first 1002 update, the one from T-5.
        host.cancel(new ShareTargetStatusB(transfers.await(1002).shareTarget, status.asBinder()));
        transfers.await(1009);
        // The upload must end before the next Ask, so a new transfer is not refused as a second
        // one.
        waitFor(upload::isDone);
        // An accepted new Ask shows the receiver is free again after the cancel.
        askAndAccept("T-6");
    }

    /** A TotalBytes that is not a usable number gets 400, as a missing one does. */
    @Test
    public void anUploadWithAnUnreadableSizeIsRefused() throws Exception {
        askAndAccept("T-8");
        // The value has 20 digits, more than Long.MAX_VALUE, so it cannot be held in a long.
        try (Response response = post("/Upload", "application/x-dvzip", dvzip(), "TransferID", "T-8",
                "TotalBytes", "99999999999999999999")) {
            assertEquals(400, response.code());
        }
    }

    /** A peer that goes away after its Ask was accepted, before it uploads, ends the transfer. */
    @Test
    public void aPeerThatLeavesAfterTheAcceptIsCancelled() throws Exception {
        askAndAccept("T-7");
        // `evictAll` closes the peer's idle pooled connections, so the receiver sees the peer go
        // without any upload.
        peer.connectionPool().evictAll();
        transfers.await(1018);
    }

    @Test
    public void startListeningRenamesTheReceiver() throws Exception {
        host.startListening(new NamedPayloadCallbacks("L", transfers.asBinder(), status.asBinder()));
        // The rename takes effect asynchronously, so `/Discover` is polled. `BooleanSupplier`
        // cannot throw checked exceptions, so they are wrapped.
        waitFor(() -> {
            try {
                return discoveredName().equals("L");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Asserted again, because `waitFor` gives up silently.
        assertEquals("L", discoveredName());
    }

    @Test
    public void denyRefusesTheAsk() throws Exception {
        CompletableFuture<Response> answer = ask("T-2");
        // The host refuses the pending Ask, so the blocked `/Ask` call returns 401.
        host.deny(new ShareTargetStatusC(transfers.await(1002).shareTarget, status.asBinder()));
        try (Response response = answer(answer)) {
            assertEquals(401, response.code());
        }
        transfers.await(1008);
    }

    @Test
    public void aSecondAskDuringATransferIsRefused() throws Exception {
        askAndAccept("T-3");
        // T-3 was accepted and never uploaded, so the transfer is still open and T-4's Ask is
        // answered with 401.
        try (Response response = answer(ask("T-4"))) {
            assertEquals(401, response.code());
        }
    }
}
