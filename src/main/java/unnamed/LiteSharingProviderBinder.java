/*
 * Takes each sharing request and turns it into a task that runs on the binder's WorkScope. Each
 * public method first null-checks the request and its StatusCallback2 with getClass(), logs the
 * call, and then passes launchCall a task. Requests that carry data get a CallbackTask whose kind
 * picks the SharingCallbacks operation; the stop and shutdown calls get a ChecksumTask. launchCall
 * wraps the task in an ActionCoroutine and launches it with the binder's shared lock object.
 * CallbackTask reaches the real SharingCallbacks through the context field when it runs.
 */
package unnamed;

public final class LiteSharingProviderBinder extends ExternalSharingProviderStub {
    /**
     * ShareDiscoveryCallback and TransferUpdateCallback also log their remote-call failures
     * through this tag.
     */
    public static final LogTag LOG = LogTag.forPath("com/google/android/mosey/LiteSharingProviderBinder");
    /**
     * CallbackTask kinds 0 to 11 call get() on this and cast the result to SharingCallbacks.
     */
    public final SettingsProvider context;
    private final WorkScope scope;
    /**
     * One instance per binder, passed to every launch, so all calls made through this binder share
     * the same lock object.
     */
    private final AdvertiserSession lock = new AdvertiserSession((byte[]) null, (byte[]) null);

    public LiteSharingProviderBinder(SettingsProvider settingsProvider, WorkScope scope) {
        // getClass() acts as a null check: a null provider throws NullPointerException before any
        // field is set.
        settingsProvider.getClass();
        this.context = settingsProvider;
        this.scope = scope;
    }

    // Runs the task on the scope while holding the lock and reports the outcome to the callback.
    private final void launchCall(StatusCallback2 callback, DataSourceProvider task) {
        // The action gets the binder, the callback and the task, so it can run the task and report
        // its outcome to the caller.
        ActionCoroutine action = new ActionCoroutine(this, callback, task, null, 1);
        WorkScope scope = this.scope;
        scope.getClass();
        AdvertiserSession lock = this.lock;
        lock.getClass();
        ScopeLauncher.launch(scope, DefaultContext.INSTANCE, LaunchMode.DIRECT, new StreamPipelineCoroutine(lock, action, null, 3));
    }

    @Override
    public final void validatePin(ShareTargetIntArrayCallbacks intArrayCallbacks) {
        // Checking both the request and its callback before launching means a null makes the
        // binder call throw at once and nothing is queued.
        intArrayCallbacks.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(174)).log("LiteSharingProviderBinder.validatePin called.");
        StatusCallback2 callback = intArrayCallbacks.callback;
        callback.getClass();
        // Kind 3 maps to validatePin; that branch reports the fixed value 13 rather than a result
        // from the callbacks.
        launchCall(callback, new CallbackTask(this, intArrayCallbacks, 3));
    }

    @Override
    public final void send(NamedShareTargetCallbacks namedShareTargetCallbacks) {
        namedShareTargetCallbacks.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(160)).log("LiteSharingProviderBinder.send called.");
        StatusCallback2 statusCallback2 = namedShareTargetCallbacks.callback;
        statusCallback2.getClass();
        // Kind 6 maps to send; transfer progress goes back through the request's updateCallback.
        launchCall(statusCallback2, new CallbackTask(this, namedShareTargetCallbacks, 6));
    }

    @Override
    public final void shutdown(CallbackHolderOne callbackHolderOne) {
        callbackHolderOne.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(163)).log("LiteSharingProviderBinder.shutdown called.");
        StatusCallback2 statusCallback2 = callbackHolderOne.callback;
        statusCallback2.getClass();
        // The stop and shutdown calls carry no request data, so ChecksumTask runs them with only
        // the binder; its kinds 9 to 12 are separate from CallbackTask's kinds.
        launchCall(statusCallback2, new ChecksumTask(this, 11));
    }

    @Override
    public final void stopDiscovery(CallbackHolderThree callbackHolderThree) {
        callbackHolderThree.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(170)).log("LiteSharingProviderBinder.stopDiscovery called.");
        StatusCallback2 statusCallback2 = callbackHolderThree.callback;
        statusCallback2.getClass();
        launchCall(statusCallback2, new ChecksumTask(this, 12));
    }

    @Override
    public final void stopAdvertising(CallbackHolderTwo callbackHolderTwo) {
        callbackHolderTwo.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(169)).log("LiteSharingProviderBinder.stopAdvertising called.");
        StatusCallback2 statusCallback2 = callbackHolderTwo.callback;
        statusCallback2.getClass();
        launchCall(statusCallback2, new ChecksumTask(this, 10));
    }

    @Override
    public final void deny(ShareTargetStatusC shareTargetStatusC) {
        shareTargetStatusC.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(157)).log("LiteSharingProviderBinder.deny called.");
        StatusCallback2 statusCallback2 = shareTargetStatusC.callback;
        statusCallback2.getClass();
        // Kind 5 maps to deny on the request's share target.
        launchCall(statusCallback2, new CallbackTask(this, shareTargetStatusC, 5));
    }

    @Override
    public final void setDownloadDirectory(NamedCallback namedCallback) {
        namedCallback.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(162)).log("LiteSharingProviderBinder.setDownloadDirectory called.");
        StatusCallback2 statusCallback2 = namedCallback.callback;
        statusCallback2.getClass();
        // Kind 8 maps to setDownloadDirectory with the request's name; that branch returns 0.
        launchCall(statusCallback2, new CallbackTask(this, namedCallback, 8));
    }

    @Override
    public final void updateDiscoveryOptions(ShareTargetRequest shareTargetDiscoveryOptions) {
        shareTargetDiscoveryOptions.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(173)).log("LiteSharingProviderBinder.updateDiscoveryOptions called.");
        StatusCallback2 statusCallback2 = shareTargetDiscoveryOptions.callback;
        statusCallback2.getClass();
        launchCall(statusCallback2, new CallbackTask(this, shareTargetDiscoveryOptions, 7));
    }

    @Override
    public final void stopListening(CallbackHolderFour callbackHolderFour) {
        callbackHolderFour.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(171)).log("LiteSharingProviderBinder.stopListening called.");
        StatusCallback2 statusCallback2 = callbackHolderFour.callback;
        statusCallback2.getClass();
        launchCall(statusCallback2, new ChecksumTask(this, 9));
    }

    @Override
    public final void accept(ShareTargetStatusA shareTargetStatusA) {
        shareTargetStatusA.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(155)).log("LiteSharingProviderBinder.accept called.");
        StatusCallback2 statusCallback2 = shareTargetStatusA.callback;
        statusCallback2.getClass();
        // Kind 10 maps to accept on the request's share target.
        launchCall(statusCallback2, new CallbackTask(this, shareTargetStatusA, 10));
    }

    @Override
    public final void startAdvertising(SharePayloadCallbacks payload) {
        payload.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(164)).log("LiteSharingProviderBinder.startAdvertising called.");
        StatusCallback2 statusCallback2 = payload.callback;
        statusCallback2.getClass();
        // Kind 4 maps to startAdvertising; updates during the transfer go to this request's
        // updateCallback.
        launchCall(statusCallback2, new CallbackTask(this, payload, 4));
    }

    @Override
    public final void startDiscovery(ShareFileCallbacks file) {
        file.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(166)).log("LiteSharingProviderBinder.startDiscovery called.");
        StatusCallback2 statusCallback2 = file.callback;
        statusCallback2.getClass();
        // Kind 2 maps to startDiscovery; discovery events go back through the request's
        // discoveryCallback.
        launchCall(statusCallback2, new CallbackTask(this, file, 2));
    }

    @Override
    public final void cancel(ShareTargetStatusB shareTargetStatusB) {
        shareTargetStatusB.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(156)).log("LiteSharingProviderBinder.cancel called.");
        StatusCallback2 callback = shareTargetStatusB.callback;
        callback.getClass();
        launchCall(callback, new CallbackTask(this, shareTargetStatusB, 1));
    }

    @Override
    public final void startListening(NamedPayloadCallbacks receive) {
        receive.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(167)).log("LiteSharingProviderBinder.startListening called.");
        StatusCallback2 statusCallback2 = receive.callback;
        statusCallback2.getClass();
        // Kind 11 maps to startListening; that branch discards the result and returns 0.
        launchCall(statusCallback2, new CallbackTask(this, receive, 11));
    }

    @Override
    public final void open(ShareTargetStatusD shareTargetCallbacks) {
        shareTargetCallbacks.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(158)).log("LiteSharingProviderBinder.open called.");
        StatusCallback2 callback = shareTargetCallbacks.callback;
        callback.getClass();
        // Kind 0 maps to open on the request's share target; that branch returns 0.
        launchCall(callback, new CallbackTask(this, shareTargetCallbacks, 0));
    }

    @Override
    public final void updateAdvertisingOptions(PayloadCallbacks updateAdvertisingOptions) {
        updateAdvertisingOptions.getClass();
        ((LogBuilder) LOG.atInfo().withSiteId(172)).log("LiteSharingProviderBinder.updateAdvertisingOptions called.");
        StatusCallback2 callback = updateAdvertisingOptions.callback;
        callback.getClass();
        launchCall(callback, new CallbackTask(this, updateAdvertisingOptions, 9));
    }
}
