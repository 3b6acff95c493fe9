/*
 * Describes a chunk through four read-only accessors that implementations supply.
 */
package unnamed;

public interface ChunkInfo {
	String getName();

	long getSize();

	boolean isCompressed();

	boolean isValid();
}
