/*
 * Maps one input to one output by an integer selector fixed at construction, with each case
 * casting the argument to the type that case expects. Cases 0 and 1 convert between Java null and
 * the PlistNull sentinel. Cases 2 to 4 copy or read BatchingLogEvent data. Cases 6 to 9 convert
 * entry values through EntryConverter. Case 12 turns the intervals collected in an
 * AdvertiserSession into an IntervalSet, and cases 13 and 14 finish builders. Any other selector
 * formats the input as a string.
 */
package unnamed;

import java.util.stream.Stream;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public final class DispatchFunction
        implements Function {

    /**
     * Chooses the branch of apply; a selector with no case of its own goes to the string
     * formatting at the end of apply.
     */
    private final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        // Every selector reaches the interface's default composition, so the selector has no
        // effect on chaining.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                // Replaces a Java null with the PlistNull sentinel and passes any other value
                // through unchanged.
                return PlistNull.orNull((PlistValue) object);
            }
            case 1: {
                // Inverse of case 0: the sentinel becomes Java null, any other value is returned
                // as given.
                PlistValue value = (PlistValue) object;
                if (value == PlistNull.INSTANCE) {
                    return null;
                }
                return value;
            }
            case 2: {
                // Builds a changed copy through the builder with the retry flag set, rather than
                // changing the event passed in.
                BatchingLogEventBuilder builder = ((BatchingLogEvent) object).toBuilder();
                builder.setRetryEvent(true);
                return builder.build();
            }
            case 3: {
                object = ((BatchingLogEvent) object).getLogEvent();
                return object;
            }
            case 4: {
                object = ((BatchingLogEvent) object).getSuccessResultSetter();
                return object;
            }
            case 5: {
                // Yields an empty stream when the source value is null, otherwise a stream of one
                // element, so flatMap callers can drop missing values.
                object = Stream.ofNullable(((NullableValueSource) object).getValue());
                return object;
            }
            case 6: {
                object = (TypedEntry) object;
                // Only an entry whose valueCase is 3 supplies its own value; any other case
                // converts CaseThreeValue.DEFAULT_INSTANCE instead, so the conversion never gets a
                // value of the wrong type.
                return new ConvertedEntry((TypedEntry) object, EntryConverter.convertCaseThree(((TypedEntry) object).valueCase == 3 ? (CaseThreeValue) ((TypedEntry) object).value : CaseThreeValue.DEFAULT_INSTANCE));
            }
            case 7: {
                object = EntryConverter.convertCaseOne((CaseOneValue) object);
                return object;
            }
            case 8: {
                object = (TypedEntry) object;
                // Same as case 6 but for valueCase 1 and CaseOneValue, falling back to its default
                // instance.
                return new ConvertedEntry((TypedEntry) object, EntryConverter.convertCaseOne(((TypedEntry) object).valueCase == 1 ? (CaseOneValue) ((TypedEntry) object).value : CaseOneValue.DEFAULT_INSTANCE));
            }
            case 9: {
                object = EntryConverter.convertCaseThree((CaseThreeValue) object);
                return object;
            }
            case 10: {
                object = ((EntryWrapper) object).unwrap();
                return object;
            }
            case 11: {
                object = ((ItemWrapper) object).getItem().value;
                return object;
            }
            case 12: {
                // Sorts the collected intervals and merges connected ones; overlapping intervals are rejected.
                AdvertiserSession session = (AdvertiserSession) object;
                List intervals = session.intervals;
                ImmutableListBuilder merged = new ImmutableListBuilder(intervals.size());
                Interval unbounded = Interval.UNBOUNDED;
                // Sorting in place reorders the session's own list; the merge below only joins
                // each interval with the ones right after it, so it depends on this order.
                Collections.sort(intervals, IntervalComparator.INSTANCE);
                Iterator iterator = intervals.iterator();
                PeekableIterator peekable;
                if (iterator instanceof PeekableIterator) {
                    peekable = (PeekableIterator) iterator;
                } else {
                    peekable = new PeekableIterator(iterator);
                }
                while (peekable.hasNext()) {
                    Interval current = (Interval) peekable.next();
                    while (peekable.hasNext()) {
                        // look at the following interval without consuming it
                        if (!peekable.hasPeeked) {
                            peekable.peeked = peekable.source.next();
                            peekable.hasPeeked = true;
                        }
                        Interval next = (Interval) peekable.peeked;
                        IntervalBound lower = current.lower;
                        IntervalBound nextUpper = next.upper;
                        // A break here or below means the two intervals are not connected, so
                        // current is final and the outer loop stores it.
                        if (lower.compareWith(nextUpper) > 0) {
                            break;
                        }
                        IntervalBound nextLower = next.lower;
                        IntervalBound upper = current.upper;
                        if (nextLower.compareWith(upper) > 0) {
                            break;
                        }
                        int lowerOrder = lower.compareWith(nextLower);
                        int upperOrder = upper.compareWith(nextUpper);
                        Interval intersection;
                        // The intersection is current when it lies inside next, next when it lies
                        // inside current, and otherwise the greater lower bound paired with the
                        // smaller upper bound.
                        if (lowerOrder >= 0 && upperOrder <= 0) {
                            intersection = current;
                        } else if (lowerOrder <= 0 && upperOrder >= 0) {
                            intersection = next;
                        } else {
                            if (lowerOrder >= 0) {
                                nextLower = lower;
                            }
                            if (upperOrder <= 0) {
                                nextUpper = upper;
                            }
                            Checks.checkArgument(nextLower.compareWith(nextUpper) <= 0, "intersection is undefined for disconnected ranges %s and %s",
                                    current, next);
                            intersection = new Interval(nextLower, nextUpper);
                        }
                        // Connected intervals may only meet where their intersection is empty, so
                        // any real overlap throws instead of being merged.
                        Checks.checkArgument(intersection.isEmpty(), "Overlapping ranges not permitted but found %s overlapping %s", current, next);
                        Interval following = (Interval) peekable.next();
                        IntervalBound followingLower = following.lower;
                        // The merged span keeps current when following lies inside it and takes
                        // following when current lies inside it. Otherwise it takes the outer
                        // bound on each side: if current runs from 1 to 3 and following from 3 to
                        // 5, the lower order is negative and the upper order is negative, so lower
                        // stays 1 and upper becomes 5.
                        int spanLowerOrder = lower.compareWith(followingLower);
                        IntervalBound followingUpper = following.upper;
                        int spanUpperOrder = upper.compareWith(followingUpper);
                        if (spanLowerOrder <= 0 && spanUpperOrder >= 0) {
                            continue;
                        }
                        if (spanLowerOrder >= 0 && spanUpperOrder <= 0) {
                            current = following;
                            continue;
                        }
                        if (spanLowerOrder > 0) {
                            lower = followingLower;
                        }
                        if (spanUpperOrder < 0) {
                            upper = followingUpper;
                        }
                        current = new Interval(lower, upper);
                    }
                    // Reached once no later interval connects, so each stored interval is separate
                    // from the next one.
                    merged.add(current);
                }
                ImmutableListBase mergedList = merged.build();
                // Empty input gives the shared EMPTY set rather than a new object.
                if (mergedList.isEmpty()) {
                    return IntervalSet.EMPTY;
                }
                // A single merged interval equal to Interval.UNBOUNDED returns the shared
                // UNBOUNDED set.
                if (((ArrayBackedImmutableList) mergedList).size == 1 && ((Interval) Checks.onlyElement(mergedList)).equals(Interval.UNBOUNDED)) {
                    return IntervalSet.UNBOUNDED;
                }
                return new IntervalSet(mergedList);
            }
            case 13: {
                object = ((ImmutableListBuilder) object).build();
                return object;
            }
            case 14: {
                object = ((CollectionBuilder) object).build();
                return object;
            }
        }
        // Reached by any selector without a case of its own; the input becomes its "%s" string
        // form.
        return Checks.format("%s", new Object[]{object});
    }

    @Override
    public final Function compose(Function function) {
        // As in andThen, every selector uses the interface's default composition.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            default:
                return Function.super.compose(function);
        }
    }
}
