/*
 * Shares one PrimesModuleProvider whose get() returns a new DeferredTaskFlag on each call.
 */
package unnamed;

public final class ProviderHolder {
	public static final PrimesModuleProvider defaultProvider = new PrimesModuleProvider(0);
}
