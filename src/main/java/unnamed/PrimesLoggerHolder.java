/*
 * Holds the shared static logger that AndroidSystemProvider uses for warnings.
 */
package unnamed;

public final class PrimesLoggerHolder {
	public static final Logger3 logger = Logger3.forClassName("com/google/android/libraries/performance/primes/PrimesLoggerHolder");

	private PrimesLoggerHolder() {
	}
}
