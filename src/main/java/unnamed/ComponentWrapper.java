/*
 * Bundles unrelated helpers behind two untyped fields, target and helper, whose contents depend
 * entirely on which constructor built the instance. Each method casts those fields back to the
 * types one particular constructor stored, so a method works only on an instance made by its
 * matching constructor and otherwise fails with ClassCastException. The roles cover wrapping an
 * EditText's key listener and input connection and applying its styled attributes, forwarding
 * fragment lifecycle events to a parent fragment manager, a per-thread ring of records, a snapshot
 * of a weak listener map, posting frame callbacks, handing font results to an executor, and
 * building keyed fields.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class ComponentWrapper {
  public final Object target;
  public final Object helper;

  ComponentWrapper() {
    throw null;
  }

  /**
   * Pairs a WeakHashMap in target, which snapshotListeners copies, with a per-thread holder in
   * helper, which recordEntry reads as a ThreadLocal; the array argument only selects this
   * constructor.
   */
  public ComponentWrapper(byte[] notUsedHopefully) {
    target = new WeakHashMap<>();
    helper = new ThreadLocalHolder(this);
  }

  /**
   * Returns null for null; NumberKeyListener instances and listeners already wrapped come back
   * unchanged, so repeated calls never nest wrappers, and any other listener is wrapped once in
   * KeyListenerWrapper.
   */
  public KeyListener wrapKeyListener(KeyListener keyListener) {
    return keyListener == null ? null : (isNotNumberKeyListener(keyListener) && !(keyListener instanceof KeyListenerWrapper)) ? new KeyListenerWrapper(keyListener) : keyListener;
  }

  public static boolean isNotNumberKeyListener(KeyListener keyListener) {
    return !(keyListener instanceof NumberKeyListener);
  }

  /**
   * Reports a detach to the parent fragment's manager callbacks when this host has a parent, so
   * observers registered higher up also hear about child fragments; the forwarded flag is always
   * true whatever savedInstanceState holds. The leading getClass() call rejects a null fragment
   * with NullPointerException before anything is forwarded.
   */
  public void dispatchOnFragmentDetached(Fragment fragment, boolean savedInstanceState) {
    fragment.getClass();
    // Only a nested host forwards; a top-level host, whose parentFragment is null, goes straight
    // to its own callback list.
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentDetached(fragment, true);
    }

    // target holds the CopyOnWriteArrayList made by the FragmentHost constructor; its iterator
    // reads a fixed snapshot, so registrations during dispatch do not disturb the walk.
    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Each thread writes into its own RecordEntry, so no locking is needed; position and count
   * advance together after every write.
   */
  public void recordEntry(Record record) {
    RecordEntry threadLocalEntry = (RecordEntry) ((ThreadLocal) this.helper).get();

    // Records are kept in a ring of 20 slots.
    int currentIndex = threadLocalEntry.position;
    // position keeps growing past 20 and the modulo folds it into a slot, e.g. position 45 writes
    // slot 5, overwriting the record stored at positions 5 and 25.
    threadLocalEntry.records.set(currentIndex % 20, record);

    int nextIndex;
    // Incrementing Integer.MAX_VALUE would wrap to a negative value and make the slot index
    // negative, so position is reset to a fixed value instead.
    if (currentIndex == Integer.MAX_VALUE) {
      int generation = threadLocalEntry.generation;
      nextIndex = 28;
    } else {
      nextIndex = currentIndex + 1;
    }
    threadLocalEntry.position = nextIndex;
    threadLocalEntry.count = nextIndex;
  }

  /**
   * Copies the map's values while holding the map's lock and builds the snapshot from the copy
   * outside the lock, so callers can iterate it while the map keeps changing.
   */
  public ListenerSnapshot snapshotListeners() {
    RecordEntry[] entries;
    synchronized (target) {
      if (((WeakHashMap) target).isEmpty()) {
        // An empty map yields the shared EMPTY snapshot rather than a new object.
        return ListenerSnapshot.EMPTY;
      } else {
        entries = (RecordEntry[]) ((WeakHashMap) target).values().toArray(new RecordEntry[0]);
      }
    }

    return new ListenerSnapshot(entries);
  }

  /**
   * The fragment dispatch methods need this form: helper is the host, target the callback list
   * they iterate.
   */
  public ComponentWrapper(FragmentHost fragmentHost) {
    this.helper = fragmentHost;
    this.target = new CopyOnWriteArrayList();
  }

  /**
   * Registers a TextWatcherHelper as the EditText's text watcher and keeps it in helper, where
   * applyAttributes later reaches it through an outer wrapper, then swaps in the editable factory
   * returned by EditableFactories.get().
   */
  public ComponentWrapper(EditText editText) {
    this.target = editText;
    TextWatcherHelper textWatcherHelper = new TextWatcherHelper(editText);
    this.helper = textWatcherHelper;

    ((EditText) this.target).addTextChangedListener((TextWatcher) this.helper);

    Editable.Factory factory = EditableFactories.get();
    EditText textView2 = (EditText) this.target;
    textView2.setEditableFactory(factory);
  }

  /**
   * Same parent forwarding as the detach step, for pre-attach; the Bundle is passed to the parent
   * unchanged, and the trailing boolean is what selects the local branch.
   */
  public void dispatchOnFragmentPreAttached(Fragment fragment, Bundle savedInstanceState, boolean savedInstanceState0) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentPreAttached(fragment, savedInstanceState, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState0) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Requires the char[] constructor, which stores the current thread's Choreographer in helper;
   * the runnable is wrapped in a FrameCallback and posted for the next frame.
   */
  public void postFrame(Runnable runnable) {
    final Runnable finalRunnable = (Runnable)runnable;
    FrameCallback frameCallback = new FrameCallback((Runnable)finalRunnable);
    ((Choreographer)this.helper).postFrameCallback(frameCallback);
  }

  /**
   * Same parent forwarding for the attach step; it also reads the host context first, so
   * hostCallbacks must be non-null even when nothing is forwarded.
   */
  public void dispatchOnFragmentAttached(Fragment fragment, boolean savedInstanceState) {
    fragment.getClass();
    Context context = ((FragmentHost) helper).hostCallbacks.context;
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentAttached(fragment, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Pre-create counterpart of the pre-attach dispatch, forwarding the Bundle to the parent's
   * callbacks with the flag set to true.
   */
  public void dispatchOnFragmentPreCreated(Fragment fragment, Bundle savedInstanceState, boolean savedInstanceState0) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentPreCreated(fragment, savedInstanceState, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState0) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Create-step dispatch, forwarding to the parent with the flag forced to true.
   */
  public void dispatchOnFragmentCreated(Fragment fragment, boolean savedInstanceState) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentCreated(fragment, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Activity-created dispatch, using the same parent-then-local order as the other steps.
   */
  public void dispatchOnFragmentActivityCreated(Fragment fragment, boolean savedInstanceState) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentActivityCreated(fragment, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Start-step dispatch; only the parent forwarding depends on parentFragment.
   */
  public void dispatchOnFragmentStarted(Fragment fragment, boolean savedInstanceState) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentStarted(fragment, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Resume-step dispatch; like the attach step it reads the host context first and therefore needs
   * hostCallbacks to be non-null.
   */
  public void dispatchOnFragmentResumed(Fragment fragment, boolean savedInstanceState) {
    fragment.getClass();
    Context context = ((FragmentHost) helper).hostCallbacks.context;
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentResumed(fragment, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Save-state dispatch; the Bundle passed on is the one being filled for the fragment.
   */
  public void dispatchOnFragmentSaveInstanceState(Fragment fragment, Bundle savedInstanceState, boolean savedInstanceState0) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentSaveInstanceState(fragment, savedInstanceState, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState0) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Pause-step dispatch with the same forwarding rules.
   */
  public void dispatchOnFragmentPaused(Fragment fragment, boolean savedInstanceState) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentPaused(fragment, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Stop-step dispatch; unlike most steps it also carries a Bundle to the parent.
   */
  public void dispatchOnFragmentStopped(Fragment fragment, Bundle savedInstanceState, boolean savedInstanceState0) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentStopped(fragment, savedInstanceState, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState0) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * View-destroyed dispatch with the same forwarding rules.
   */
  public void dispatchOnFragmentViewDestroyed(Fragment fragment, boolean savedInstanceState) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentViewDestroyed(fragment, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Destroy-step dispatch with the same forwarding rules.
   */
  public void dispatchOnFragmentDestroyed(Fragment fragment, boolean savedInstanceState) {
    fragment.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentDestroyed(fragment, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Both the fragment and its view are checked for null before forwarding, so a missing view fails
   * here rather than inside a parent callback.
   */
  public void dispatchOnFragmentViewCreated(Fragment fragment, View v, Bundle savedInstanceState, boolean savedInstanceState0) {
    fragment.getClass();
    v.getClass();
    if (((FragmentHost) helper).parentFragment != null) {
      FragmentManagerImpl parentFragmentManager = ((FragmentHost) helper).parentFragment.getFragmentManager();
      parentFragmentManager.fragmentManagerCallbacks.dispatchOnFragmentViewCreated(fragment, v, savedInstanceState, true);
    }

    Iterator<Object> callbacks = ((CopyOnWriteArrayList<Object>)target).iterator();
    callbacks.getClass();
    if (callbacks.hasNext()) {
      FragmentCallbacks cb = (FragmentCallbacks)callbacks.next();
      if (savedInstanceState0) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * setType is checked for null before being stored in helper; componentType may be null.
   */
  public ComponentWrapper(Node componentType, Node setType) {
    this.target = componentType;
    setType.getClass();
    this.helper = setType;
  }

  public ComponentWrapper(Object componentType, Object setType) {
    this.target = componentType;
    this.helper = setType;
  }

  /**
   * The argument order is reversed against the field order: the builder goes to helper and the
   * predicate to target.
   */
  public ComponentWrapper(ComponentBuilder componentType, Predicate setType) {
    this.helper = componentType;
    target = setType;
  }

  /**
   * Form used by notifyFontLoaded: helper runs the delivery, target receives it.
   */
  public ComponentWrapper(Executor executor, FontCallback callback) {
    helper = executor;
    target = callback;
  }

  public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
    // Expects helper to be the inner wrapper made by the (EditText, byte[]) constructor, whose
    // target is the TextView; null stays null and an existing InputConnectionWrapper is returned
    // as is, so wrapping happens once.
    return inputConnection == null ? null : !(inputConnection instanceof InputConnectionWrapper) ? new InputConnectionWrapper((TextView) ((ComponentWrapper) helper).target, inputConnection) : inputConnection;
  }

  /**
   * Status 0 delivers the typeface and any other code delivers that code as an error; both are run
   * by the stored executor, so the callback runs on the executor's thread, not the caller's.
   */
  public void notifyFontLoaded(FontResult result) {
    int fontResult = result.statusCode;
    if (fontResult == 0) {
      Typeface typeface = (Typeface) result.typeface;
      ((Executor) helper).execute(new FontRunnable(((FontCallback) target), typeface, 18));
    } else {
      ((Executor) helper).execute(new FontErrorRunnable(((FontCallback) target), fontResult, 0));
    }
  }

  /**
   * Requires the (EditText, byte[]) constructor: target is the EditText and the inner wrapper's
   * helper is the TextWatcherHelper whose enabled flag is updated.
   */
  public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
    TypedArray typedArray = ((EditText) target).getContext().obtainStyledAttributes(attrs, Styleables.editTextAttrs, defStyleAttr, 0);
    boolean allCaps;
    try {
      // Attribute 14 switches the text watcher on or off; it is on when unset.
      if (typedArray.hasValue(14)) {
        allCaps = typedArray.getBoolean(14, true);
      } else {
        allCaps = true;
      }
    } finally {
      // Recycling in finally returns the TypedArray even when reading the attribute throws.
      typedArray.recycle();
    }
    TextWatcherHelper helper = (TextWatcherHelper) ((ComponentWrapper) this.helper).helper;
    // The flag is written only when it changes, so applying the same styling twice leaves the
    // helper untouched.
    if (helper.enabled != allCaps) {
      helper.enabled = allCaps;
      if (allCaps) {
        Compat.getInstance();
        throw new NullPointerException();
      }
    }
  }

  /**
   * Reads target as the key string and helper as the KeyedBytesHolder; each call builds a new
   * field, so two calls with the same namespace give two separate objects over the same holder.
   */
  public ContextualProvider createLongField(String namespace, long defaultValue) {
    KeyedBytesHolder keyedBytesHolder = (KeyedBytesHolder) helper;
    String key = (String) target;
    LongField longField = new LongField(key, namespace, keyedBytesHolder, defaultValue);
    return longField;
  }

  /**
   * Same key and holder as createLongField, with a boolean default.
   */
  public ContextualProvider createBooleanField(String namespace, boolean defaultValue) {
    KeyedBytesHolder keyedBytesHolder = (KeyedBytesHolder) helper;
    BooleanField booleanField = new BooleanField((String) target, namespace, keyedBytesHolder, defaultValue);
    return booleanField;
  }

  /**
   * Same key and holder, with the allowed options passed alongside the default.
   */
  public ContextualProvider createChoiceField(String ns, ChoiceOptions choiceOptions, String defaultValue) {
    KeyedBytesHolder keyedBytesHolder = (KeyedBytesHolder) helper;
    ChoiceField choiceField = new ChoiceField((String) target, ns, keyedBytesHolder, choiceOptions, defaultValue);
    return choiceField;
  }

  public ComponentWrapper(Animation c) {
    target = c;
    helper = null;
  }

  /**
   * Starts with an empty Bag in target and keeps the context in helper.
   */
  public ComponentWrapper(Context context) {
    this.target = new Bag();
    this.helper = context;
  }

  /**
   * Nests a full EditText wrapper in helper, which both wrapInputConnection and applyAttributes
   * reach through.
   */
  public ComponentWrapper(EditText textView, byte[] notUsedHopefully) {
    this.target = textView;
    this.helper = new ComponentWrapper(textView);
  }

  /**
   * Places the single animator in a new AnimatorSet in helper; nothing is started here.
   */
  public ComponentWrapper(Animator c) {
    target = null;
    helper = new AnimatorSet();
    ((AnimatorSet) helper).play(c);
  }

  /**
   * Captures the calling thread's Choreographer and Looper; Choreographer.getInstance() throws
   * IllegalStateException on a thread without a Looper.
   */
  public ComponentWrapper(char[] notUsedHopefully) {
    helper = Choreographer.getInstance();
    target = Looper.myLooper();
  }
}
