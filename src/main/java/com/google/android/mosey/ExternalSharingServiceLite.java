/*
 * The lite variant of the sharing service, with the same create, destroy, dump and provider lookup
 * steps plus its own binder. The binder comes from a ChecksumTask tied to this service, wrapped in
 * a SynchronizedLazy that the constructor builds. onBind logs the intent's action, lets the
 * superclass handle the bind and then returns the value read from that wrapper. Logging marks each
 * lifecycle step, and a SecurityException while scanning the cache is logged rather than stopping
 * creation.
 */
package com.google.android.mosey;

import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.ChecksumTask;
import unnamed.CoroutineBuilders;
import unnamed.InjectedSharingServiceLite;
import unnamed.IoUtils;
import unnamed.SynchronizedLazy;
import unnamed.LazyValue;
import unnamed.LifecycleScopes;
import unnamed.LogBuilder;
import unnamed.LogTag;
import unnamed.MoseyExternalProvider;
import unnamed.SettingsProvider;
import unnamed.SharingCallbacks;
import unnamed.SharingTaskContinuation;
import unnamed.dqh;

public final class ExternalSharingServiceLite extends InjectedSharingServiceLite {
    public static final LogTag LOGGER = LogTag.of("com/google/android/mosey/ExternalSharingServiceLite");
    public SettingsProvider providerLazy;
    public dqh settings;
    private final LazyValue binder;

    public ExternalSharingServiceLite() {
        ChecksumTask checksumTask = new ChecksumTask(this, 8);
        // The constructor only builds the wrapper; onBind reads the binder from it.
        this.binder = new SynchronizedLazy(checksumTask);
    }

    @Override
    public final SharingCallbacks getSharingProvider() {
        ((LogBuilder) LOGGER.info().atLine(148)).log("ExternalSharingServiceLite getSharingProvider called.");
        Object provider = getProvider().get();
        provider.getClass();
        return (SharingCallbacks) provider;
    }

    @Override
    public final void initialize() {
        ((LogBuilder) LOGGER.info().atLine(145)).log("ExternalSharingServiceLite doCreate called.");
        // A SecurityException from listing the cache is logged as a warning, and initialization
        // continues.
        try {
            File[] files = getCacheDir().listFiles();
            // A null listing means the cache directory could not be read, so no task is launched.
            if (files != null) {
                CoroutineBuilders.launch(LifecycleScopes.getLifecycleScope(this), null, 0, new SharingTaskContinuation(this, files, null, 0), 3);
            }
        } catch (SecurityException e) {
            ((LogBuilder) ((LogBuilder) LOGGER.warning()).withCause(e).atLine(146)).log("Failed to delete cache dir files");
        }
        // The value is discarded; a missing injection shows up during creation rather than at
        // first callback.
        getProvider().get();
    }

    @Override
    public final void release() {
        ((LogBuilder) LOGGER.info().atLine(147)).log("ExternalSharingServiceLite doDestroy called.");
    }

    @Override
    protected final void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        fileDescriptor.getClass();
        printWriter.getClass();
        args.getClass();
        printWriter.println("ExternalSharingServiceLite state:");
        ((MoseyExternalProvider) getProvider().get()).dump(printWriter);
    }

    public final SettingsProvider getProvider() {
        SettingsProvider settingsProvider = this.providerLazy;
        if (settingsProvider != null) {
            return settingsProvider;
        }
        // Reached only when injection never set providerLazy; the null return is hit only if the
        // helper returns normally.
        IoUtils.throwUninitializedProperty("providerLazy");
        return null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Null check on the intent before its action is logged.
        intent.getClass();
        ((LogBuilder) LOGGER.info().atLine(149)).log("ExternalSharingServiceLite onBind called from QuickShare Lite with action: %s", intent.getAction());
        // The superclass result is ignored; the caller always receives the binder held by this
        // service.
        super.onBind(intent);
        return (IBinder) this.binder.get();
    }
}
