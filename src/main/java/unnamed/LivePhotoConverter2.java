/*
 * Picks one image and one video from a directory and hands them to a LivePhotoConverter, started
 * through dwr.t on the stored scope. convertDirectory does the scan synchronously and passes on
 * the image, the video, the chosen output file, the source directory and a HEIC/AVIF flag. The
 * ViewWrapper cache is created once per instance.
 */
package unnamed;

import java.io.File;
import java.util.Locale;
import kotlin.coroutines.Continuation;

public final class LivePhotoConverter2 {
    public static final SharedHelpers Companion = new SharedHelpers(null);
    public static final cmg LOG = cmg.k("com/google/android/mosey/motion/LivePhotoConverter");
    private final dqh scope;
    public final ViewWrapper cache;

    public LivePhotoConverter2(dqh scope) {
        this.scope = scope;
        this.cache = new ViewWrapper((byte[]) null);
    }

    /**
     * Returns null without starting work when the path is not a directory, cannot be listed, or
     * lacks either kind of file; otherwise it returns the result of dwr.t.
     */
    public final Object convertDirectory(File directory, File targetDir, Continuation continuation) {
        if (!directory.isDirectory()) {
            ((cmf) LOG.g().I(277))
                .r("Input is not a directory: %s", directory.getAbsolutePath());
            return null;
        }
        // File.listFiles promises no order, so when several files match, which one is taken is not
        // fixed. It also returns null on an I/O error.
        File[] filesArray = directory.listFiles();
        if (filesArray == null) return null;

        File selectedImage = null;
        for (File f : filesArray) {
            if (!f.isHidden()) {
                String name = f.getName();
                name.getClass();
                // Root-locale lowercasing turns "IMG_01.JPG" into "img_01.jpg" before the
                // extension checks, so upper-case extensions match on any device locale.
                name = name.toLowerCase(Locale.ROOT);
                name.getClass();
                if (dtb.B(name, ".jpg", false) ||
                    dtb.B(name, ".jpeg", false) ||
                    dtb.B(name, ".heic", false) ||
                    dtb.B(name, ".avif", false)) {
                    selectedImage = f;
                    break;
                }
            }
        }

        File selectedVideo = null;
        for (File f : filesArray) {
            if (!f.isHidden()) {
                String name = f.getName();
                name.getClass();
                name = name.toLowerCase(Locale.ROOT);
                name.getClass();
                if (dtb.B(name, ".mp4", false) ||
                    dtb.B(name, ".mov", false)) {
                    selectedVideo = f;
                    break;
                }
            }
        }

        if (selectedImage == null || selectedVideo == null) {
            ((cmf) LOG.g().I(276))
                .r("Missing image or video in directory: %s", directory.getAbsolutePath());
            return null;
        }

        // The flag is set when the suffix from dsr.u matches heic or avif through dtb.S.
        boolean useHeic = dtb.S(dsr.u(selectedImage), "heic") ||
            dtb.S(dsr.u(selectedImage), "avif");

        String name = dsr.v(selectedImage);
        String suffix = dsr.u(selectedImage);
        // The candidate name joins the dsr.v name and the dsr.u suffix with ".MP.";
        // findAvailableFile decides which file is actually used.
        File targetFile = DocumentFiles.INSTANCE.findAvailableFile(
            new File(targetDir, name + ".MP." + suffix));

        return dwr.t(scope, new LivePhotoConverter(
            useHeic, this, selectedImage,
            selectedVideo, targetFile, directory), continuation);
    }

}
