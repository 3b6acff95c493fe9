package unnamed;

import java.util.regex.Pattern;

/** The motion-photo file-name pattern under the name AttachmentHelper reads: MotionPhotoConverter's. */
public final class FileNamePatterns {
    public static final Pattern PATTERN = MotionPhotoConverter.Companion.getMOTION_PHOTO_PATTERN();

    private FileNamePatterns() {}
}
