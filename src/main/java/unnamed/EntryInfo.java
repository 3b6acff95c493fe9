/*
 * Exposes an entry's name and whether it is a directory or compressed.
 */
package unnamed;

public interface EntryInfo {
   String getName();

   boolean isDirectory();

   boolean isCompressed();
}
