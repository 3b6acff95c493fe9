package unnamed;

/**
 * The change a send job makes to a status update before it goes to the host (ShareSendJob, kinds 9
 * to 20, one per report). As the twin ShareSendJob2 does it for the same statuses (its MeterAction
 * kinds): 1014 (kind 9) and 1003 (10) mark the update paused, 1005 (16) sets the progress to 0, 1006
 * (15 and 17) to 100; the failures (1007, 1008, 1010, 1011, 1018) change nothing.
 */
public final class ArgumentPredicate implements Predicate {
    private final int kind;

    public ArgumentPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        TransferProgressTracker update = (TransferProgressTracker) obj;
        switch (this.kind) {
            case 9:
            case 10:
                update.paused = true;
                break;
            case 16:
                update.setProgress(0.0f);
                break;
            case 15:
            case 17:
                update.setProgress(100.0f);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
