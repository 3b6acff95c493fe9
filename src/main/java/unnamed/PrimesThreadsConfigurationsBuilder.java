/*
 * Collects three settings in public fields, with initBits bits 1, 2 and 4 marking priority, pool
 * size and deferred tasks as set. build() succeeds only when all three bits are present.
 */
package unnamed;

public final class PrimesThreadsConfigurationsBuilder {
	public int poolSize;
	public boolean enableDeferredTasks;
	public byte initBits;
	public int priority;

	public PrimesThreadsConfigurationsBuilder() {
	}
	public PrimesThreadsConfigurationsBuilder(byte[] marker) {
		this();
	}

	public final PrimesThreadsConfigurations build() {
		if (initBits == 7) {
			return new PrimesThreadsConfigurations(priority, poolSize, enableDeferredTasks);
		}
		
		StringBuilder sb = new StringBuilder();
		// For example, initBits 5 lacks bit 2, so build() throws with "Missing required
		// properties: primesMetricExecutorPoolSize".
		if ((initBits & 1) == 0) {
			sb.append(" primesMetricExecutorPriority");
		}
		if ((initBits & 2) == 0) {
			sb.append(" primesMetricExecutorPoolSize");
		}
		if ((initBits & 4) == 0) {
			sb.append(" enableDeferredTasks");
		}
		throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
	}
}
