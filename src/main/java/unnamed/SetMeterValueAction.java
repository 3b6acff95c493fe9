/*
 * Sets a TransferProgressTracker's progress to the stored value; both kind values do exactly the
 * same thing.
 */
package unnamed;

public final class SetMeterValueAction implements Predicate {
    private final int kind;
    public final float value;

    /**
     * The value comes first and the kind second; kind does not change the result.
     */
    public SetMeterValueAction(float value, int i) {
        this.kind = i;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            ((TransferProgressTracker) obj).setProgress(this.value);
            return Unit.INSTANCE;
        }
        ((TransferProgressTracker) obj).setProgress(this.value);
        return Unit.INSTANCE;
    }
}
