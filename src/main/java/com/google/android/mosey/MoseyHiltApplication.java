/*
 * Application start-up that first decides, once per process, whether the process is isolated or
 * auxiliary, and if so runs only the superclass setup. In the main process it registers a security
 * provider and initializes each registered component in enum order, with an optional main-thread
 * check. It then builds logger backends from the injected factory set and installs them as the
 * global logging setup, which may be done only once. The process decision is cached in
 * ProcessInfo, so later calls skip reading the process name.
 */
package com.google.android.mosey;

import android.content.Context;

import java.security.Security;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AtomicHelper;
import unnamed.BackendConfig;
import unnamed.BackendFactory;
import unnamed.Backends;
import unnamed.BuildConstants;
import unnamed.Component;
import unnamed.ComponentManager;
import unnamed.ComponentRegistry;
import unnamed.ComponentType;
import unnamed.Context2;
import unnamed.CollectionUtils;
import unnamed.LoggerConfigBuilder;
import unnamed.CryptoProvider;
import unnamed.DeferredFactory;
import unnamed.DirectExecutor;
import unnamed.InjectedApplication;
import unnamed.IoUtils;
import unnamed.LoggerBackend;
import unnamed.LoggerHolder;
import unnamed.LoggerState;
import unnamed.LoggingBootstrap;
import unnamed.LoggingDefaults;
import unnamed.LoggingSetup;
import unnamed.ProcessInfo;
import unnamed.SettingsProvider;
import unnamed.ThreadUtils;
import unnamed.VersionInfo;
import unnamed.WrongThreadException;

public final class MoseyHiltApplication extends InjectedApplication {
    public ComponentManager componentManager;
    public ComponentRegistry appComponents;

    @Override
    public final void onCreate() {
        // Runs before the process check, so it happens in every process, auxiliary ones included.
        Context2.initialize(this);
        boolean specialProcess;
        // Isolated and auxiliary processes only run the base initialization.
        if (ProcessInfo.isSpecialProcess == null) {
            if (android.os.Process.isIsolated()) {
                specialProcess = true;
            } else {
                String suffix = ProcessInfo.processSuffix;
                if (suffix == null) {
                    String processName = ProcessInfo.readProcessName();
                    if (processName == null) {
                        suffix = null;
                    } else {
                        // 58 is the colon: a name like "pkg:train" gives the suffix ":train",
                        // while a name with no colon gives "" and counts as the main process.
                        int colonIndex = processName.indexOf(58);
                        ProcessInfo.processSuffix = colonIndex == -1 ? "" : processName.substring(colonIndex);
                        suffix = ProcessInfo.processSuffix;
                    }
                }
                // If the process name cannot be read, the process is treated as the main one.
                if (suffix == null) {
                    specialProcess = false;
                } else if (!suffix.startsWith(":privileged_process")) {
                    switch (suffix) {
                        case ":primes_lifeboat":
                            specialProcess = true;
                            break;
                        case ":learning_bg":
                            specialProcess = true;
                            break;
                        case ":train":
                            specialProcess = true;
                            break;
                        case ":leakcanary":
                            specialProcess = true;
                            break;
                        default:
                            specialProcess = false;
                            break;
                    }
                } else {
                    specialProcess = true;
                }
            }
            ProcessInfo.isSpecialProcess = Boolean.valueOf(specialProcess);
        }
        // Auxiliary processes stop after the superclass onCreate and skip all the setup below.
        if (ProcessInfo.isSpecialProcess.booleanValue()) {
            super.onCreate();
            return;
        }
        super.onCreate();
        // addProvider appends at the end of the provider list, so providers already installed keep
        // their precedence.
        Security.addProvider(new CryptoProvider());
        ComponentManager manager = this.componentManager;
        // With enforceMainThread false the thread is not checked; otherwise a call off the main
        // thread falls through to the WrongThreadException at the end.
        if (!manager.enforceMainThread || ThreadUtils.isMainThread()) {
            // Components start in the order of the ComponentType constants; types with no
            // registered component are skipped.
            for (ComponentType componentType : ComponentType.values()) {
                Component componentFactory = (Component) ((Map) manager.components).get(componentType);
                if (componentFactory != null) {
                    componentFactory.initialize();
                }
            }
            // The map is dropped after the single pass, so this block expects to run once per
            // process.
            manager.components = null;
            ComponentRegistry componentRegistry = this.appComponents;
            Object factories = componentRegistry.factories;
            // A missing factories value means injection did not fill the registry, and the helper
            // reports that property by name.
            if (factories == null) {
                IoUtils.throwUninitializedProperty("factories");
                factories = null;
            }
            Object factorySetValue = ((SettingsProvider) factories).get();
            factorySetValue.getClass();
            Object appContext = componentRegistry.context;
            Set factorySet = (Set) factorySetValue;
            LoggingBootstrap loggingBootstrap = new LoggingBootstrap();
            DeferredFactory deferredFactory = new DeferredFactory(loggingBootstrap, 3);
            LoggingSetup loggingSetup = new LoggingSetup((Context) appContext, deferredFactory);
            loggingSetup.enabled = true;
            BackendFactory backendFactory = new BackendFactory(loggingSetup.context, new VersionInfo(BuildConstants.version, null), LoggingSetup.defaultLevel, DirectExecutor.INSTANCE, loggingSetup.executor, LoggingSetup.defaultFlags, loggingSetup.enabled, new DeferredFactory(loggingSetup, 4), 0);
            // Maps each factory in the injected set through backendFactory, then copies the
            // results into the array the combined factory takes.
            List backends = CollectionUtils.mapAll(factorySet, backendFactory);
            LoggerBackend[] loggerBackendArr = (LoggerBackend[]) backends.toArray(new LoggerBackend[0]);
            BackendFactory backendFactory2 = new BackendFactory(Arrays.copyOf(loggerBackendArr, loggerBackendArr.length), 2);
            LoggerConfigBuilder builder = new LoggerConfigBuilder((char[]) null);
            builder.factory = backendFactory2;
            // The flag can go from false to true only once per process, so a second setup attempt
            // throws instead of replacing backends.
            if (!BackendConfig.configured.compareAndSet(false, true)) {
                throw new IllegalStateException("Logger backend configuration may only occur once.");
            }
            Object configuredFactory = builder.factory;
            // Falls back to the default factory only if none was set; here it was set to
            // backendFactory2 just above.
            Object selectedFactory = configuredFactory == null ? LoggingDefaults.defaultFactory : configuredFactory;
            // A second one-time guard on the global factory slot, checked apart from the
            // configured flag.
            if (!AtomicHelper.trySet(Backends.factory, selectedFactory)) {
                throw new IllegalStateException("Logger backends can only be configured once.");
            }
            Backends.initialize();
            // The logger state goes to DEFAULT only after the backends have been initialized.
            LoggerHolder.instance.state.set(LoggerState.DEFAULT);
            return;
        }
        throw new WrongThreadException("Must be called on the main thread");
    }
}
