package unnamed;

import java.util.List;

/**
 * Attachment lists of one share, split into files, folders and texts (ShareData, the name the archive
 * extractor casts to).
 */
public interface ShareContent2 extends ShareData {
    List getFiles();

    List getFolders();

    List getTexts();
}
