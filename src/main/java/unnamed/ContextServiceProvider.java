/*
 * Resolves a Context from the provider on every call and returns one setting from a flag holder's
 * INSTANCE.get(). The case index fixed at construction chooses both the holder and its accessor.
 * The holders cover crash, startup, trace, memory, network, storage, timer, battery, jank and CPU
 * settings. Nothing is stored between calls.
 */
package unnamed;

import android.content.Context;

public class ContextServiceProvider implements ValueProvider {
	/**
	 * Fixed for the instance's lifetime, so one instance always yields the same setting; indices
	 * outside 0 to 19 take the default branch.
	 */
	private final int caseIndex;
	/**
	 * Must be a ContextProvider: every branch casts it, so a provider of any other type throws
	 * ClassCastException on the first get().
	 */
	private final DependencyProvider contextProvider;

	public ContextServiceProvider(DependencyProvider contextProvider, int caseIndex) {
		this.caseIndex = caseIndex;
		this.contextProvider = contextProvider;
	}

	// Each case reads one flag value for the application context.
	@Override
	public final Object get() {
		Context context;
		
		// Several holders appear under more than one index with different accessors, such as
		// TraceFlags at 2, 15 and 17, so renumbering cases changes which setting callers receive.
		switch (caseIndex) {
			case 0:
				context = ((ContextProvider) contextProvider).get();
				return CrashFlags.INSTANCE.get().settings(context);
			case 1:
				context = ((ContextProvider) contextProvider).get();
				return StartupFlags.INSTANCE.get().enabled(context);
			case 2:
				context = ((ContextProvider) contextProvider).get();
				return TraceFlags.INSTANCE.get().mode(context);
			case 3:
				context = ((ContextProvider) contextProvider).get();
				return MemoryFlags.INSTANCE.get().settings(context);
			case 4:
				context = ((ContextProvider) contextProvider).get();
				return NetworkFlags.INSTANCE.get().enabled(context);
			case 5:
				context = ((ContextProvider) contextProvider).get();
				return StorageFlags.INSTANCE.get().enabled(context);
			case 6:
				context = ((ContextProvider) contextProvider).get();
				return TimerFlags.INSTANCE.get().sampling(context);
			case 7:
				context = ((ContextProvider) contextProvider).get();
				return TimerFlags.INSTANCE.get().options(context);
			case 8:
				context = ((ContextProvider) contextProvider).get();
				return TimerFlags.INSTANCE.get().limits(context);
			case 9:
				context = ((ContextProvider) contextProvider).get();
				return BatteryFlags.INSTANCE.get().threshold(context);
			case 10:
				context = ((ContextProvider) contextProvider).get();
				return BatteryFlags.INSTANCE.get().interval(context);
			case 11:
				context = ((ContextProvider) contextProvider).get();
				return BatteryFlags.INSTANCE.get().quota(context);
			case 12:
				context = ((ContextProvider) contextProvider).get();
				return BatteryFlags.INSTANCE.get().filter(context);
			case 13:
				context = ((ContextProvider) contextProvider).get();
				return JankFlags.INSTANCE.get().enabled(context);
			case 14:
				context = ((ContextProvider) contextProvider).get();
				return JankFlags.INSTANCE.get().sampling(context);
			case 15:
				context = ((ContextProvider) contextProvider).get();
				return TraceFlags.INSTANCE.get().threshold(context);
			case 16:
				context = ((ContextProvider) contextProvider).get();
				return NetworkFlags.INSTANCE.get().options(context);
			case 17:
				context = ((ContextProvider) contextProvider).get();
				return TraceFlags.INSTANCE.get().interval(context);
			case 18:
				context = ((ContextProvider) contextProvider).get();
				return CpuFlags.INSTANCE.get().sampling(context);
			case 19:
				context = ((ContextProvider) contextProvider).get();
				return JankFlags.INSTANCE.get().settings(context);
			// Covers every index other than 0 to 19, including negative ones, and returns the
			// network sampling setting.
			default:
				context = ((ContextProvider) contextProvider).get();
				return NetworkFlags.INSTANCE.get().sampling(context);
		}
	}
}
