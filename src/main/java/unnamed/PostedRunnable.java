package unnamed;

/** The runnable PipelineBuilder.postAtFront posts: runs the callback for the holder's ViewTag. */
public final class PostedRunnable implements Runnable {
    private final ViewTagHolder holder;
    private final PostCallback callback;

    public PostedRunnable(ViewTagHolder holder, PostCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.run(this.holder.viewTag);
    }
}
