package unnamed;

/** Stands in for a Primes crash task: work started when the main thread crashes, whose future the handler waits on. */
public abstract class Task {
    public abstract ListenableFuture start();
}
