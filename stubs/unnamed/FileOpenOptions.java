/* Stands in for the storage library's opener that opens a URI to a java.io.File (ProviderRequest.open). */
package unnamed;

public final class FileOpenOptions {
    public boolean enabled;
}
