/*
 * Activity that owns a LifecycleRegistry and serves it as its own Lifecycle, and sends key events
 * through KeyEventHelper. It implements KeyEventDispatcher so the helper can reach the Activity's
 * default dispatch.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class BaseActivity extends Activity implements LifecycleOwner,
    KeyEventDispatcher {

    private final LifecycleRegistry lifecycleRegistry;

    public BaseActivity() {
        new ExtraDataMap(0);
        // Created in the constructor so getLifecycle returns a registry even before onCreate runs.
        this.lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Fails fast with a NullPointerException on a null event.
        event.getClass();
        this.getWindow().getDecorView().getClass();
        int dispatchState = KeyConstants.VALUE;

        // Passes this activity as the dispatcher; superDispatchKeyEvent lets the default dispatch
        // run without re-entering this override.
        return KeyEventHelper.dispatchKeyEvent(this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        event.getClass();
        this.getWindow().getDecorView().getClass();
        int dispatchState = KeyConstants.VALUE;
        // Shortcut events skip KeyEventHelper and go straight to the platform handling.
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        event.getClass();
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHelpers.INSTANCE.injectLifecycleFragment(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        // Moves the registry to CREATED before the platform saves state.
        lifecycleRegistry.setCurrentState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

}
