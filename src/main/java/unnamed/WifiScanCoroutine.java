/*
 * One suspendable lambda class runs four different jobs, chosen by variant, and reuses the three
 * Object fields owner, context and target with a different meaning for each. Variants 0 and 1
 * start a SharingTaskContinuation for each file attachment of a ShareContent using a
 * MotionPhotoConverter. Variant 2 starts an AttachmentCopyContinuation with an Android Context.
 * Each of these waits for all results and copies the ShareContent with them. Variant 3 waits on
 * Wi-Fi state changes, selects channels and starts on them through an HttpClientFactory. invoke
 * calls create for a fresh instance bound to the scope, and invokeSuspend then runs the
 * label-driven steps.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.CoroutineContext;

public final class WifiScanCoroutine extends SuspendLambda implements Continuation2 {
    /**
     * Resume point: 0 means a fresh start, and later values tell invokeSuspend which call just
     * finished.
     */
    int label;
    /**
     * The CoroutineScope received by create; variant 3 writes it back before each suspension so it
     * survives resumption, and clears it before the last step.
     */
    private Object scope;
    /**
     * Selects the job, 0 to 3; any other value takes the same default branches as 3, and create
     * turns it into a copy with variant 3.
     */
    private final int variant;
    final Object owner;
    final Object context;
    final Object target;

    /**
     * Variant 2 layout: owner holds the ShareContent, target the Android Context and context the
     * CoroutineContext.
     */
    public WifiScanCoroutine(ShareContent shareContent, CoroutineContext coroutineContext, Context context, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = shareContent;
        this.context = coroutineContext;
        this.target = context;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Every branch is the same: build a new instance for this scope and completion through
        // create, then start it with Unit as the first result.
        switch (this.variant) {
            case 0: {
                Continuation coroutine = create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                return ((WifiScanCoroutine) coroutine).invokeSuspend(unit);
            }
            case 1: {
                Continuation coroutine = create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                return ((WifiScanCoroutine) coroutine).invokeSuspend(unit);
            }
            case 2: {
                Continuation coroutine = create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                return ((WifiScanCoroutine) coroutine).invokeSuspend(unit);
            }
            default: {
                Continuation coroutine = create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                return ((WifiScanCoroutine) coroutine).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object awaitAll;
                // A nonzero label means awaitAll has resumed this coroutine, and result is the
                // list of attachment results.
                if (this.label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    awaitAll = result;
                } else {
                    CollectionUtils.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    Iterable<AttachmentItem> iterable = ((ShareContent) this.target).fileAttachments;
                    int size = CollectionUtils.sizeOf(iterable);
                    // Sized to the attachment count; deferreds are added one per item in the order
                    // fileAttachments iterates, and an empty attachment list yields an empty
                    // collection.
                    Collection deferreds = new ArrayList(size);
                    for (AttachmentItem item : iterable) {
                        // Each job is started with the caller's scope and the stored
                        // CoroutineContext.
                        deferreds.add(CoroutineBuilders.async(coroutineScope, (CoroutineContext) this.context, new SharingTaskContinuation(item, (MotionPhotoConverter) this.owner, null, 3, null)));
                    }
                    // label is set before awaitAll so that a resumption lands in the first branch
                    // instead of starting the jobs again.
                    this.label = 1;
                    awaitAll = CoroutineBuilders.awaitAll(deferreds, this);
                    if (awaitAll == suspended) {
                        return suspended;
                    }
                }
                // Returns ShareContent.copy of the target with the awaited list.
                return ShareContent.copy((ShareContent) this.target, (List) awaitAll, null, 30);
            }
            // Same steps as variant 0; only the arguments given to each SharingTaskContinuation
            // differ.
            case 1: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object awaitAll;
                if (this.label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    awaitAll = result;
                } else {
                    CollectionUtils.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    Iterable<AttachmentItem> iterable = ((ShareContent) this.target).fileAttachments;
                    int size = CollectionUtils.sizeOf(iterable);
                    Collection deferreds = new ArrayList(size);
                    for (AttachmentItem item : iterable) {
                        deferreds.add(CoroutineBuilders.async(coroutineScope, (CoroutineContext) this.context, new SharingTaskContinuation(item, (MotionPhotoConverter) this.owner, null, 2)));
                    }
                    this.label = 1;
                    awaitAll = CoroutineBuilders.awaitAll(deferreds, this);
                    if (awaitAll == suspended) {
                        return suspended;
                    }
                }
                return ShareContent.copy((ShareContent) this.target, (List) awaitAll, null, 30);
            }
            // Same start-all-then-wait steps as variants 0 and 1, but the ShareContent sits in
            // owner and each item gets an AttachmentCopyContinuation with the Context from target.
            case 2: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object awaitAll;
                if (this.label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    awaitAll = result;
                } else {
                    CollectionUtils.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    Iterable<AttachmentItem> iterable = ((ShareContent) this.owner).fileAttachments;
                    int size = CollectionUtils.sizeOf(iterable);
                    Collection deferreds = new ArrayList(size);
                    for (AttachmentItem item : iterable) {
                        deferreds.add(CoroutineBuilders.async(coroutineScope, (CoroutineContext) this.context, new AttachmentCopyContinuation(item, (Context) this.target, null, 1)));
                    }
                    this.label = 1;
                    awaitAll = CoroutineBuilders.awaitAll(deferreds, this);
                    if (awaitAll == suspended) {
                        return suspended;
                    }
                }
                return ShareContent.copy((ShareContent) this.owner, (List) awaitAll, null, 30);
            }
            default: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineScope coroutineScope;
                Object targets;
                // resuming at label 2 skips straight to processing the fetched targets
                fetch:
                {
                    // Variant 3 steps: label 0 starts, 1 resumes after the Wi-Fi wait, 2 resumes
                    // after channel selection with result holding the targets, and 3 resumes after
                    // startOnChannels and just returns Unit.
                    switch (this.label) {
                        case 0: {
                            CollectionUtils.throwOnFailure(result);
                            coroutineScope = (CoroutineScope) this.scope;
                            HttpClientFactory httpClientFactory = (HttpClientFactory) this.owner;
                            WifiManager wifiManager = httpClientFactory.wifiManager;
                            // getClass throws NullPointerException here if the factory has no
                            // WifiManager, before any suspension.
                            wifiManager.getClass();
                            // The scope is stored before suspending so that case 1 can restore it.
                            this.scope = coroutineScope;
                            this.label = 1;
                            if (WifiScanKt.collectWifiStateChanges(wifiManager, httpClientFactory.context, this) == suspended) {
                                return suspended;
                            }
                            // When the call finishes without suspending, control goes on to
                            // channel selection exactly as a resumption at label 1 would.
                            break;
                        }
                        case 1:
                            coroutineScope = (CoroutineScope) this.scope;
                            CollectionUtils.throwOnFailure(result);
                            break;
                        case 2:
                            coroutineScope = (CoroutineScope) this.scope;
                            CollectionUtils.throwOnFailure(result);
                            targets = result;
                            break fetch;
                        default:
                            CollectionUtils.throwOnFailure(result);
                            return Unit.INSTANCE;
                    }
                    // ensureActive is applied to the scope's context after the Wi-Fi wait, whether
                    // that wait returned directly or by resumption.
                    CoroutineBuilders.ensureActive(coroutineScope.getContext());
                    EmptyList emptyList = EmptyList.EMPTY;
                    this.scope = coroutineScope;
                    this.label = 2;
                    // Selection is requested with 1, null and an empty list; the returned or
                    // resumed value is then used as a List of targets.
                    targets = ((HttpClientFactory) this.owner).selectChannels(1, null, (List) emptyList, this);
                    if (targets == suspended) {
                        return suspended;
                    }
                }
                // Reached either from a direct return of selectChannels or from case 2 through
                // break fetch.
                List list = (List) targets;
                CoroutineBuilders.ensureActive(coroutineScope.getContext());
                // The enabled flag is read from the HoppingSettings held in context and passed to
                // startOnChannels.
                boolean enabled = ((HoppingSettings) this.context).enabled;
                // The scope is not needed once the last call starts, so the field is cleared.
                this.scope = null;
                this.label = 3;
                if (((HttpClientFactory) this.owner).startOnChannels(list, (MoseyController) this.target, enabled, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Rebuilds an instance of the same variant from the current fields, calling the
        // constructor whose parameter order puts each value back into the field it came from, then
        // binds the new scope.
        int i = this.variant;
        WifiScanCoroutine wifiScanCoroutine;
        switch (i) {
            case 0:
                wifiScanCoroutine = new WifiScanCoroutine((ShareContent) this.target, (CoroutineContext) this.context, (MotionPhotoConverter) this.owner, continuation, 0);
                wifiScanCoroutine.scope = value;
                return wifiScanCoroutine;
            case 1:
                // Variant 1 uses the overload with the extra marker argument, and its fields end
                // up laid out as in variant 0.
                wifiScanCoroutine = new WifiScanCoroutine((ShareContent) this.target, (CoroutineContext) this.context, (MotionPhotoConverter) this.owner, continuation, 1, null);
                wifiScanCoroutine.scope = value;
                return wifiScanCoroutine;
            case 2:
                wifiScanCoroutine = new WifiScanCoroutine((ShareContent) this.owner, (CoroutineContext) this.context, (Context) this.target, continuation, 2);
                wifiScanCoroutine.scope = value;
                return wifiScanCoroutine;
            default:
                wifiScanCoroutine = new WifiScanCoroutine((HttpClientFactory) this.owner, (MoseyController) this.target, (HoppingSettings) this.context, continuation, 3);
                wifiScanCoroutine.scope = value;
                return wifiScanCoroutine;
        }
    }

    /**
     * Layout for variants 0 and 1: target holds the ShareContent, owner the MotionPhotoConverter
     * and context the CoroutineContext.
     */
    public WifiScanCoroutine(ShareContent shareContent, CoroutineContext coroutineContext, MotionPhotoConverter converter, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.target = shareContent;
        this.context = coroutineContext;
        this.owner = converter;
    }

    // The extra parameter only keeps this overload distinct from the five-argument one.
    public WifiScanCoroutine(ShareContent shareContent, CoroutineContext coroutineContext, MotionPhotoConverter converter, Continuation continuation, int variant, byte[] marker) {
        super(2, continuation);
        this.variant = variant;
        this.target = shareContent;
        this.context = coroutineContext;
        this.owner = converter;
    }

    /**
     * Used for variant 3: owner holds the HttpClientFactory, target the MoseyController and
     * context the HoppingSettings.
     */
    public WifiScanCoroutine(HttpClientFactory httpClientFactory, MoseyController controller, HoppingSettings options, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = httpClientFactory;
        this.target = controller;
        this.context = options;
    }
}
