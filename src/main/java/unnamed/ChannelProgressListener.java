package unnamed;

/**
 * Hands the byte counts a receiving stream reports to the upload's progress channel (trySend, as the
 * producer scope names it {@code j}). Kinds 3 and 4 hear the dvzip inflater and the gzip stream
 * (ProgressListener), kind 5 the zip entries (Predicate.onBytesRead).
 */
public final class ChannelProgressListener implements ProgressListener, Predicate {
    private final eal channel;
    private final int kind;

    public ChannelProgressListener(eal channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final void onProgress(long bytes) {
        channel.j(bytes);
    }

    @Override
    public final Object invoke(Object bytes) {
        channel.j(((Number) bytes).longValue());
        return Unit.INSTANCE;
    }
}
