/*
 * Sets a fixed progress value on the TransferProgressTracker passed to invoke and returns Unit.
 */
package unnamed;

// Functional interface class wrapping float value callback
public final class FloatCallback implements ByteCounter {
    private final int mode;
    public final float value;

    public FloatCallback(float value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o) {
        // Both mode values take the same steps, so mode does not change the outcome.
        if (this.mode != 0) {
            TransferProgressTracker tracker = (TransferProgressTracker) o;
            tracker.setProgress(this.value);
            return Unit.INSTANCE;
        }
        TransferProgressTracker tracker = (TransferProgressTracker) o;
        tracker.setProgress(this.value);
        return Unit.INSTANCE;
    }
}
