/*
 * Writes one output file combining the bytes of inputFile with the contents of videoFile, and
 * returns that file on success or null on failure. replaceExisting picks the writer: the
 * converter's cache.writeImage, or ViewWrapper.writeExifJpeg. Both receive the image bytes, the
 * video length and an open video stream. Each stream is closed through dsr.x, which gets the
 * pending throwable when one escapes and null otherwise. After a successful write, tempFile is
 * passed to dsr.w.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class LivePhotoConverter implements drn {
    public static final cmg LOGGER = LivePhotoConverter2.LOG;

    public final boolean replaceExisting;
    public final LivePhotoConverter2 converter;
    public final File inputFile;
    public final File videoFile;
    public final File outputFile;
    public final File tempFile;

    public LivePhotoConverter(boolean replaceExisting, LivePhotoConverter2 converter, File inputFile, File videoFile, File outputFile, File tempFile) {
        this.replaceExisting = replaceExisting;
        this.converter = converter;
        this.inputFile = inputFile;
        this.videoFile = videoFile;
        this.outputFile = outputFile;
        this.tempFile = tempFile;
    }

    @Override
    public final Object a() {
        File output = outputFile;
        try {
            if (replaceExisting) {
                // The whole image file is read into memory, while the video is passed as a stream
                // along with its length taken up front.
                byte[] jpegBytes = dsr.t(inputFile);
                int videoSize = (int) videoFile.length();
                FileOutputStream outStream = new FileOutputStream(output);
                try {
                    DataOutputStream dataOut = new DataOutputStream(new BufferedOutputStream(outStream));
                    try {
                        FileInputStream videoStream = new FileInputStream(videoFile);
                        try {
                            converter.cache.writeImage(dataOut, jpegBytes, videoSize, videoStream);
                        } catch (Throwable t) {
                            // On failure, the streams are closed innermost first (video, then
                            // data, then file), each handler passing the same throwable on before
                            // rethrowing it.
                            dsr.x(videoStream, t);
                            throw t;
                        }
                        dsr.x(videoStream, null);
                    } catch (Throwable t) {
                        dsr.x(dataOut, t);
                        throw t;
                    }
                    dsr.x(dataOut, null);
                } catch (Throwable t) {
                    dsr.x(outStream, t);
                    throw t;
                }
                dsr.x(outStream, null);
            } else {
                FileOutputStream baseOut = new FileOutputStream(output);
                try {
                    DataOutputStream out = new DataOutputStream(new BufferedOutputStream(baseOut));
                    try {
                        FileInputStream videoStream = new FileInputStream(videoFile);
                        try {
                            // Same nesting and close order as the replaceExisting branch; only the
                            // writer differs.
                            ViewWrapper.writeExifJpeg(out, dsr.t(inputFile), (int) videoFile.length(), videoStream);
                        } catch (Throwable t) {
                            dsr.x(videoStream, t);
                            throw t;
                        }
                        dsr.x(videoStream, null);
                    } catch (Throwable t) {
                        dsr.x(out, t);
                        throw t;
                    }
                    dsr.x(out, null);
                } catch (Throwable t) {
                    dsr.x(baseOut, t);
                    throw t;
                }
                dsr.x(baseOut, null);
            }
            ((cmf) LivePhotoConverter2.LOG.e().I(278))
                    .r("Converted Live Photo to: %s", output.getAbsolutePath());
            // dsr.w on tempFile is reached only when every stream closed without error; a failed
            // conversion skips it.
            dsr.w(tempFile);
            return output;
        } catch (Exception e) {
            ((cmf) ((cmf) LivePhotoConverter2.LOG.f()).g(e).I(279))
                    .o("Failed to convert Live Photo");
            // Deleting the partial output means a failure leaves no file at outputFile, and the
            // null return tells the caller nothing was produced. Only Exception is caught, so an
            // Error thrown by a writer propagates without this cleanup.
            output.delete();
            return null;
        }
    }
}
