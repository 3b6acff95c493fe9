/*
 * Supplies defaults that need no dependencies, selected by a case index: new helper objects,
 * Boolean true, dispatchers, configurations built by builders, a logging config and the current
 * process name. The static dispatcher methods each fetch one dispatcher from Dispatchers, and
 * get() reuses them for cases 10 to 12. The cases that build objects create a new instance on each
 * call.
 */
package unnamed;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

import java.util.Set;
import java.util.logging.Level;

public final class PrimesModuleProvider implements ValueProvider {
	private final int caseId;

	public PrimesModuleProvider(int caseId) {
		this.caseId = caseId;
	}

	public static Dispatcher provideMetricsA() {
		Dispatchers dispatchers = Dispatchers.instance;
		Dispatcher dispatcher = Dispatchers.getIoDispatcher();
		// getClass() throws NullPointerException when the dispatcher is null, so a missing
		// dispatcher fails here instead of at its first use.
		dispatcher.getClass();
		return dispatcher;
	}

	public static Dispatcher provideMetricsB() {
		Dispatchers dispatchers = Dispatchers.instance;
		Dispatcher dispatcher = Dispatchers.getBackgroundDispatcher();
		dispatcher.getClass();
		return dispatcher;
	}

	public static Dispatcher provideMetricsC() {
		Dispatchers dispatchers = Dispatchers.instance;
		Dispatcher dispatcher = Dispatchers.getSerialDispatcher();
		dispatcher.getClass();
		return dispatcher;
	}

	/** The dispatchers under the names NetworkAgentFactory calls: background (B), lightweight (C, the serial one) and blocking (A, the I/O one). */
	public static Dispatcher provideBackgroundContext() {
		return provideMetricsB();
	}

	public static Dispatcher provideLightweightContext() {
		return provideMetricsC();
	}

	public static Dispatcher provideBlockingContext() {
		return provideMetricsA();
	}

	public static String getProcessName() {
		// Reads ProcessConfigHolder's current config on each call rather than caching the name.
		ProcessConfig primesProcessName = (ProcessConfig) ProcessConfigHolder.INSTANCE.current.get();
		String text = primesProcessName.processName;
		
		return text;
	}

	@Override
	public final Object get() {
		Object result;
		// Autoboxed to Boolean.TRUE for cases 6 and 8 and for any index outside 0 to 19.
		boolean trueVal = true;
		
		switch (caseId) {
			case 0:
				result = new DeferredTaskFlag(0);
				break;
			case 1:
				result = new Clock(0);
				break;
			case 2:
				result = new ViewHelper();
				break;
			case 3:
				// Cases 3 and 4 each build a new DefaultHandler(0).
				result = new DefaultHandler(0);
				break;
			case 4:
				result = new DefaultHandler(0);
				break;
			case 5:
				result = new DefaultListener(0);
				break;
			case 6:
				result = trueVal;
				break;
			case 7:
				result = new DefaultTracker(0);
				break;
			case 8:
				result = trueVal;
				break;
			case 9:
				result = new ClearcutMetricSnapshotTransmitter();
				break;
			case 10:
				result = provideMetricsA();
				break;
			case 11:
				result = provideMetricsB();
				break;
			case 12:
				result = provideMetricsC();
				break;
			case 13:
				// Copies the default logging config under the "Mosey." tag, then forces the flag on.
				LoggingConfig moseyConfig0 = LoggingDefaults.CONFIG;
				LogSink logger1 = moseyConfig0.sink;
				Level level1 = moseyConfig0.level;
				boolean useMetrics1 = moseyConfig0.enabled;
				Set captcha1 = moseyConfig0.keys;
				LogPolicy transport1 = moseyConfig0.policy;
				
				LoggingConfig moseyConfig1 = new LoggingConfig("Mosey.", logger1, level1, useMetrics1, captcha1, transport1);
				String str1 = moseyConfig1.tag;
				
				LogSink logger2 = moseyConfig1.sink;
				Level level2 = moseyConfig1.level;
				Set captcha2 = moseyConfig1.keys;
				LogPolicy transport2 = moseyConfig1.policy;
				
				// Only enabled is replaced; tag, sink, level, keys and policy pass through
				// moseyConfig1 from the defaults unchanged.
				result = new LoggingConfig(str1, logger2, level2, true, captcha2, transport2);
				break;
			case 14:
				// Cases 14 to 18 each build a new configuration from a builder or from defaults,
				// with one setting changed: a limit of 3, or enabled set to true.
				result = BatchConfigurations.newBuilder().setLimit(3).build();
				break;
			case 15:
				result = FeatureConfigurations.newBuilder().setEnabled(true).build();
				break;
			case 16:
				result = NetworkConfigurations.createDefaults().setEnabled(true).build();
				break;
			case 17:
				result = SampleConfigurations.newBuilder().setLimit(3).build();
				break;
			case 18:
				result = TraceConfigurations.newBuilder().setEnabled(true).build();
				break;
			case 19:
				String name = getProcessName();
				result = name;
				break;
			default:
				result = trueVal;
				break;
		}
		
		return result;
	}
}
