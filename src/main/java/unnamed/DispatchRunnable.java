/*
 * Runs one action on the stored target, chosen by the integer kind fixed at construction. Most
 * kinds cast the target to LifecycleComponent and either send one lifecycle event to its lifecycle
 * or viewLifecycle holder, or call one of its dispatch methods. The other kinds process a list,
 * notify a listener group, or invoke an optional provider held in an ObjectRef. Because the cast
 * depends on kind, the target's type must match the kind it was built with.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    /**
     * Kinds 0 to 19 each have their own branch, and any other number falls to the default branch,
     * which sets called just as kind 14 does.
     */
    private final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ListOps.process((List) target, 4);
                return;
            case 1:
                // The isLoggable result is discarded, so this step has no effect on which branch
                // runs.
                Logging.isLoggable(2);
                ListenerGroup group = (ListenerGroup) target;
                // Each listener gets the group itself as the event source, so the target must be
                // both a ListenerGroup and an EventSource. An empty listener list returns at once.
                Iterator it = group.listeners.iterator();
                if (it.hasNext()) {
                    while (true) {
                        ListenerEntry entry = (ListenerEntry) it.next();
                        entry.callback.onEvent((EventSource) target);
                        if (!it.hasNext()) {
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 2:
                DataSourceProvider dataSourceProvider = (DataSourceProvider) ((ObjectRef) target).a;
                // The ObjectRef may hold null, and in that case the run does nothing.
                if (dataSourceProvider != null) {
                    dataSourceProvider.get();
                    return;
                }
                return;
            case 3:
                LifecycleComponent component = (LifecycleComponent) target;
                // Re-applies the state the component already holds.
                component.applyState(component.stateHolder.state);
                return;
            case 4:
                ((LifecycleComponent) target).viewLifecycle.handleEvent(LifecycleEvent.ON_DESTROY);
                return;
            case 5:
                ((LifecycleComponent) target).dispatchPending();
                return;
            case 6:
                ((LifecycleComponent) target).dispatchDeferred();
                return;
            case 7:
                ((LifecycleComponent) target).lifecycle.handleEvent(LifecycleEvent.ON_START);
                return;
            case 8:
                ((LifecycleComponent) target).viewLifecycle.handleEvent(LifecycleEvent.ON_START);
                return;
            case 9:
                LifecycleComponent stateOwner = (LifecycleComponent) target;
                ViewLifecycleHolder registry = stateOwner.viewLifecycle;
                Bundle bundle = stateOwner.savedState;
                // The saved bundle is passed to the view state controller, then cleared so a later
                // run of this kind does not pass the same bundle again.
                registry.stateController.restore(bundle);
                stateOwner.savedState = null;
                return;
            case 10:
                ((LifecycleComponent) target).viewLifecycle.handleEvent(LifecycleEvent.ON_STOP);
                return;
            case 11:
                ((LifecycleComponent) target).lifecycle.handleEvent(LifecycleEvent.ON_STOP);
                return;
            case 12:
                ((LifecycleComponent) target).dispatchCleanup();
                return;
            case 13:
                ((LifecycleComponent) target).dispatchSetup();
                return;
            case 14:
                ((LifecycleComponent) target).called = true;
                return;
            case 15:
                ((LifecycleComponent) target).lifecycle.handleEvent(LifecycleEvent.ON_RESUME);
                return;
            case 16:
                ((LifecycleComponent) target).viewLifecycle.handleEvent(LifecycleEvent.ON_RESUME);
                return;
            case 17:
                ((LifecycleComponent) target).viewLifecycle.handleEvent(LifecycleEvent.ON_CREATE);
                return;
            case 18:
                ((LifecycleComponent) target).viewLifecycle.handleEvent(LifecycleEvent.ON_PAUSE);
                return;
            case 19:
                ((LifecycleComponent) target).lifecycle.handleEvent(LifecycleEvent.ON_PAUSE);
                return;
            default:
                LifecycleComponent flagged = (LifecycleComponent) target;
                flagged.called = true;
                return;
        }
    }
}
