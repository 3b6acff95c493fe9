/*
 * Wraps one untyped target whose kind is chosen by the constructor, often only by the types of
 * unread array arguments, and each method casts target back to the kind it expects. Method groups
 * pair with constructors: animation on a WeakReference to a View, sq dispatcher calls, afg layout
 * calls, an AtomicInteger counter, a synchronized list, a map of devices to share targets, setters
 * on share-target holders, a reversed callback list and metric dispatch through a djm client.
 * Using a method on a wrapper built for another kind fails with ClassCastException. Static helpers
 * rewrite JPEG metadata and hand out a lazily created shared instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

import j$.util.DesugarCollections;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewWrapper {
    /**
     * Methods cast this to one fixed type each, so its runtime type decides which methods can be
     * called.
     */
    public Object target;
    /**
     * Created with an nt target on the first getInstance call and reused by later calls.
     */
    private static ViewWrapper instance;

    public ViewWrapper() {
    }

    public ViewWrapper(djm client) {
        // getClass null-checks client, so a null client fails here instead of at the first
        // dispatch.
        client.getClass();
        this.target = client;
    }

    public ViewWrapper(Context context, azm targetManager) {
        this.target = targetManager;
        azl callbacks = targetManager.a;
        // context must be an Application, otherwise the cast throws.
        Application application = (Application) context;
        // The same azl is registered for activity lifecycle and component callbacks, and
        // registerListener and unregisterListener later edit its list.
        application.registerActivityLifecycleCallbacks(callbacks);
        application.registerComponentCallbacks(targetManager.a);
        // The null check on targetManager.b keeps a second wrapper over the same manager from
        // registering another thread listener on API 37 and later.
        if (Build.VERSION.SDK_INT >= 37 && targetManager.b == null) {
            azk callback = new azk();
            targetManager.b = callback;
            azk.registerCalledFromWrongThreadListener(callback);
        }
    }

    /**
     * The array arguments of this and the other marker constructors are never read; their types
     * only pick the constructor and so the target's kind.
     */
    private ViewWrapper(byte[] bytes, char[] chars, byte[] moreBytes) {
        this.target = new nt();
    }

    public ViewWrapper(Object target) {
        this.target = target;
    }

    public ViewWrapper(Object target, byte[] bytes) {
        this.target = target;
    }

    public ViewWrapper(byte[] bytes) {
        // target becomes a fixed package-name string.
        this.target = "com.google.android.mosey";
    }

    public ViewWrapper(byte[] bytes, short[] shorts, byte[] moreBytes) {
        this.target = new sp();
    }

    /**
     * window and view are not stored; te receives this wrapper before target has been assigned.
     */
    public ViewWrapper(Window window, View view) {
        rw keyboardController = new rw(0);
        this.target = new te(window, this, keyboardController);
    }

    public static ViewWrapper obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // Wraps a collection item with heading and selected both false.
        return new ViewWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, false));
    }

    public static final void writeExifJpeg(DataOutputStream output, byte[] source, int orientation, InputStream trailingData) throws IOException {
        source.getClass();
        byte[] header = bly.a;
        ByteBuffer buffer = ByteBuffer.wrap(source);
        buffer.getClass();
        // Reads two bytes big-endian as a signed short, which is why the marker tests compare
        // against negative values.
        short startMarker = buffer.getShort();
        blz app1Info = null;
        // 0xFFD8: start of image
        if (startMarker == -40) {
            Long parsedValue = null;
            Integer app1End = null;
            while (buffer.remaining() >= 2) {
                short segmentMarker = buffer.getShort();
                // 0xFFDA (start of scan) and 0xFFD9 (end of image) end the header segments
                if (cqn.ap(new Short[]{(short) -38, (short) -39}).contains(segmentMarker)) {
                    break;
                }
                // Casting to char reads the length as unsigned, 0 to 65535; it counts its own two
                // bytes, so a length of 16 gives a 14-byte payload ending at position + 14.
                char segmentLength = (char) buffer.getShort();
                int position = buffer.position();
                int remaining = buffer.remaining();
                int payloadLength = segmentLength - 2;
                // A segment claiming more bytes than remain ends the scan, keeping any APP1
                // already seen as the result.
                if (remaining < payloadLength) {
                    break;
                }
                int segmentEnd = position + payloadLength;
                // 0xFFE1: APP1 segment
                if (segmentMarker == -31) {
                    // Parsing uses a duplicate capped at segmentEnd, so blp.a cannot read past
                    // this segment and the outer buffer's position is untouched.
                    if (bln.c(buffer, blp.a)) {
                        ByteBuffer segment = buffer.duplicate();
                        segment.getClass();
                        ((Buffer) segment).limit(segmentEnd);
                        parsedValue = blp.a(segment);
                    }
                    // Recorded even when the bln.c check fails, so parsedValue may stay null; a
                    // later APP1 moves the end offset while parsedValue keeps the last matched
                    // parse.
                    app1End = segmentEnd;
                }
                ((Buffer) buffer).position(segmentEnd);
            }
            if (app1End != null) {
                app1Info = new blz(parsedValue, app1End);
            }
        }
        // Reached both when the data lacks the start marker and when no APP1 was found.
        if (app1Info == null) {
            throw new IOException("App1 not found!");
        }
        int offset = app1Info.b;

        // Everything up to the end of the last APP1 is copied unchanged, so the new segment is
        // inserted after it rather than replacing it.
        output.write(source, 0, offset);

        // bln.o builds the new payload from the orientation, the JPEG MIME type and the value
        // parsed from the existing APP1.
        byte[] updated = bln.o(orientation, "image/jpeg", 0, app1Info.a);

        // 65505 is the unsigned form of the APP1 marker matched above; the length field counts
        // itself, so a 6-byte prefix and a 100-byte payload give 108.
        output.writeShort(65505);
        byte[] prefix = bly.a;
        output.writeShort(prefix.length + 2 + updated.length);
        output.write(prefix);
        output.write(updated);

        // The rest of the source, from the end of that APP1 on, follows the new segment, and
        // trailingData is copied after it.
        output.write(source, offset, source.length - offset);

        crs.d(trailingData, output);
    }

    /**
     * Synchronized on the class so concurrent first calls still create one shared instance.
     */
    public static synchronized ViewWrapper getInstance() {
        ViewWrapper wrapper = instance;
        if (wrapper == null) {
            wrapper = new ViewWrapper((byte[]) null, (char[]) null, (byte[]) null);
            instance = wrapper;
        }
        return wrapper;
    }

    /**
     * getState, addCallbackWithFlag and addCallback cast target to sq, so the wrapper must hold
     * one.
     */
    public final tc getState() {
        return ((sq) this.target).a();
    }

    public final void addCallbackWithFlag(int mask, po listener) {
        sq dispatcher = (sq) this.target;
        dispatcher.g(mask, listener);
    }

    @Deprecated
    public final void addCallback(po listener) {
        ((sq) this.target).e(listener);
    }

    /**
     * Each animation method needs the WeakReference target and does nothing once the view has been
     * collected.
     */
    public final void cancelAnimation() {
        View view = (View) ((WeakReference) this.target).get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void animateAlpha(float targetAlpha) {
        View view = (View) ((WeakReference) this.target).get();
        if (view != null) {
            view.animate().alpha(targetAlpha);
        }
    }

    public final void setAnimationDuration(long durationMs) {
        View view = (View) ((WeakReference) this.target).get();
        if (view != null) {
            view.animate().setDuration(durationMs);
        }
    }

    public final void setListener(si listener) {
        View view = (View) ((WeakReference) this.target).get();
        if (view != null) {
            // A non-null listener is wrapped in sh together with the view; null clears the
            // animator's listener.
            if (listener != null) {
                view.animate().setListener(new sh(listener, view));
                return;
            }
            view.animate().setListener(null);
        }
    }

    public final void animateTranslationY(float translationY) {
        View view = (View) ((WeakReference) this.target).get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }

    /**
     * Needs the afg target made by the View-and-bytes constructor; arguments pass straight through
     * in the same order.
     */
    public final void updateLayout(int xDp, int yDp, int widthDp, boolean animateLayout) {
        ((afg) this.target).f(xDp, yDp, widthDp, animateLayout);
    }

    public final void setMargins(int leftDp, int topDp, int bottomDp, int rightDp) {
        ((afg) this.target).g(leftDp, topDp, bottomDp, rightDp);
    }

    public final void setUpdateListener2(epi optListener) {
        View view = (View) ((WeakReference) this.target).get();
        if (view != null) {
            // Same rule as setListener: sg pairs the listener with the view, and null removes the
            // update listener.
            sg wrapped = optListener != null
                    ? new sg(optListener, view)
                    : null;
            view.animate().setUpdateListener(wrapped);
        }
    }

    /**
     * Needs a ButtonResources target built with the six-provider constructor; each provider's a()
     * is called once, in the order the ReceiveProvider arguments list them.
     */
    public final ReceiveProvider createComponent(ecl client) {
        ButtonResources outerSeed = (ButtonResources) this.target;
        Context context = (Context) ((djs) outerSeed.enabledIds).a();
        dwn scope = (dwn) ((dkf) outerSeed.selectedIds).a();
        HttpClientFactory component = (HttpClientFactory) ((dkf) outerSeed.checkedIds).a();
        dqh firstContext = (dqh) ((dkf) outerSeed.disabledIds).a();
        dqh secondContext = (dqh) ((dkf) outerSeed.rippleIds).a();
        dqh thirdContext = (dqh) ((dkf) outerSeed.pressedIds).a();
        return new ReceiveProvider(context, scope, component, firstContext, secondContext, thirdContext, client);
    }

    public final void dispatchRequest(AttemptResult appInfo) {
        // The djm client's a() yields the AppComponent, whose primaryService.bK() is cast to bpq
        // and given the attempt label.
        bpq counter = (bpq) ((AppComponent) ((djm) this.target).a()).primaryService.bK();
        counter.b(appInfo.label);
    }

    public final void dispatchEvent(ServiceAction action, BinderCallResult receiveInfo) {
        bpq counter = (bpq) ((AppComponent) ((djm) this.target).a()).secondaryService.bK();
        // Same path as dispatchRequest but through secondaryService, passing both labels.
        counter.b(action.label, receiveInfo.label);
    }

    public final void dispatchByType(int variant, long iterationId, OutcomeStatus status) {
        // variant is 1-based: 1 through 12 pick the AppComponent fields in case order, so 3
        // selects transferMap, and any other value throws doi. Each case passes iterationId and a
        // one-element array holding status.label to that field's bpn.
        switch (variant - 1) {
            case 0: {
                AppComponent builder = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn result = (bpn) builder.permissions.bK();
                result.b(iterationId, args);
                break;
            }
            case 1: {
                AppComponent monitor = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) monitor.notifier.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 2: {
                AppComponent keyHelper = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) keyHelper.transferMap.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 3: {
                AppComponent discovery = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) discovery.networkMonitor.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 4: {
                AppComponent notice = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) notice.scheduler.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 5: {
                AppComponent stream = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) stream.dataStore.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 6: {
                AppComponent session = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) session.settings.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 7: {
                AppComponent error = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) error.preferences.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 8: {
                AppComponent share = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) share.transferStore.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 9: {
                AppComponent nearby = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) nearby.clientFactory.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 10: {
                AppComponent current = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) current.accountStore.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            case 11: {
                AppComponent cached = (AppComponent) ((djm) this.target).a();
                Object[] args = new Object[]{status.label};
                bpn iterationManager = (bpn) cached.taskQueue.bK();
                iterationManager.b(iterationId, args);
                break;
            }
            default:
                throw new doi();
        }
    }

    public final cvo wrapIoError(IOException ioError, ViewWrapper taskWrapper) {
        Throwable cause = ioError.getCause();
        // Only IOExceptions caused by dai take the longer path; anything else comes back at once
        // wrapped in cvj.
        if (!(cause instanceof dai)) {
            return new cvj(ioError);
        }

        Object first = this.target;
        Object second = taskWrapper.target;
        // taskWrapper's target must be a bpc, since its c field is read alongside this wrapper's
        // target.
        return ctl.i(cue.i(cpr.y(first), che.c(new bcr(second, 6)), ((bpc) second).c), IOException.class,
                new bcr(ioError, 13), cuq.INSTANCE);
    }

    public final void writeImage(DataOutputStream output, byte[] source, int orientation, InputStream trailingData) throws IOException {
        source.getClass();
        // Null-checks source before handing all arguments to bln.i.
        bln.i(output, source, orientation, trailingData);
    }

    /**
     * Returns a read-only view over the live list, not a copy, so later addItem calls show through
     * it.
     */
    public final synchronized List getSnapshot() {
        List source = (List) this.target;
        return DesugarCollections.unmodifiableList(source);
    }

    public final synchronized void addItem(blk child) {
        ((List) this.target).add(child);
    }

    /**
     * Needs the AtomicInteger target from the three-byte-array constructor, which starts the count
     * at 0.
     */
    public final int getCount() {
        AtomicInteger counter = (AtomicInteger) this.target;
        return counter.get();
    }

    public final void increment() {
        AtomicInteger counter = (AtomicInteger) this.target;
        counter.incrementAndGet();
    }

    public final void registerListener(azj callback) {
        // Adds to the same azl list that the Application constructor registered with the platform.
        callback.getClass();
        azl dispatcher = ((azm) this.target).a;
        int index = azl.c;
        dispatcher.a.add(callback);
    }

    public final void unregisterListener(azj callback) {
        azl wrapper = ((azm) this.target).a;
        int index = azl.c;
        wrapper.a.remove(callback);
    }

    /**
     * Synchronized so clearing cannot interleave with other synchronized calls on this wrapper;
     * each device receives an arx for every ShareTarget in its set before the whole map is
     * emptied.
     */
    public final synchronized void clearAll() {
        Object map = this.target;
        Iterator iterator = ((Map) map).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ajw device = (ajw) entry.getKey();
            Iterator tokenIterator = ((Set) entry.getValue()).iterator();
            while (tokenIterator.hasNext()) {
                ShareTarget token = (ShareTarget) tokenIterator.next();
                device.a(new arx(token, 1));
            }
        }
        ((Map) map).clear();
    }

    public final void setTarget(ShareTarget discovery) {
        // Each setter needs one holder kind: TransferPayload from the byte-and-short constructor,
        // ShareTargetBundle from the two-char one, ShareTargetHolder2 from byte-byte-short,
        // ShareTargetUpdate from short-and-byte and ShareTargetHolder from byte-char-char.
        TransferPayload payload = (TransferPayload) this.target;
        payload.shareTarget = discovery;
    }

    public final void setMetadata(TransferMetadata event) {
        TransferPayload builder = (TransferPayload) this.target;
        builder.metadata = event;
    }

    public final void setPendingTarget(ShareTarget updateTarget) {
        ShareTargetBundle builder = (ShareTargetBundle) this.target;
        builder.shareTarget = updateTarget;
    }

    public final void setSelectedTarget(ShareTarget pairedTarget) {
        ShareTargetHolder2 builder = (ShareTargetHolder2) this.target;
        builder.shareTarget = pairedTarget;
    }

    /**
     * setProgress, setPayload and setDiscoveredTarget all write fields of the same
     * ShareTargetUpdate.
     */
    public final void setProgress(int progress) {
        ShareTargetUpdate state = (ShareTargetUpdate) this.target;
        state.progress = progress;
    }

    public final void setPayload(RangingData payload) {
        ShareTargetUpdate updateState = (ShareTargetUpdate) this.target;
        updateState.metadata = payload;
    }

    public final void setDiscoveredTarget(ShareTarget token) {
        ShareTargetUpdate builder = (ShareTargetUpdate) this.target;
        builder.shareTarget = token;
    }

    public final void setRemoteTarget(ShareTarget target) {
        ShareTargetHolder builder = (ShareTargetHolder) this.target;
        builder.shareTarget = target;
    }

    public final void invokeCallbacks() {
        Object callbackList = this.target;
        // Walks from the index cqn.Q returns down to 0; the target must be an ArrayList because of
        // the cast below.
        int index = cqn.Q((List) callbackList);

        // Callbacks run in reverse order of registration.
        while (index >= 0) {
            ArrayList listeners = (ArrayList) callbackList;
            tr listener = (tr) listeners.get(index);
            listener.a();
            index--;
        }
    }

    public final void setVisible(boolean visible) {
        ((rz) this.target).g(visible);
    }

    public final void setActive(boolean active) {
        ((rz) this.target).h(active);
    }

    public ViewWrapper(byte[] bytes, byte[] moreBytes) {
        // Both this and the int-array constructor start with an empty ArrayList, the target that
        // getSnapshot, addItem and invokeCallbacks expect.
        this.target = new ArrayList();
    }

    public ViewWrapper(byte[] bytes, byte[] moreBytes, byte[] extraBytes) {
        this.target = new AtomicInteger();
    }

    public ViewWrapper(View view, byte[] bytes) {
        this.target = new afg(view);
    }

    public ViewWrapper(short[] shorts) {
        this.target = new art(0);
    }

    public ViewWrapper(char[] chars) {
        // The null arguments resolve to the byte-byte-char constructor, so target is another
        // wrapper whose own target is an auc.
        this.target = new ViewWrapper((byte[]) null, (byte[]) null, (char[]) null);
    }

    public ViewWrapper(char[] chars, byte[] bytes) {
        this.target = new ary(0);
    }

    public ViewWrapper(Context context, byte[] bytes) {
        this.target = chh.H(new ays(context, 4));
    }

    public ViewWrapper(short[] shorts, byte[] bytes) {
        this.target = new ShareTargetUpdate(0);
    }

    public ViewWrapper(int[] ints) {
        this.target = new ArrayList();
    }

    public ViewWrapper(byte[] bytes, byte[] moreBytes, byte[] extraBytes, byte[] lastBytes) {
        this.target = new ParcelByteArray();
    }

    public ViewWrapper(byte[] bytes, byte[] moreBytes, char[] chars) {
        // this() leaves target null, and it is set right after.
        this();
        this.target = new auc();
    }

    public ViewWrapper(byte[] bytes, char[] chars, char[] moreChars) {
        this.target = new ShareTargetHolder(0);
    }

    public ViewWrapper(char[] chars, char[] moreChars) {
        this.target = new ShareTargetBundle(0);
    }

    public ViewWrapper(byte[] bytes, byte[] moreBytes, short[] shorts) {
        this.target = new ShareTargetHolder2(0);
    }

    public ViewWrapper(byte[] bytes, short[] shorts) {
        this.target = new TransferPayload(0);
    }

    public ViewWrapper(das dasProvider) {
        this();
        this.target = dasProvider;
    }

    public ViewWrapper(tc state) {
        this.target = new sp(state);
    }

    public ViewWrapper(View view) {
        // Held weakly so the wrapper does not keep the view alive; the animation methods check for
        // a cleared reference.
        this.target = new WeakReference(view);
    }
}
