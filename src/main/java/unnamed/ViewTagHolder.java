package unnamed;

/** Holds the ViewTag of PipelineBuilder's main-thread poster layout. */
public final class ViewTagHolder {
    public final ViewTag viewTag;

    public ViewTagHolder(ViewTag viewTag) {
        this.viewTag = viewTag;
    }
}
