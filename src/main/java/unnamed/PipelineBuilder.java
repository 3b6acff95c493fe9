/*
 * A builder whose two final Object fields hold different types depending on the constructor, so
 * each instance supports only one group of methods. The no-argument constructor puts
 * ImmutableListBuilders in both fields for the source-mode path: choose internal or external once,
 * optionally call addPolicy, then call build to get a ContentStreamMode. The ViewTag constructor
 * holds a ViewTagHolder and a main-looper Handler for postAtFront. The static factories wrap a
 * Context and a styled TypedArray for the attribute getters, and recycle must come last; calling a
 * method from another group fails its cast.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public final class PipelineBuilder {
    /**
     * Starts null; holds a Boolean on the source-mode path, or the last PostedRunnable for
     * postAtFront.
     */
    public Object sourceMode;
    public final Object attributes;
    public final Object context;

    public PipelineBuilder(ViewTag viewTag) {
        this.attributes = new ViewTagHolder(viewTag);
        this.context = new Handler(Looper.getMainLooper());
    }

    public static PipelineBuilder fromStyle(Context context, int resId, int[] attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(resId, attrs);
        return new PipelineBuilder(context, typedArray);
    }

    public static PipelineBuilder fromAttributeSet(Context context, AttributeSet set, int[] attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs);
        return new PipelineBuilder(context, typedArray);
    }

    public static PipelineBuilder fromAttributeSetWithStyle(Context context, AttributeSet attrs, int[] attrsResId, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsResId, defStyleAttr, 0);
        return new PipelineBuilder(context, typedArray);
    }

    private PipelineBuilder(Context context, TypedArray typedArray) {
        this.context = context;
        this.attributes = typedArray;
    }

    public final ContentStreamMode build() {
        // getClass on a null sourceMode throws NullPointerException, so build requires the
        // internal or external choice to be made first.
        this.sourceMode.getClass();
        // attributes collects the source policies and context the fallback policies; nothing in
        // this class adds to the fallback list.
        return new ContentStreamMode((Boolean) this.sourceMode, ((ImmutableListBuilder) this.attributes).build(), ((ImmutableListBuilder) this.context).build());
    }

    public final void addPolicy(ContentProviderPolicy policy) {
        // Same null check: policies can be added only after internal or external has been chosen.
        this.sourceMode.getClass();
        ((ImmutableListBuilder) this.attributes).add(policy);
    }

    /** ContentStreamMode.DEFAULT's set-up: a URI from outside the app, no policies yet. */
    public final void setDefaults() {
        setExternal();
    }

    public final void setExternal() {
        // The guard makes the internal/external choice once-only; Checks.check rejects a second
        // call.
        Checks.check(this.sourceMode == null, "A SourcePolicy can only set internal() or external() once.");
        this.sourceMode = false;
    }
    
    public final void postAtFront(PostCallback callback) {
        // A runnable still pending from the previous call is run synchronously first, before the
        // new one replaces it.
        Object pending = this.sourceMode;
        if (pending != null) {
            PostedRunnable runnable = (PostedRunnable) pending;
            runnable.run();
        }
        ViewTagHolder holder = (ViewTagHolder) this.attributes;
        PostedRunnable runnable = new PostedRunnable(holder, callback);
        this.sourceMode = runnable;
        Handler handler2 = (Handler) this.context;
        // postAtFrontOfQueue puts the runnable ahead of messages already queued on the main
        // looper.
        handler2.postAtFrontOfQueue(runnable);
    }
    
    public final int getDimensionOffset(int index, int defaultValue) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.getDimensionPixelOffset(index, defaultValue);
    }

    public final int getDimensionSize(int index, int defaultValue) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    public final int getInt(int index, int defaultValue) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.getInt(index, defaultValue);
    }

    public final int getInteger(int index, int defaultValue) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.getInteger(index, defaultValue);
    }

    public final int getLayoutDimension(int index, int defaultValue) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.getLayoutDimension(index, defaultValue);
    }

    public final int getResourceId(int index, int defaultValue) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.getResourceId(index, defaultValue);
    }

    public final ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.attributes;
        // A resource reference is loaded through ColorStateListLoader first; if that returns null,
        // or the value is not a reference, the TypedArray's own conversion is used.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorStateListLoader.load((Context) this.context, resourceId);
                if (colorStateList != null) return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }

    public final Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.attributes;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            // Unlike getColorStateList, a resolved resource id returns ObjectsUtil's result
            // directly, with no fallback to the TypedArray.
            if (resourceId != 0) {
                return ObjectsUtil.loadDrawable((Context) this.context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    public final Drawable getDrawableCompat(int index) {
        TypedArray typedArray = (TypedArray) this.attributes;
        // Only resource references are resolved, through DrawableManager; any other value gives
        // null.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Object context = this.context;
                DrawableManager manager = DrawableManager.getInstance();
                return manager.getDrawable((Context) context, resourceId);
            }
        }
        return null;
    }

    public final CharSequence getText(int index) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.getText(index);
    }

    public final String getString(int index) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.getString(index);
    }

    /**
     * Ends use of the TypedArray; the attribute getters must not be called afterwards.
     */
    public final void recycle() {
        TypedArray typedArray = (TypedArray) this.attributes;
        typedArray.recycle();
    }

    public final boolean getBoolean(int index, boolean defaultValue) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.getBoolean(index, defaultValue);
    }

    public final boolean hasValue(int index) {
        TypedArray typedArray = (TypedArray) this.attributes;
        return typedArray.hasValue(index);
    }

    public PipelineBuilder() {
        int size = ImmutableList.DEFAULT_SIZE;
        this.attributes = new ImmutableListBuilder();
        this.context = new ImmutableListBuilder();
    }
}
