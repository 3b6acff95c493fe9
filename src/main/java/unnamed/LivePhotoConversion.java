/*
 * Combines a still image and a video file into one output file, then deletes a working directory
 * and returns the output, or null on failure. The six constructor values are fixed at creation,
 * and the single method a builds an output chain (file stream, buffer, data stream) plus a
 * separate input stream over the video. HEIC images go through the converter's encoder and other
 * images through MoseyClient.writeJpegWithXmp. Both get the image bytes, the video length cast to
 * int and the open video stream.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;

public final class LivePhotoConversion implements dfn {
    public final boolean isHeic;
    public final LivePhotoConverter converter;
    public final File imageFile;
    public final File videoFile;
    public final File outputFile;
    public final File directory;

    public LivePhotoConversion(boolean isHeic, LivePhotoConverter converter, File imageFile, File videoFile, File outputFile, File directory) {
        this.isHeic = isHeic;
        this.converter = converter;
        this.imageFile = imageFile;
        this.videoFile = videoFile;
        this.outputFile = outputFile;
        this.directory = directory;
    }

    @Override
    public final Object a() {
        Exception failure;
        boolean isHeic = this.isHeic;
        LivePhotoConverter converter = this.converter;
        File imageFile = this.imageFile;
        File videoFile = this.videoFile;
        File outputFile = this.outputFile;
        try {
            if (isHeic) {
                byte[] bytes = dgr.l(imageFile);
                // File.length gives 0 for a missing video, and the FileInputStream opened below
                // then throws, which ends in the catch at the bottom.
                int length = (int) videoFile.length();
                FileOutputStream outStream = new FileOutputStream(outputFile);
                try {
                    DataOutputStream dataOut = new DataOutputStream(new BufferedOutputStream(outStream));
                    try {
                        FileInputStream videoIn = new FileInputStream(videoFile);
                        try {
                            converter.encoder.writeJpegStream(dataOut, bytes, length, videoIn);
                        } catch (Throwable th) {
                            // On failure dgr.o gets the stream and the in-flight throwable, which
                            // is then rethrown; on success it gets null. The same pattern wraps
                            // each of the three streams, so they are handled innermost first.
                            dgr.o(videoIn, th);
                            throw th;
                        }
                        dgr.o(videoIn, null);
                    } catch (Throwable th) {
                        dgr.o(dataOut, th);
                        throw th;
                    }
                    dgr.o(dataOut, null);
                } catch (Throwable th) {
                    dgr.o(outStream, th);
                    throw th;
                }
                dgr.o(outStream, null);
            } else {
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                try {
                    DataOutputStream dataOut = new DataOutputStream(new BufferedOutputStream(fileOutputStream));
                    try {
                        FileInputStream videoIn = new FileInputStream(videoFile);
                        try {
                            MoseyClient.writeJpegWithXmp(dataOut, dgr.l(imageFile), (int) videoFile.length(), videoIn);
                        } catch (Throwable th) {
                            dgr.o(videoIn, th);
                            throw th;
                        }
                        dgr.o(videoIn, null);
                    } catch (Throwable th) {
                        dgr.o(dataOut, th);
                        throw th;
                    }
                    dgr.o(dataOut, null);
                } catch (Throwable th) {
                    dgr.o(fileOutputStream, th);
                    throw th;
                }
                dgr.o(fileOutputStream, null);
            }
            ((cas) LivePhotoConverter.LOGGER.e().F(208)).q("Converted Live Photo to: %s", outputFile.getAbsolutePath());
            // A zero dfl.b makes throw null raise a NullPointerException, which the catch below
            // logs as a failed conversion before deleting the output.
            int option = dfl.b;
            if (option == 0) {
                throw null;
            }
            // Deletes the source directory bottom-up once the output has been written.
            Iterator iterator = new dct(new dfk(this.directory, option));
            boolean ok = true;
            while (iterator.hasNext()) {
                File entry = (File) iterator.next();
                // An entry counts as failed only when delete returns false and it still exists, so
                // entries already gone are not failures.
                if (!entry.delete() && entry.exists()) {
                    ok = false;
                }
            }
            // The output is returned whatever the outcome of the directory cleanup.
            return outputFile;
        } catch (Exception e) {
            failure = e;
            ((cas) ((cas) LivePhotoConverter.LOGGER.f()).g(failure).F(209)).n("Failed to convert Live Photo");
            // Removes a partly written output so it is not left behind; the result of delete is
            // not checked.
            outputFile.delete();
            return null;
        }
    }
}
