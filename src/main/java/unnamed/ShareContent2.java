package unnamed;

import java.util.List;

/**
 * Attachment lists of one share, split into files, folders and texts.
 */
public interface ShareContent2 {
    List getFiles();

    List getFolders();

    List getTexts();
}
