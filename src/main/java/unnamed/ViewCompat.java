/*
 * Static view helpers for window insets, state descriptions, accessibility delegates and per-view
 * animation handles. A state description is stored through ViewTagAccessor. Setting a non-null one
 * registers the shared attachListener on the view and records whether the view is currently
 * visible; setting null unregisters the view from that listener. getViewHelper caches one handle
 * per view.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final int NONE;
    private static WeakHashMap tagMap;
    private static final ViewAttachListener attachListener;

    static {
        NONE = 0;
        attachListener = new ViewAttachListener();
    }

    /**
     * Returns a new wrapper only when the view changed the insets; otherwise, including when there
     * are no platform insets, it returns the argument itself.
     */
    public static WindowInsetsCompat dispatchApplyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsets insets = windowInsetsCompat.toWindowInsets();
        if (insets != null) {
            WindowInsets applied = view.onApplyWindowInsets(insets);
            if (!applied.equals(insets)) {
                return WindowInsetsCompat.wrapForView(applied, view);
            }
        }
        return windowInsetsCompat;
    }

    public static CharSequence getStateDescription(View view) {
        return (CharSequence) new ViewTagAccessor(CharSequence.class).get(view);
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateWrapper delegate) {
        // A null delegate is replaced by a fresh wrapper when the view's current delegate is an
        // AccessibilityDelegateAdapter, so the view is not left with a null platform delegate in
        // that case.
        if (delegate == null && (Companion.getViewAccessibilityDelegate(view) instanceof AccessibilityDelegateAdapter)) {
            delegate = new AccessibilityDelegateWrapper();
        }
        ensureImportantForAccessibility(view);
        view.setAccessibilityDelegate(delegate == null ? null : delegate.platformDelegate);
    }

    public static void setStateDescription(View view, CharSequence charSequence) {
        new ViewTagAccessor(CharSequence.class).set(view, charSequence);
        if (charSequence != null) {
            ViewAttachListener viewAttachListener = attachListener;
            // Visibility is recorded as shown and with window visibility 0, which is View.VISIBLE.
            viewAttachListener.listeners.put(view, Boolean.valueOf(view.isShown() && view.getWindowVisibility() == 0));
            view.addOnAttachStateChangeListener(viewAttachListener);
            // A layout listener is added right away only if the view is already attached;
            // otherwise only the attach-state listener is registered.
            if (view.isAttachedToWindow()) {
                viewAttachListener.addLayoutListener(view);
            }
            return;
        }
        ViewAttachListener viewAttachListener2 = attachListener;
        viewAttachListener2.listeners.remove(view);
        view.removeOnAttachStateChangeListener(viewAttachListener2);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(viewAttachListener2);
    }

    /**
     * Unlike dispatchApplyInsets, this discards the wrapped result and returns nothing.
     */
    public static void applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsets insets = windowInsetsCompat.toWindowInsets();
        if (insets != null) {
            WindowInsets dispatchWindowInsets = AttachmentHelper.dispatchWindowInsets(view, insets);
            if (!dispatchWindowInsets.equals(insets)) {
                WindowInsetsCompat.wrapForView(dispatchWindowInsets, view);
            }
        }
    }

    public static void loadAttributes(View view, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int i) {
        Companion.saveStyleableAttributeData(view, context, styleable, attributeSet, typedArray, i, 0);
    }

    @Deprecated
    public static ViewAnimationHandle getViewHelper(View view) {
        // The map is created on first use, and its weak keys let views be garbage collected along
        // with their cached handles.
        if (tagMap == null) {
            tagMap = new WeakHashMap();
        }
        ViewAnimationHandle helper = (ViewAnimationHandle) tagMap.get(view);
        if (helper != null) {
            return helper;
        }
        ViewAnimationHandle newHelper = new ViewAnimationHandle(view);
        tagMap.put(view, newHelper);
        return newHelper;
    }

    private static void ensureImportantForAccessibility(View view) {
        // Changes auto (0) to yes (1) and leaves any explicit setting alone.
        if (view.getImportantForAccessibility() == 0) {
            view.setImportantForAccessibility(1);
        }
    }
}
