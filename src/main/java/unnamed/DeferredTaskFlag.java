/*
 * Holds a volatile enabled flag; the int constructor argument is ignored.
 */
package unnamed;

public final class DeferredTaskFlag {
	private volatile boolean enabled;

	public DeferredTaskFlag() {
	}
	public DeferredTaskFlag(int marker) {
	}

	public final void reset() {
	}
}
