package unnamed;

/** Hears how many bytes a counting stream has moved (an increment, or a running total). */
public interface ProgressListener {
    void onProgress(long bytes);
}
