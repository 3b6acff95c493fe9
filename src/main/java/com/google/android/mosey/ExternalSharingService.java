/*
 * A sharing service whose callbacks come from an injected provider held in providerLazy. On
 * initialize it lists the cache directory and, if that works, launches a task over those files in
 * the service's lifecycle scope, then looks up the provider once. getSharingProvider and dump also
 * go through getProvider, which reports an error when injection has not set providerLazy.
 */
package com.google.android.mosey;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.CoroutineBuilders;
import unnamed.InjectedSharingService;
import unnamed.IoUtils;
import unnamed.LifecycleScopes;
import unnamed.LogBuilder;
import unnamed.LogTag;
import unnamed.MoseyExternalProvider;
import unnamed.SettingsProvider;
import unnamed.SharingCallbacks;
import unnamed.SharingTaskContinuation;
import unnamed.dqh;

public final class ExternalSharingService extends InjectedSharingService {
    private static final LogTag LOGGER = LogTag.of("com/google/android/mosey/ExternalSharingService");
    public SettingsProvider providerLazy;
    public dqh settings;

    @Override
    public final SharingCallbacks getSharingProvider() {
        ((LogBuilder) LOGGER.info().atLine(143)).log("ExternalSharingService getSharingProvider called.");
        Object provider = getProvider().get();
        // Null check on the provided object before it is cast and returned.
        provider.getClass();
        return (SharingCallbacks) provider;
    }

    @Override
    public final void initialize() {
        ((LogBuilder) LOGGER.info().atLine(140)).log("ExternalSharingService doCreate called.");
        // A SecurityException while listing is logged as a warning, and initialization still goes
        // on to the provider lookup.
        try {
            File[] files = getCacheDir().listFiles();
            // listFiles gives null when the directory cannot be listed, and then no task is
            // launched.
            if (files != null) {
                CoroutineBuilders.launch(LifecycleScopes.getLifecycleScope(this), null, 0, new SharingTaskContinuation(this, files, null, 1), 3);
            }
        } catch (SecurityException e) {
            ((LogBuilder) ((LogBuilder) LOGGER.warning()).withCause(e).atLine(141)).log("Failed to delete cache dir files");
        }
        // The value is discarded; the call only makes the provider lookup happen during
        // initialization instead of at first use.
        getProvider().get();
    }

    @Override
    public final void release() {
        ((LogBuilder) LOGGER.info().atLine(142)).log("ExternalSharingService doDestroy called.");
    }

    @Override
    public final void onBindPrepare() {
        ((LogBuilder) LOGGER.info().atLine(139)).log("ExternalSharingService doBind called.");
    }

    @Override
    protected final void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        fileDescriptor.getClass();
        printWriter.getClass();
        args.getClass();
        printWriter.println("ExternalSharingService state:");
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
}
