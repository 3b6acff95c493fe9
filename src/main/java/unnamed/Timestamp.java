package unnamed;

/** A point in time in milliseconds since the epoch, as FileHelper.queryDateTaken reads it from a row. */
public final class Timestamp {
    public final long millis;

    public Timestamp(long millis) {
        this.millis = millis;
    }
}
