/*
 * Holds one untyped value whose kind depends on the constructor used, and groups of methods each
 * cast value to the kind they need. The kinds are a map-entry spec, a join separator, a lazy
 * service locator for metric recording, an atomic reference array, an atomic reference to a
 * TaskQueueCore for offer, take, drain and size, a range list, a deque for rope balancing, or a
 * CodedOutput for field writes. Using a method on the wrong kind fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class MetricsReporter {
    /**
     * Assigned by each constructor except the empty (byte[], char[]) one, which leaves it null.
     */
    public Object value;

    public MetricsReporter(EncodingType keyType, Object key, EncodingType valueType, Object defaultValue) {
        this.value = new MapEntrySpec(keyType, key, valueType, defaultValue);
    }

    /**
     * Returns the index of the largest MIN_LENGTHS entry not above i. An exact hit gives its own
     * index; otherwise the result is the insertion point minus one, so a length between entries 3
     * and 4 gives 3.
     */
    private static final int findLengthIndex(int i) {
        int[] minLengths = RopeBytes.MIN_LENGTHS;
        int binarySearch = Arrays.binarySearch(minLengths, i);
        if (binarySearch < 0) {
            binarySearch++;
            binarySearch = -binarySearch - 1;
        }
        return binarySearch;
    }

    // Reads the value without using it.
    public static void readValue(MetricsReporter reporter) {
        Object value = reporter.value;
    }

    /**
     * Sums the encoded sizes of key as field 1 and value as field 2, each measured with its type
     * from the spec.
     */
    public static int computeEntrySize(MapEntrySpec spec, Object key, Object value) {
        return FieldEncoding.computeSize((EncodingType) spec.keyType, 1, key)
                + FieldEncoding.computeSize((EncodingType) spec.valueType, 2, value);
    }

    public static void writeEntry(CodedOutput output, MapEntrySpec spec, Object key, Object value) {
        FieldEncoding.write(output, (EncodingType) spec.keyType, 1, key);
        FieldEncoding.write(output, (EncodingType) spec.valueType, 2, value);
    }

    /**
     * Puts value between the items' string forms: items a, b, c with the separator ", " give "a,
     * b, c", and no items give an empty string.
     */
    public final String join(Iterable iterable) {
        Iterator it = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        appendTo(sb, it);
        return sb.toString();
    }

    public final void appendTo(StringBuilder sb, Iterator it) {
        // Appendable.append declares IOException
        Appendable out = sb;
        // Appending the first item alone and a separator before each later item keeps separators
        // from trailing. StringBuilder does not throw the IOException, so the catch only wraps it
        // as an AssertionError.
        try {
            if (it.hasNext()) {
                out.append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    out.append((CharSequence) this.value);
                    out.append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A null item fails at getClass with NullPointerException rather than being appended as text.
     */
    static final CharSequence toCharSequence(Object obj) {
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        obj.getClass();
        return obj.toString();
    }

    /**
     * The argument is null-checked before the FeatureFlags gate, so a null throws even when
     * recording is off.
     */
    public final void recordEvent(TransferAttemptResult transferAttemptResult) {
        transferAttemptResult.getClass();
        if (!FeatureFlags.isEnabled()) {
            return;
        }
        ((EventCounter) ((ServiceLocator) ((LazyProvider) this.value).get()).attemptCounter.get()).increment(transferAttemptResult.wireName);
    }

    public final void recordEventPair(ServiceCommand serviceCommand, BinderStatus binderStatus) {
        serviceCommand.getClass();
        binderStatus.getClass();
        if (!FeatureFlags.isEnabled()) {
            return;
        }
        ((EventCounter) ((ServiceLocator) ((LazyProvider) this.value).get()).commandCounter.get()).increment(serviceCommand.label, binderStatus.statusName);
    }

    /**
     * Records value, tagged with the outcome label, in one of ten recorders. metricId 1 to 9 pick
     * the first nine; for example, 3 gives i = 2 and kindThreeMetric. Every other non-zero id
     * falls through to otherKindMetric.
     */
    public final void recordMetric(int metricId, long value, TransferOutcome transferOutcome) {
        // A zero id throws NullPointerException before the outcome check and the flag gate.
        if (metricId == 0) {
            throw null;
        }
        transferOutcome.getClass();
        if (!FeatureFlags.isEnabled()) {
            return;
        }
        int i = metricId - 1;
        Object[] args;
        ServiceLocator locator;
        Object obj = this.value;
        switch (i) {
            case 0:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.kindOneMetric.get()).record(value, args);
                return;
            case 1:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.kindTwoMetric.get()).record(value, args);
                return;
            case 2:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.kindThreeMetric.get()).record(value, args);
                return;
            case 3:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.kindFourMetric.get()).record(value, args);
                return;
            case 4:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.kindFiveMetric.get()).record(value, args);
                return;
            case 5:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.kindSixMetric.get()).record(value, args);
                return;
            case 6:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.kindSevenMetric.get()).record(value, args);
                return;
            case 7:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.kindEightMetric.get()).record(value, args);
                return;
            case 8:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.kindNineMetric.get()).record(value, args);
                return;
            default:
                locator = (ServiceLocator) ((LazyProvider) obj).get();
                args = new Object[]{transferOutcome.label};
                ((ValueRecorder) locator.otherKindMetric.get()).record(value, args);
                return;
        }
    }

    public final AtomicRef getAt(int index) {
        return ((AtomicRef[]) this.value)[index];
    }

    /**
     * Bits 30 to 59 of the state hold one position and bits 0 to 29 another. Their difference is
     * masked to 30 bits so wrap-around still counts correctly: 5 and 2 give 3, and 1 and
     * 0x3ffffffe also give 3.
     */
    public final int size() {
        long state = ((TaskQueueCore) ((AtomicRef) this.value).value).state.value;
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
    }

    /**
     * FROZEN is never returned; instead the loop advances the reference to core.next() and
     * retries. A failed compareAndSet only means another call advanced the reference first.
     */
    public final Object take() {
        while (true) {
            AtomicRef ref = (AtomicRef) this.value;
            TaskQueueCore core = (TaskQueueCore) ref.value;
            Object first = core.removeFirst();
            if (first != TaskQueueCore.FROZEN) {
                return first;
            }
            ref.compareAndSet(core, core.next());
        }
    }

    /**
     * Closes the current core, advancing to its successor and retrying until close returns true.
     */
    public final void drain() {
        while (true) {
            AtomicRef ref = (AtomicRef) this.value;
            TaskQueueCore core = (TaskQueueCore) ref.value;
            if (core.close()) {
                return;
            }
            ref.compareAndSet(core, core.next());
        }
    }

    /**
     * Any other IOException fails at once. With an InvalidProtocolException cause, value's future
     * is transformed on the executor held in the other reporter's value. IOExceptions from that
     * chain go to a function that holds the original exception.
     */
    public final ckg handleFailure(IOException exception, MetricsReporter metricsReporter) {
        if (!(exception.getCause() instanceof InvalidProtocolException)) {
            return new FailedFuture(exception);
        }
        Object obj = this.value;
        Object other = metricsReporter.value;
        return FutureFallbacks.catching(FutureUtils.transform(FileUtils.toFuture(obj), LoggerConfig.wrap(new IndexedFunction(other, 6)), ((ExecutorHolder) other).executor), IOException.class, new IndexedFunction(exception, 13), ImmediateExecutor.INSTANCE);
    }

    /**
     * An addLast result of 0 returns true; 1 advances the reference to core.next() and retries;
     * any other result returns false.
     */
    public final boolean offer(Object obj) {
        while (true) {
            AtomicRef ref = (AtomicRef) this.value;
            TaskQueueCore core = (TaskQueueCore) ref.value;
            int result = core.addLast(obj);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                return false;
            }
            ref.compareAndSet(core, core.next());
        }
    }

    /**
     * Rejects an empty range through checkArgument before adding it to the list made by the
     * short[] constructor.
     */
    public final void addRange(ValueRange range) {
        Checks.checkArgument(!range.isEmpty(), "range must not be empty, but was %s", range);
        ((List) this.value).add(range);
    }

    /**
     * Uses the deque as a stack. Balanced pieces are pushed after any shorter pieces on top are
     * merged into rope nodes. Unbalanced ropes are split, adding the left half before the right so
     * byte order is kept.
     */
    public final void addByteString(ByteSequence bytes) {
        if (bytes.isBalanced()) {
            int index = findLengthIndex(bytes.size());
            Object obj = this.value;
            int k = RopeBytes.minLength(index + 1);
            ArrayDeque arrayDeque = (ArrayDeque) obj;
            // If the stack is empty, or its top is at least the next bucket's minimum length, the
            // piece is pushed as it is.
            if (arrayDeque.isEmpty() || ((ByteSequence) arrayDeque.peek()).size() >= k) {
                arrayDeque.push(bytes);
            } else {
                // Otherwise the top pieces shorter than this bucket's minimum are joined into one
                // left side, older pieces on the left, before the new piece is attached.
                int k2 = RopeBytes.minLength(index);
                ByteSequence newLeft = (ByteSequence) arrayDeque.pop();
                while (!arrayDeque.isEmpty() && ((ByteSequence) arrayDeque.peek()).size() < k2) {
                    ByteSequence left = (ByteSequence) arrayDeque.pop();
                    newLeft = new RopeBytes(left, newLeft);
                }
                RopeBytes newTree = new RopeBytes(newLeft, bytes);
                // The new tree then absorbs top pieces from the left while they are shorter than
                // the minimum of the bucket after its own, rechecked as the tree grows.
                while (!arrayDeque.isEmpty()) {
                    int k3 = RopeBytes.minLength(findLengthIndex(newTree.totalLength) + 1);
                    if (((ByteSequence) arrayDeque.peek()).size() >= k3) {
                        break;
                    }
                    ByteSequence left = (ByteSequence) arrayDeque.pop();
                    newTree = new RopeBytes(left, newTree);
                }
                arrayDeque.push(newTree);
            }
        } else {
            if (!(bytes instanceof RopeBytes)) {
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                        .concat(String.valueOf(String.valueOf(bytes.getClass()))));
            }
            RopeBytes rope = (RopeBytes) bytes;
            int[] minLengths = RopeBytes.MIN_LENGTHS;
            addByteString(rope.left);
            addByteString(rope.right);
        }
    }

    /**
     * The field writers from here on forward to the CodedOutput in value, with i as the field
     * number.
     */
    public final void writeInt32(int i, int i2) {
        ((CodedOutput) this.value).writeInt32(i, i2);
    }

    public final void writeInt64(int i, long j) {
        ((CodedOutput) this.value).writeInt64(i, j);
    }

    public final void writeBool(int i, boolean z) {
        ((CodedOutput) this.value).writeBool(i, z);
    }

    public final void writeString(int i, String str) {
        ((CodedOutput) this.value).writeString(i, str);
    }

    public final void writeBytes(int i, ByteSequence bytes) {
        ((CodedOutput) this.value).writeBytes(i, bytes);
    }

    /**
     * A ByteSequence is written raw as an already encoded message; anything else must be a
     * LiteMessage.
     */
    public final void writeMessageOrBytes(int i, Object obj) {
        if (obj instanceof ByteSequence) {
            Object obj2 = this.value;
            ByteSequence bytes = (ByteSequence) obj;
            ((CodedOutput) obj2).writeRawMessage(i, bytes);
            return;
        }
        Object obj3 = this.value;
        LiteMessage message = (LiteMessage) obj;
        ((CodedOutput) obj3).writeLiteMessage(i, message);
    }

    @Deprecated
    public final void startGroup(int i) {
        ((CodedOutput) this.value).writeTag(i, 3);
    }

    @Deprecated
    public final void endGroup(int i) {
        ((CodedOutput) this.value).writeTag(i, 4);
    }

    public final void writeFixed32(int i, int i2) {
        ((CodedOutput) this.value).writeFixed32(i, i2);
    }

    public final void writeFixed64(int i, long j) {
        ((CodedOutput) this.value).writeSFixed64(i, j);
    }

    public final void writeFloat(int i, float f) {
        ((CodedOutput) this.value).writeFloat(i, f);
    }

    public final void writeDouble(int i, double d) {
        ((CodedOutput) this.value).writeDouble(i, d);
    }

    public final void writeEnum(int i, int i2) {
        ((CodedOutput) this.value).writeInt32(i, i2);
    }

    public final void writeUInt32(int i, int i2) {
        ((CodedOutput) this.value).writeUInt32(i, i2);
    }

    public final void writeUInt64(int i, long j) {
        ((CodedOutput) this.value).writeUInt64(i, j);
    }

    /**
     * Zigzag mapping keeps small magnitudes short as unsigned varints: 0, -1, 1, -2 become 0, 1,
     * 2, 3. writeSInt64 does the same with a shift of 63.
     */
    public final void writeSInt32(int i, int i2) {
        ((CodedOutput) this.value).writeUInt32(i, (i2 << 1) ^ (i2 >> 31));
    }

    public final void writeSInt64(int i, long j) {
        ((CodedOutput) this.value).writeUInt64(i, (j << 1) ^ (j >> 63));
    }

    public final void writeUInt32Fixed(int i, int i2) {
        ((CodedOutput) this.value).writeUInt32Fixed(i, i2);
    }

    public final void writeSFixed64(int i, long j) {
        ((CodedOutput) this.value).writeSFixed64(i, j);
    }

    /**
     * Writes the tag with wire type 2, then the size, then the body back through this reporter;
     * the size must come before the body it delimits.
     */
    public final void writeMessage(int i, Object obj, MessageSchema schema) {
        Object obj2 = this.value;
        MessageBase m = (MessageBase) obj;
        CodedOutput output = (CodedOutput) obj2;
        output.writeTag(i, 2);
        output.writeUInt32NoTag(m.serializedSize(schema));
        schema.writeTo(m, this);
    }

    /**
     * Unlike writeMessage, a group writes no length; start and end tags with wire types 3 and 4
     * bracket the body.
     */
    public final void writeGroup(int i, Object obj, MessageSchema schema) {
        Object obj2 = this.value;
        MessageBase m = (MessageBase) obj;
        CodedOutput output = (CodedOutput) obj2;
        output.writeTag(i, 3);
        schema.writeTo(m, this);
        output.writeTag(i, 4);
    }

    /**
     * Chains to the empty constructor, which leaves value null, then stores the message.
     */
    public MetricsReporter(LiteMessage message) {
        this((byte[]) null, (char[]) null);
        this.value = message;
    }

    /**
     * Links both ways: the output's writer is set to this reporter, whose value is that output.
     */
    public MetricsReporter(CodedOutput output) {
        super();
        output.writer = this;
        this.value = output;
    }

    public MetricsReporter(Object obj) {
        this.value = obj;
    }

    public MetricsReporter(Object obj, byte[] marker) {
        this.value = obj;
    }

    /**
     * The no-argument constructor also ends up here, so it gets the same atomic task queue
     * reference.
     */
    public MetricsReporter(byte[] marker) {
        this.value = CoroutineUtilsKt.atomic(new TaskQueueCore(8, false));
    }

    public MetricsReporter(byte[] first, byte[] second) {
        this.value = new ArrayDeque();
    }

    public MetricsReporter(char[] marker) {
        this.value = new Semaphore(0);
    }

    public MetricsReporter(byte[] bytes, char[] chars) {
    }

    public MetricsReporter(short[] marker) {
        this.value = new ArrayList();
    }

    public MetricsReporter(LazyProvider lazyProvider) {
        lazyProvider.getClass();
        this.value = lazyProvider;
    }

    public MetricsReporter() {
        this((byte[]) null);
    }

    public MetricsReporter(int i, long j, TimeUnit timeUnit) {
        timeUnit.getClass();
        IdleConnectionPool pool = new IdleConnectionPool(TaskScheduler.INSTANCE, i, j, timeUnit);
        this.value = pool;
    }

    /**
     * Creates i atomic references for getAt, each starting at null; a negative i throws
     * NegativeArraySizeException.
     */
    public MetricsReporter(int i) {
        AtomicRef[] refs = new AtomicRef[i];
        for (int i2 = 0; i2 < i; i2++) {
            refs[i2] = CoroutineUtilsKt.atomic(null);
        }
        this.value = refs;
    }
}
