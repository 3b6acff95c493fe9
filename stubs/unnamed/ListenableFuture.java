package unnamed;

/** Stands in for Guava's ListenableFuture under its own name: the same as {@link PendingFuture}. */
public interface ListenableFuture extends PendingFuture {
}
