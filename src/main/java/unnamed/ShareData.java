/*
 * Read access to the file, folder and text lists of a share.
 */
package unnamed;

import java.util.List;

interface ShareData {
    List getFiles();
    List getFolders();
    List getTexts();
}
