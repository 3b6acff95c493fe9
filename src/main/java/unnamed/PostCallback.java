package unnamed;

/** Work that PipelineBuilder.postAtFront runs on the main thread for the held ViewTag. */
public interface PostCallback {
    void run(ViewTag viewTag);
}
