/*
 * Drives edge-triggered auto-scrolling of a list from touch events without consuming them. onTouch
 * turns each down or move position into signed per-axis speeds with computeDelta, stores them in
 * the shared ScrollRamp, and when shouldScroll finds the list can still move vertically, sets
 * scrolling and active and runs or posts a TaskRunnable2. Up and cancel events, and disabling, go
 * through updateScrollState, which records where the ramp-down starts. enabled starts false, so
 * setEnabled(true) must be called before any touch has an effect.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

public final class ListAutoScroller implements View.OnTouchListener {
    private boolean enabled;
    boolean scrolling;
    boolean active;
    private boolean animationStarted;
    private int activationDelay;
    private final Interpolator interpolator;
    final ScrollRamp scrollState;
    private Runnable delayedRunnable;
    final View view;
    /**
     * Each per-axis tuning array is indexed 0 for x and 1 for y, matching the dir argument of
     * computeDelta.
     */
    private float[] ratio;
    private float[] maxValue;
    private float[] acceleration;
    private float[] minSpeed;
    private float[] maxSpeed;
    private ListView listView;
    /**
     * The constructor sets 1, which lets a pointer beyond the view's edge count as full edge
     * weight while scrolling is under way.
     */
    private int mode;
    boolean sendCancel;

    private static final int tapTimeout = ViewConfiguration.getTapTimeout();

    static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Weighs the pointer's closeness to the leading and trailing edges, eases the difference
     * through the interpolator, then scales it by the target view size and bounds its magnitude to
     * the axis speed range, keeping the sign as the direction.
     */
    private float computeDelta(int dir, float position, float size, float available) {
        float ratio = this.ratio[dir];
        float maxValue = this.maxValue[dir];
        float margin = clamp(ratio * size, 0.0f, maxValue);
        float offset = position;
        float computeEdgeWeight = computeEdgeWeight(offset, margin);
        float computeEdgeWeight2 = computeEdgeWeight(size - offset, margin);
        // Example: y 50 in a 1000 px view gives margin 200, leading weight 0.75 and trailing 0, so
        // the difference is -0.75 and edgeValue is -(0.75 squared) = -0.5625.
        float edgeValue = computeEdgeWeight2 - computeEdgeWeight < 0.0f
                ? clamp(-this.interpolator.getInterpolation(-(computeEdgeWeight2 - computeEdgeWeight)), -1.0f, 1.0f)
                : !(computeEdgeWeight2 - computeEdgeWeight > 0.0f)
                    ? 0.0f
                    : clamp(this.interpolator.getInterpolation(computeEdgeWeight2 - computeEdgeWeight), -1.0f, 1.0f);
        if (edgeValue == 0.0f) {
            return 0.0f;
        } else {
            float speed = acceleration[dir];
            float minVelocity = minSpeed[dir];
            float maxVelocity = this.maxSpeed[dir];
            // Continuing the example with a 1000 px target, f5 is 1, and the magnitude 0.5625 lies
            // within 0.315 and 1.575 at density 1, so -0.5625 is returned.
            float f5 = speed * available;
            return edgeValue > 0.0f
                    ? clamp(edgeValue * f5, minVelocity, maxVelocity)
                    : -clamp(-edgeValue * f5, minVelocity, maxVelocity);
        }
    }

    /**
     * Returns 0 outside the margin, rising linearly to 1 at the edge; a zero margin disables the
     * edge entirely.
     */
    private float computeEdgeWeight(float bound, float margin) {
        if (margin == 0.0f) {
            return 0.0f;
        } else if (bound < margin) {
            if (bound >= 0.0f) {
                return 1.0f - bound / margin;
            } else {
                // A negative bound means the pointer has left the view on this side.
                return !scrolling || mode != 1 ? 0.0f : 1.0f;
            }
        } else {
            return 0.0f;
        }
    }

    /**
     * A still active scroll only clears scrolling; otherwise the ramp-down is anchored at the
     * current value and time.
     */
    private void updateScrollState() {
        if (active) {
            scrolling = false;
        } else {
            ScrollRamp scrollingState = scrollState;
            long uptimeMillis = AnimationUtils.currentAnimationTimeMillis();
            int elapsed = (int) (uptimeMillis - scrollingState.startTime);
            int rampDown = scrollingState.rampDownDuration;
            int i;
            // Elapsed time since the ramp start is capped to 0..rampDownDuration, so 320 ms stays
            // 320 while 900 ms becomes 500.
            if (elapsed > rampDown) {
                i = rampDown;
            } else if (elapsed < 0) {
                i = 0;
            } else {
                i = elapsed;
            }

            scrollingState.effectiveRampDown = i;
            scrollingState.stopValue = scrollingState.getValueAt(uptimeMillis);
            scrollingState.stopTime = uptimeMillis;
        }
    }

    final boolean shouldScroll() {
        ScrollRamp scrollTracker = scrollState;
        float velocityY = scrollTracker.targetVelocityY;
        float absVelocityY = Math.abs(scrollTracker.targetVelocityY);
        float velocityX = scrollTracker.targetVelocityX;
        float absVelocityX = Math.abs(scrollTracker.targetVelocityX);
        int direction = 0;

        // Only the vertical speed decides; its sign gives direction 1 for down, -1 for up, or 0
        // when the speed is zero.
        if (absVelocityY != 0.0f) {
            direction = (int) (velocityY / absVelocityY);
        }

        if (direction != 0) {
            if (canScrollList(direction)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports false for an empty list, for direction 0, and when the list already rests against
     * the end it would move toward.
     */
    public final boolean canScrollList(int direction) {
        ListView listView = this.listView;
        int itemCount = listView.getCount();
        if (itemCount == 0) {
            return false;
        } else {
            int childCount = listView.getChildCount();
            int firstVisible = listView.getFirstVisiblePosition();
            int lastVisible = firstVisible + childCount;
            if (direction > 0) {
                // With 20 items, first visible 15 and 5 children, lastVisible is 20, so scrolling
                // down continues only if the last child extends below the list's height.
                if (lastVisible >= itemCount) {
                    View lastItem = listView.getChildAt(childCount - 1);
                    int bottom = lastItem.getBottom();
                    int trueBottom = listView.getHeight();
                    if (bottom <= trueBottom) {
                        return false;
                    }
                }
            } else {
                if (direction >= 0) {
                    return false;
                }

                if (firstVisible <= 0) {
                    int top = listView.getChildAt(0).getTop();
                    if (top >= 0) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    /**
     * Both this method and canScrollList use listView, which only the ListView constructor sets.
     */
    public final void scrollBy(int amount) {
        listView.scrollListBy(amount);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent ev) {
        if (!enabled) {
            return false;
        }

        // Masked codes are MotionEvent's down 0, up 1, move 2 and cancel 3.
        switch (ev.getActionMasked()) {
            case 1:
                updateScrollState();
                return false;
            // Falls through to the move handling so the first touch is already tested for an edge.
            case 0:
                sendCancel = true;
                animationStarted = false;
            case 2:
                break;
            case 3:
                updateScrollState();
                return false;
            default:
                return false;
        }

        View targetView = this.view;
        // Speeds use the touched view's size for margins and the scrolled view's size for scaling.
        float xVel = computeDelta(0, ev.getX(), (float) view.getWidth(), (float) targetView.getWidth());
        float yVel = computeDelta(1, ev.getY(), (float) view.getHeight(), (float) targetView.getHeight());
        ScrollRamp scrollTracker = scrollState;

        scrollTracker.targetVelocityX = xVel;
        scrollTracker.targetVelocityY = yVel;
        if (!scrolling && shouldScroll()) {
            if (delayedRunnable == null) {
                delayedRunnable = new TaskRunnable2(this, 0);
            }
            scrolling = true;
            active = true;
            // After one start in this gesture, or with no delay configured, the runnable runs at
            // once instead of waiting a tap timeout.
            if (animationStarted || activationDelay <= 0) {
                delayedRunnable.run();
            } else {
                int viewMarker = ViewSupport.marker;
                targetView.postOnAnimationDelayed(delayedRunnable, activationDelay);
            }
            animationStarted = true;
        }
        // Never consumes the event, so the list still handles the touch itself.
        return false;
    }

    public final void setEnabled(boolean enabled) {
        // Turning off while on starts the ramp-down so an ongoing scroll can stop.
        if (this.enabled && !enabled) {
            updateScrollState();
        }

        this.enabled = enabled;
    }

    public ListAutoScroller(ListView listView) {
        this((View) listView);
        this.listView = listView;
    }

    public ListAutoScroller(View view) {
        scrollState = new ScrollRamp();
        interpolator = new AccelerateInterpolator();
        ratio = new float[]{0.0f, 0.0f};
        maxValue = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        acceleration = new float[]{0.0f, 0.0f};
        minSpeed = new float[]{0.0f, 0.0f};
        maxSpeed = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.view = view;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.density;
        // At density 2, 3150 and 630 round to 3.15 and 0.63 after dividing by 1000, bounding
        // speeds per millisecond.
        float max = 1575.0F * density;
        float min = 315.0F * density;
        float i = (float) ((int) (max + 0.5F)) / 1000.0F;

        maxSpeed[0] = i;
        maxSpeed[1] = i;

        float j = (float) ((int) (min + 0.5F)) / 1000.0F;
        minSpeed[0] = j;
        minSpeed[1] = j;

        mode = 1;

        maxValue[0] = Float.MAX_VALUE;
        maxValue[1] = Float.MAX_VALUE;

        ratio[0] = 0.2F;
        ratio[1] = 0.2F;

        acceleration[0] = 0.001F;
        acceleration[1] = 0.001F;

        // Waiting one tap timeout before the first start keeps a tap near an edge from scrolling.
        activationDelay = tapTimeout;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
    }
}
