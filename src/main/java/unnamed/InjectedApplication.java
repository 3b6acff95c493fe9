/*
 * Injects the application's dependencies once, before the base Application.onCreate runs.
 * componentManager is built eagerly from an ApplicationComponentSupplier and hands out the
 * component through f. onCreate copies a ComponentManager from that component into the running
 * MoseyHiltApplication, together with a cuw built from the context module's value whose factories
 * come from delegateProvider.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.android.mosey.MoseyHiltApplication;

public class InjectedApplication extends Application implements dju {
    private final djn componentManager = new djn(new ApplicationComponentSupplier(this, null));
    private boolean injected = false;

    @Override
    public final Object f() {
        return this.componentManager.f();
    }

    @Override
    public void onCreate() {
        // The flag skips injection on a repeat call. The casts require this object to be a
        // MoseyHiltApplication, or they throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = f();
            AppSingletonComponent singletonComponent = (AppSingletonComponent) generatedComponent;
            MoseyHiltApplication moseyHiltApplication = (MoseyHiltApplication) this;
            moseyHiltApplication.componentManager = (ComponentManager) singletonComponent.applicationDependencyProvider.a();
            Object obj = singletonComponent.contextModule.a;
            cuw components = new cuw((Context) obj);
            components.factories = djz.b(singletonComponent.delegateProvider);
            moseyHiltApplication.appComponents = components;
        }
        super.onCreate();
    }
}
