/*
 * Holds two untyped slots, primary and secondary, whose contents depend entirely on which
 * constructor built the instance: maps, arrays, an EditText and its helper, animations, or a
 * FragmentManager with its callback list. Each method casts the slots to the types one particular
 * constructor stores, so a method only works on an instance built by the matching constructor and
 * otherwise fails with ClassCastException. The slot-locked methods use the slot object itself as
 * the monitor, so other code that locks the same object excludes them. The fragment dispatch
 * methods first forward each event to the parent fragment's child manager and then walk the
 * registered callback holders.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewHelper {
    public final Object primary;
    public final Object secondary;

    /**
     * Pairs a new ViewStore with the given Context; ContextProviderFactory builds instances this
     * way.
     */
    public ViewHelper(Context context) {
        this.primary = new ViewStore();
        this.secondary = context;
    }

    public ViewHelper(ObserverSource provider) {
        this.primary = new SparseIntArray();
        // The provider is checked before it is stored, so a null provider fails here and secondary
        // is never left null.
        ActivityGuard.checkNotNull(provider);
        this.secondary = provider;
    }

    public ViewHelper(byte[] ignored) {
        // Builds both slots as synchronized weak maps, the Map pair that notifyResults copies;
        // entries drop out once their keys are no longer strongly reachable elsewhere.
        this.primary = DesugarCollections.synchronizedMap(new WeakHashMap());
        this.secondary = DesugarCollections.synchronizedMap(new WeakHashMap());
    }

    public ViewHelper() {
        // Primary is assigned before ViewDelegate receives this, so the delegate can already reach
        // the map if it reads it during its own construction; snapshotValues expects this
        // WeakHashMap layout.
        this.primary = new WeakHashMap();
        this.secondary = new ViewDelegate(this);
    }

    public ViewHelper(EditText editText) {
        // The EditText in primary feeds readStyleAttributes, while the EditTextHelper in secondary
        // supplies the view and flags used by wrapInputConnection and readStyleAttributes.
        this.primary = editText;
        this.secondary = new EditTextHelper(editText);
    }

    public ViewHelper(Animator animator) {
        this.primary = null;
        // The single animator is added to a new AnimatorSet, so secondary always holds a set and
        // primary stays null.
        this.secondary = new AnimatorSet();
        ((AnimatorSet) secondary).play(animator);
    }

    public ViewHelper(Animation animation) {
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Treats the two lists as parallel: frameOffsets must have at least as many elements as
     * frameNumbers, or get throws IndexOutOfBoundsException, and a null element fails on unboxing.
     */
    public ViewHelper(List<Integer> frameNumbers, List<Float> frameOffsets) {
        int size = frameNumbers.size();
        this.secondary = new int[size];
        this.primary = new float[size];
        for (int i = 0; i < size; i++) {
            // Each pair lands at the same index, e.g. frameNumbers [0, 30] with frameOffsets [0.0,
            // 1.5] gives secondary {0, 30} and primary {0.0, 1.5}.
            int frameNumber = frameNumbers.get(i);
            ((int[]) secondary)[i] = frameNumber;
            float frameOffset = frameOffsets.get(i);
            ((float[]) primary)[i] = frameOffset;
        }
    }

    public ViewHelper(int startColor, int centerColor, int endColor) {
        // The three colors get evenly spaced positions 0, 0.5 and 1, so the center color sits
        // exactly halfway.
        this.secondary = new int[]{startColor, centerColor, endColor};
        this.primary = new float[]{0.0F, 0.5F, 1.0F};
    }

    public ViewHelper(int startColor, int endColor) {
        // With two colors the positions are just the two ends, 0 and 1.
        this.secondary = new int[]{startColor, endColor};
        this.primary = new float[]{0.0F, 1.0F};
    }

    public ViewHelper(FragmentManager fragmentManager) {
        super();
        this.secondary = fragmentManager;
        // A copy-on-write list lets the dispatch loops iterate safely even if holders are added or
        // removed during a callback.
        this.primary = new CopyOnWriteArrayList();
    }

    /**
     * Returns true for null as well, because instanceof is false for null.
     */
    public static final boolean isNotNumberKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener);
    }

    /**
     * Copies the buffer values while holding the map's lock and builds the snapshot after
     * releasing it, so the RecordSnapshot constructor never runs under the lock.
     */
    public final RecordSnapshot snapshotValues() {
        RecordBuffer[] recordBufferArr;
        synchronized (primary) {
            if (((WeakHashMap) primary).isEmpty()) {
                // An empty map returns the shared EMPTY snapshot instead of allocating a
                // zero-length one.
                return RecordSnapshot.EMPTY;
            }
            recordBufferArr = (RecordBuffer[]) ((WeakHashMap) primary).values().toArray(new RecordBuffer[0]);
        }
        return new RecordSnapshot(recordBufferArr);
    }

    public final void recordEntry(RecordEntry entry) {
        // Each thread gets its own buffer from the ThreadLocal, so writes here need no lock.
        RecordBuffer recordBuffer = (RecordBuffer) ((ThreadLocal) secondary).get();
        int size = recordBuffer.index;
        // Per-thread ring buffer holding the last 20 entries.
        recordBuffer.entries.set(size % 20, entry);
        // At Integer.MAX_VALUE the index restarts at 28 instead of overflowing to a negative
        // value, which would make size % 20 negative; e.g. index 23 writes slot 3 and becomes 24.
        recordBuffer.index = size == Integer.MAX_VALUE ? 28 : size + 1;
        // After every write, lastIndex mirrors the new index.
        recordBuffer.lastIndex = recordBuffer.index;
    }

    public final void clearValues() {
        synchronized (primary) {
            ((SparseIntArray) primary).clear();
        }
    }

    public final int getValue(int key) {
        int value;
        synchronized (primary) {
            // A missing key yields -1, so callers cannot tell an absent key from a stored -1.
            value = ((SparseIntArray) primary).get(key, -1);
        }
        return value;
    }

    /**
     * Snapshots both maps under their own locks, then runs callbacks with no lock held; a callback
     * that changes the maps therefore does not affect this pass.
     */
    public final void notifyResults(boolean all, Status status) {
        Map hashMap;
        HashMap hashMap2;
        synchronized (primary) {
            hashMap = new HashMap((Map) primary);
        }
        synchronized (secondary) {
            hashMap2 = new HashMap((Map) secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // When all is false, only entries whose Boolean value is true are notified; when all
            // is true, every entry is.
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).w(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (all || ((Boolean) entry2.getValue()).booleanValue()) {
                ((StatusListener) entry2.getKey()).e(new ApiException(status));
            }
        }
    }

    /**
     * Leaves null, NumberKeyListener and already-wrapped listeners unchanged and wraps any other
     * listener once, so repeated calls never nest wrappers.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (isNotNumberKeyListener(keyListener) && !(keyListener instanceof KeyListenerWrapper)) {
            if (keyListener == null) {
                keyListener = null;
            } else if (!(keyListener instanceof NumberKeyListener)) {
                keyListener = new KeyListenerWrapper(keyListener);
            }
        }
        return keyListener;
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // A null connection passes through as null instead of being wrapped.
        if (inputConnection == null) {
            return null;
        }
        // The instanceof check keeps repeated calls from wrapping an existing wrapper again.
        if (!(inputConnection instanceof InputConnectionWrapper)) {
            inputConnection = new InputConnectionWrapper((TextView) ((EditTextHelper) secondary).view, inputConnection);
        }
        return inputConnection;
    }

    public final void readStyleAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Resolves attributes against the EditText's own context, using the caller's defStyleAttr
        // and no default style resource.
        TypedArray obtainStyledAttributes = ((EditText) primary).getContext().obtainStyledAttributes(attributeSet, StyleableAttributes.attrs, defStyleAttr, 0);
        boolean enabled;
        try {
            // Index 14 of StyleableAttributes.attrs is read as a boolean, with true when the
            // attribute is absent.
            boolean hasValue = obtainStyledAttributes.hasValue(14);
            enabled = true;
            if (hasValue) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even if a lookup throws.
            obtainStyledAttributes.recycle();
        }
        TextFlags textFlags = (TextFlags) ((EditTextHelper) secondary).flags;
        // The flags are touched only when the value actually changes, so repeating the same value
        // does nothing.
        if (textFlags.enabled != enabled) {
            textFlags.enabled = enabled;
            if (enabled) {
                TextStyleHelper.apply();
                throw null;
            }
        }
    }

    /**
     * Like every dispatch method below, this forwards the event to the parent fragment's child
     * manager first, then walks this manager's registered callback holders.
     */
    public final void dispatchOnFragmentPreCreated(Fragment fragment, Bundle bundle, boolean recursive) {
        Fragment fragment2 = fragment;
        // getClass on the argument throws NullPointerException at once for a null fragment.
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            // Passing true marks the forwarded call as recursive for the parent level.
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentPreCreated(fragment, bundle, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    public final void dispatchOnFragmentAttached(Fragment fragment, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        // The host context is read from the manager before the event is forwarded.
        Context context = fragmentManager.host.context;
        Fragment fragment3 = fragmentManager.parentFragment;
        if (fragment3 != null) {
            fragment3.getChildFragmentManager().callbacks.dispatchOnFragmentAttached(fragment, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Follows the same parent-first order, passing the saved-state bundle through unchanged.
     */
    public final void dispatchOnFragmentCreated(Fragment fragment, Bundle bundle, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentCreated(fragment, bundle, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Follows the same parent-first forwarding and holder walk for the started event.
     */
    public final void dispatchOnFragmentStarted(Fragment fragment, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentStarted(fragment, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Follows the same parent-first forwarding for the resumed event.
     */
    public final void dispatchOnFragmentResumed(Fragment fragment, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentResumed(fragment, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Follows the same parent-first forwarding for the paused event.
     */
    public final void dispatchOnFragmentPaused(Fragment fragment, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentPaused(fragment, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Follows the same parent-first forwarding for the stopped event, after reading the host
     * context.
     */
    public final void dispatchOnFragmentStopped(Fragment fragment, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Context context = fragmentManager.host.context;
        Fragment fragment3 = fragmentManager.parentFragment;
        if (fragment3 != null) {
            fragment3.getChildFragmentManager().callbacks.dispatchOnFragmentStopped(fragment, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Forwards the outgoing state bundle to the parent level before walking the holders.
     */
    public final void dispatchOnFragmentSaveInstanceState(Fragment fragment, Bundle bundle, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentSaveInstanceState(fragment, bundle, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Follows the same parent-first forwarding for the destroyed event.
     */
    public final void dispatchOnFragmentDestroyed(Fragment fragment, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentDestroyed(fragment, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Passes the bundle through to the parent level, as the other bundle-carrying events do.
     */
    public final void dispatchOnFragmentActivityCreated(Fragment fragment, Bundle bundle, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentActivityCreated(fragment, bundle, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Follows the same parent-first forwarding for the view-destroyed event.
     */
    public final void dispatchOnFragmentViewDestroyed(Fragment fragment, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentViewDestroyed(fragment, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Follows the same parent-first forwarding for the detached event.
     */
    public final void dispatchOnFragmentDetached(Fragment fragment, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentDetached(fragment, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    public final void dispatchOnFragmentViewCreated(Fragment fragment, View view, Bundle bundle, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        // The view is also null-checked through getClass before any forwarding happens.
        view.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentViewCreated(fragment, view, bundle, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * Follows the same parent-first forwarding for the pre-attach event.
     */
    public final void dispatchOnFragmentPreAttached(Fragment fragment, boolean recursive) {
        Fragment fragment2 = fragment;
        fragment2.getClass();
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parentFragment = fragmentManager.parentFragment;
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().callbacks.dispatchOnFragmentPreAttached(fragment, true);
        }
        for (LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>) primary) {
            if (recursive) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

}
