/*
 * Bundles six untyped slots that each constructor fills with a different kind of object, from
 * resource ID arrays to provider objects to scheduling parameters. Readers cast the slots to the
 * types one constructor stored: scheduleWithJitter expects the Random-and-scheduler layout, and
 * ViewWrapper.createComponent expects the six-provider layout. Calling a reader on an instance
 * built by another constructor fails with ClassCastException. Static helpers build a color state
 * list, a three-layer progress drawable from two icons and a tinted drawable, and test int array
 * membership.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.WindowId;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ButtonResources {
    /**
     * Fields are typed Object so every constructor can store its own types; only the constructor
     * that built an instance tells a reader what to cast each slot to.
     */
    public final Object pressedIds;
    public final Object enabledIds;
    public final Object disabledIds;
    public final Object checkedIds;
    public final Object selectedIds;
    public final Object rippleIds;

    public ButtonResources() {
        // Each slot here holds an int array of resource IDs, which arrayContains can search.
        this.pressedIds = new int[]{2131230836, 2131230834, 2131230760};
        this.enabledIds = new int[]{2131230784, 2131230819, 2131230791, 2131230786, 2131230787, 2131230790, 2131230789};
        this.disabledIds = new int[]{2131230833, 2131230835, 2131230777, 2131230829, 2131230830, 2131230831, 2131230832};
        this.checkedIds = new int[]{2131230809, 2131230775, 2131230808};
        this.selectedIds = new int[]{2131230827, 2131230837};
        this.rippleIds = new int[]{2131230763, 2131230769, 2131230764, 2131230770};
    }

    /**
     * Parameter names don't line up with field names; ViewWrapper.createComponent reads this
     * layout, calling a() on enabledIds, selectedIds, checkedIds, disabledIds, rippleIds and
     * pressedIds in that order.
     */
    public ButtonResources(dkf vectorIds, dkf layerIds, dkf menuIds, dkf activatedIds, dkf rippleIds, dkf tintIds) {
        this.enabledIds = vectorIds;
        this.selectedIds = layerIds;
        this.checkedIds = menuIds;
        this.disabledIds = activatedIds;
        this.rippleIds = rippleIds;
        this.pressedIds = tintIds;
    }

    public ButtonResources(View view, String name, aap transition, WindowId windowId, aay values, Animator animator) {
        this.disabledIds = view;
        this.selectedIds = name;
        this.enabledIds = values;
        this.pressedIds = windowId;
        this.rippleIds = transition;
        this.checkedIds = animator;
    }

    /**
     * Layout read by scheduleWithJitter: enabledIds is the on/off flag, disabledIds the base
     * delay, pressedIds the period, rippleIds the jitter source and selectedIds the scheduler.
     */
    public ButtonResources(bbu owner, cvs executor, Random random, doc enabledFlag, doc initialDelay, doc period) {
        this.checkedIds = owner;
        this.selectedIds = executor;
        this.rippleIds = random;
        this.enabledIds = enabledFlag;
        this.disabledIds = initialDelay;
        this.pressedIds = period;
    }

    public ButtonResources(doc firstProvider, doc secondProvider, doc thirdProvider, doc fourthProvider, doc fifthProvider, doc sixthProvider) {
        // The getClass calls act as null checks on every provider except the fourth, which may be
        // null.
        firstProvider.getClass();
        this.rippleIds = firstProvider;
        secondProvider.getClass();
        this.checkedIds = secondProvider;
        thirdProvider.getClass();
        this.selectedIds = thirdProvider;
        this.pressedIds = fourthProvider;
        fifthProvider.getClass();
        this.disabledIds = fifthProvider;
        sixthProvider.getClass();
        this.enabledIds = sixthProvider;
    }

    public ButtonResources(Executor executor, eoy source, bph handler, Map entries) {
        // enabledIds starts as an empty concurrent map; executor and source are null-checked by
        // getClass, while handler is stored unchecked.
        this.enabledIds = new ConcurrentHashMap<>();
        executor.getClass();
        this.selectedIds = executor;
        source.getClass();
        this.rippleIds = source;
        this.disabledIds = handler;
        this.checkedIds = entries;
        chh.J(!entries.isEmpty());
        this.pressedIds = new bow(0);
    }

    /**
     * Linear scan that returns true at the first equal element; an empty array returns false.
     */
    public static final boolean arrayContains(int[] array, int value) {
        for (int index = 0; index < array.length; index++) {
            if (array[index] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList uses the first state set that matches the view's state, so order matters:
     * lc.a gets the color looked up by lc.a, lc.c and lc.b both get the pn.b mix of the lc.b
     * lookup and baseColor, and lc.e gets baseColor itself.
     */
    public static final ColorStateList createColorStateList(Context context, int baseColor) {
        int[] states = new int[4];
        int disabledSurfaceColor = lc.b(context, 2130968802);
        states[0] = lc.a(context, 2130968797);

        int[][] stateArray = new int[4][];
        stateArray[0] = lc.a;

        int colorControlActivated = baseColor;
        states[1] = pn.b(disabledSurfaceColor, colorControlActivated);
        stateArray[1] = lc.c;

        states[2] = pn.b(disabledSurfaceColor, colorControlActivated);
        stateArray[2] = lc.b;

        states[3] = colorControlActivated;
        stateArray[3] = lc.e;

        return new ColorStateList(stateArray, states);
    }

    public static final LayerDrawable createLayerDrawable(kt drawableProvider, Context context, int displaySize) {
        // Size in pixels from the dimension resource; both icons end up as size by size squares.
        int size = context.getResources().getDimensionPixelSize(displaySize);
        Drawable trackDrawable = drawableProvider.c(context, 2131230823);
        Drawable progressDrawable = drawableProvider.c(context, 2131230824);

        BitmapDrawable trackBitmapDrawable;
        BitmapDrawable progressBitmapDrawable;
        // An icon that is already a BitmapDrawable of exactly size by size is reused; anything
        // else is drawn into a new ARGB_8888 bitmap, so a 24 by 24 vector at size 48 is stretched
        // by setBounds to fill 48 by 48.
        if ((trackDrawable instanceof BitmapDrawable) && trackDrawable.getIntrinsicWidth() == size && trackDrawable.getIntrinsicHeight() == size) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) trackDrawable;
            trackBitmapDrawable = bitmapDrawable;
            // The progress layer always gets its own BitmapDrawable over the track's bitmap, so
            // the tile mode set below changes only that layer.
            progressBitmapDrawable = new BitmapDrawable(trackBitmapDrawable.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            trackDrawable.setBounds(0, 0, size, size);
            trackDrawable.draw(canvas);
            trackBitmapDrawable = new BitmapDrawable(bitmap);
            progressBitmapDrawable = new BitmapDrawable(bitmap);
        }

        // Repeating along X makes the progress layer tile the icon across the layer's width
        // instead of stretching one copy.
        progressBitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable secondaryBitmapDrawable;
        if ((progressDrawable instanceof BitmapDrawable) && progressDrawable.getIntrinsicWidth() == size && progressDrawable.getIntrinsicHeight() == size) {
            secondaryBitmapDrawable = (BitmapDrawable) progressDrawable;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            progressDrawable.setBounds(0, 0, size, size);
            progressDrawable.draw(canvas);
            secondaryBitmapDrawable = new BitmapDrawable(bitmap);
        }

        // Layer order is background, secondary progress, progress, and setId tags each index with
        // the android ID a ProgressBar looks up, so the IDs must match these indices.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{trackBitmapDrawable, secondaryBitmapDrawable, progressBitmapDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static final void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate gives the drawable its own state so the color filter does not spread to other
        // drawables sharing that state; a null mode falls back to gy.a.
        drawable.mutate().setColorFilter(gy.b(color, mode == null ? gy.a : mode));
    }

    /**
     * Does nothing when the enabledIds flag is false; otherwise schedules the lf task. With base
     * 1000, period 60000 and a draw of 0.25 the first run waits round(1000 + 15000) = 16000 ms.
     */
    public final void scheduleWithJitter() {
        if (!((Boolean) ((doc) this.enabledIds).a()).booleanValue()) {
            return;
        }
        // Initial delay is the base delay plus a random fraction of the period.
        long initialDelay = Math.round(((Long) ((doc) this.disabledIds).a()).longValue()
                + ((Random) this.rippleIds).nextDouble()
                * ((Long) ((doc) this.pressedIds).a()).longValue());

        cvs scheduler = (cvs) this.selectedIds;
        lf runnable = new lf(this, 12);
        long recurringDelay = ((Long) ((doc) this.pressedIds).a()).longValue();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;

        // Fixed delay rather than fixed rate, so each later run starts one period after the
        // previous one ends and a slow run pushes the rest back instead of letting them pile up.
        scheduler.scheduleWithFixedDelay(runnable, initialDelay, recurringDelay, timeUnit);
    }
}
