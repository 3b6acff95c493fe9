/*
 * A value object holding executor priority, pool size and a deferred-tasks flag, all set by the
 * three-argument constructor. equals and hashCode both cover all three fields, so equal objects
 * hash alike.
 */
package unnamed;

public final class PrimesThreadsConfigurations {
	private int priority;
	private boolean enableDeferredTasks;

	public PrimesThreadsConfigurations() {
	}
	/**
	 * Public and non-final, unlike the other fields, so it can change after construction and alter
	 * the results of equals and hashCode.
	 */
	public int poolSize;

	public PrimesThreadsConfigurations(int priority, int poolSize, boolean enableDeferredTasks) {
		this();
		this.priority = priority;
		this.poolSize = poolSize;
		this.enableDeferredTasks = enableDeferredTasks;
	}

	public final int getPoolSize() {
		return poolSize;
	}

	public final int getPriority() {
		return priority;
	}

	public final boolean getEnableDeferredTasks() {
		return enableDeferredTasks;
	}

	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		
		if (obj instanceof PrimesThreadsConfigurations) {
			PrimesThreadsConfigurations other = (PrimesThreadsConfigurations) obj;
			if (priority == other.getPriority() && poolSize == other.getPoolSize() && enableDeferredTasks == other.getEnableDeferredTasks()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		int flagHash = true != enableDeferredTasks ? 1237 : 1231;
		int mainAndPriority = priority ^ 0xd5009d89;
		// Each step multiplies by 1000003 and XORs in the next field; int overflow wraps silently.
		mainAndPriority = mainAndPriority * 1000003;

		int finalResult = mainAndPriority ^ poolSize;
		finalResult = finalResult * 1000003;

		return finalResult ^ flagHash;
	}

	public final String toString() {
		String string = "PrimesThreadsConfigurations{primesExecutorService=null, primesMetricExecutorPriority=" + priority + ", primesMetricExecutorPoolSize=" + poolSize + ", enableDeferredTasks=" + enableDeferredTasks + "}";
		return string;
	}
}
