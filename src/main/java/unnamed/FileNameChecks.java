package unnamed;

/** Whether a file name is a motion photo's (FileNamePatterns.PATTERN), as AttachmentHelper asks. */
public final class FileNameChecks {
    private FileNameChecks() {}

    public static boolean matches(String fileName) {
        return FileNamePatterns.PATTERN.matcher(fileName).matches();
    }
}
