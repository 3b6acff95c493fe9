package unnamed;

/** A value a view is tagged with (WifiHelper.tagView) and a main-thread poster is made for (PipelineBuilder). */
public interface ViewTag {
}
