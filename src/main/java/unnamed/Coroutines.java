package unnamed;

import java.io.File;
import kotlin.io.FilesKt;

/** Kotlin stdlib helpers (kotlin.io) under the name the decompiled callers use. */
public final class Coroutines {
    private Coroutines() {}

    /** File.extension. */
    public static String getFileExtension(File file) {
        return FilesKt.getExtension(file);
    }
}
