/*
 * Implements the TransitionImpl operations on top of android.transition, treating each opaque
 * Object as a Transition or TransitionSet. Most methods simply cast and delegate. The
 * target-handling methods recurse through TransitionSet children, so only leaf transitions gain or
 * swap view targets. setSharedElementTargets fills a set's own target list with named shared views
 * and their named descendants, then hands those views to addTargets. mergeTransitions and
 * createTogetherSet combine transitions into sequential or parallel sets.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

final class FrameworkTransitionImpl extends TransitionImpl {
    /**
     * True when the transition already names its targets by id, transition name or class;
     * addTargets and replaceTargets leave such transitions alone.
     */
    private static boolean hasSimpleTarget(Transition transition) {
        return !isEmptyList(transition.getTargetIds())
                || !isEmptyList(transition.getTargetNames())
                || !isEmptyList(transition.getTargetTypes());
    }

    @Override
    public final Object cloneTransition(Object transition) {
        if (transition != null) {
            return ((Transition) transition).clone();
        }
        return null;
    }

    @Override
    public final Object mergeTransitions(Object first, Object second, Object third) {
        // Ordering 1 is TransitionSet.ORDERING_SEQUENTIAL, so second starts only after first ends;
        // when only one of the pair exists, that one is used alone.
        if (first != null && second != null) {
            TransitionSet set = new TransitionSet()
                    .addTransition((Transition) first)
                    .addTransition((Transition) second)
                    .setOrdering(1);
            first = set;
        } else if (first == null) {
            if (second == null) {
                first = null;
            } else {
                first = second;
            }
        }
        // third runs alongside the result, since a new TransitionSet defaults to together
        // ordering. Example: first=A, second=null, third=C gives set{A, C} in parallel; all three
        // null gives null.
        if (third != null) {
            TransitionSet set = new TransitionSet();
            if (first != null) {
                set.addTransition((Transition) first);
            }
            set.addTransition((Transition) third);
            return set;
        }
        return first;
    }

    @Override
    public final Object wrapInSet(Object transition) {
        if (transition == null) {
            return null;
        }
        TransitionSet set = new TransitionSet();
        set.addTransition((Transition) transition);
        return set;
    }

    @Override
    public final void addTarget(Object transition, View target) {
        ((Transition) transition).addTarget(target);
    }

    @Override
    public final void addTargets(Object transition, ArrayList targets) {
        // A null transition is ignored, and sets are walked recursively so the views land only on
        // leaf transitions.
        if (transition != null) {
            boolean isSet = transition instanceof TransitionSet;
            if (isSet) {
                TransitionSet set = (TransitionSet) transition;
                int transitionCount = set.getTransitionCount();
                for (int index = 0; index < transitionCount; index++) {
                    Transition innerTransition = set.getTransitionAt(index);
                    addTargets(innerTransition, targets);
                }
            } else {
                Transition singleTransition = (Transition) transition;
                // A leaf gets the views only if it has no id, name, type or view targets yet, so
                // explicitly targeted transitions keep their own scope.
                if (!hasSimpleTarget(singleTransition) && isEmptyList(singleTransition.getTargets())) {
                    int targetCount = targets.size();
                    for (int index = 0; index < targetCount; index++) {
                        singleTransition.addTarget((View) targets.get(index));
                    }
                }
            }
        }
    }

    @Override
    public final void beginDelayedTransition(ViewGroup container, Object transition) {
        TransitionManager.beginDelayedTransition(container, (Transition) transition);
    }

    /**
     * Swaps oldTargets for newTargets on each leaf whose view targets are exactly the old views,
     * matched by size and containsAll in any order. Leaves with other targets, or with id, name or
     * type targets, are untouched. oldTargets must be non-null because its size is read.
     */
    public final void replaceTargets(Object transition, ArrayList oldTargets, ArrayList newTargets) {
        boolean isSet = transition instanceof TransitionSet;
        if (isSet) {
            TransitionSet set = (TransitionSet) transition;
            int transitionCount = set.getTransitionCount();
            for (int index = 0; index < transitionCount; index++) {
                Transition innerTransition = set.getTransitionAt(index);
                replaceTargets(innerTransition, oldTargets, newTargets);
            }
        } else {
            Transition singleTransition = (Transition) transition;
            if (!hasSimpleTarget(singleTransition)) {
                List<View> originalTargets = singleTransition.getTargets();
                if (originalTargets != null
                        && originalTargets.size() == oldTargets.size()
                        && originalTargets.containsAll(oldTargets)) {
                    // A null newTargets adds nothing, but the old views are still removed below.
                    int newTargetCount = newTargets == null ? 0 : newTargets.size();
                    for (int index = 0; index < newTargetCount; index++) {
                        singleTransition.addTarget((View) newTargets.get(index));
                    }
                    // New views are added before old ones are removed, so with a non-empty
                    // newTargets the list never passes through empty; an empty target list lets a
                    // Transition act on all views.
                    for (int index = oldTargets.size(); --index >= 0;) {
                        singleTransition.removeTarget((View) oldTargets.get(index));
                    }
                }
            }
        }
    }

    @Override
    public final void addTargetListener(Object transition, View targetView, ArrayList targetViews) {
        TargetTransitionListener listener = new TargetTransitionListener(targetView, targetViews);
        ((Transition) transition).addListener(listener);
    }

    @Override
    public final void setEpicenterRect(Object transition, Rect epicenterRect) {
        EpicenterRectCallback callback = new EpicenterRectCallback(epicenterRect);
        ((Transition) transition).setEpicenterCallback(callback);
    }

    @Override
    public final void setEpicenterView(Object transition, View epicenterView) {
        // A null view leaves any existing epicenter callback in place; the screen bounds are
        // captured once, here, not when the transition runs.
        if (epicenterView != null) {
            Rect epicenterRect = new Rect();
            getBoundsOnScreen(epicenterView, epicenterRect);
            EpicenterViewCallback callback = new EpicenterViewCallback(epicenterRect);
            ((Transition) transition).setEpicenterCallback(callback);
        }
    }

    @Override
    public final void setSharedElementTargets(Object transition, View rootView, ArrayList sharedViews) {
        // Requires a TransitionSet; its own target list is cleared and rebuilt in place.
        TransitionSet set = (TransitionSet) transition;
        List<View> targets = set.getTargets();
        targets.clear();
        int sharedViewCount = sharedViews.size();
        for (int index = 0; index < sharedViewCount; index++) {
            View view = (View) sharedViews.get(index);
            int targetCount = targets.size();
            // containsView checks only the first targetCount entries, which are the targets
            // present before this view was handled.
            if (!containsView(targets, view, targetCount)) {
                int none = ViewCompat.NONE;
                String name = view.getTransitionName();
                // Views without a transition name are skipped, and their descendants are not
                // searched.
                if (name != null) {
                    targets.add(view);
                }
                // targets grows inside this loop, so each named child added here is visited in
                // turn, giving a breadth-first walk over named descendants; a named view below an
                // unnamed parent is not reached.
                for (int childIndex = targetCount; childIndex < targets.size(); childIndex++) {
                    View child = targets.get(childIndex);
                    if (child instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) child;
                        int childCount = group.getChildCount();
                        for (int childIndex2 = 0; childIndex2 < childCount; childIndex2++) {
                            View grandChild = group.getChildAt(childIndex2);
                            if (!containsView(targets, grandChild, targetCount) && grandChild.getTransitionName() != null) {
                                targets.add(grandChild);
                            }
                        }
                    }
                }
            }
        }
        // The root view is appended to both lists, so the caller's sharedViews changes too;
        // addTargets then gives these views to leaves that have no targets of their own.
        targets.add(rootView);
        sharedViews.add(rootView);
        addTargets(set, sharedViews);
    }

    @Override
    public final void replaceTransitionTargets(Object transition, ArrayList oldTargets, ArrayList newTargets) {
        // The set's own targets become exactly newTargets before its children have their old views
        // swapped.
        if (transition != null) {
            TransitionSet set = (TransitionSet) transition;
            set.getTargets().clear();
            set.getTargets().addAll(newTargets);
            replaceTargets(transition, oldTargets, newTargets);
        }
    }

    @Override
    public final void logPredictiveBackUnavailable() {
        // Level 4 matches Log.INFO, the priority of the message logged below.
        if (FragmentManager.isLoggable(4)) {
            Log.i("FragmentManager", "Predictive back not available using Framework Transitions. Please switch to AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
    }

    @Override
    public final Object createTogetherSet(Object transition1, Object transition2) {
        // A new TransitionSet plays its children together; transition1 may be null and is then
        // left out.
        TransitionSet set = new TransitionSet();
        if (transition1 != null) {
            set.addTransition((Transition) transition1);
        }
        set.addTransition((Transition) transition2);
        return set;
    }

    @Override
    public final void setupSharedTransitionListener(Object transition, Object exitTransition, ArrayList exitViews, Object enterTransition, ArrayList enterViews) {
        SharedElementListener listener = new SharedElementListener(this, exitTransition, exitViews, enterTransition, enterViews);
        ((Transition) transition).addListener(listener);
    }

    @Override
    public final void addCompletionRunnable(Object transition, Runnable runnable) {
        Transition.TransitionListener listener = new RunnableListener(runnable);
        ((Transition) transition).addListener(listener);
    }

    public FrameworkTransitionImpl() {
        super(0);
    }
}
