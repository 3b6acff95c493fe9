/*
 * Maps a case index, set once in the constructor, to one setting from a flag holder such as
 * MemoryFlags, TimerFlags, BatteryFlags, TraceFlags, CrashFlags, CpuFlags or JankFlags. Each call
 * asks the provider for a Context and passes it to the chosen accessor on INSTANCE.get(). Nothing
 * is stored between calls.
 */
package unnamed;

import android.content.Context;

public class ContextServiceProviderB implements ValueProvider {
	/**
	 * Cast to ContextProvider in every branch; a provider of any other type fails with
	 * ClassCastException.
	 */
	private final DependencyProvider contextProvider;
	/**
	 * Indices 0 to 19 pick a specific setting, and any other value reaches the default branch.
	 */
	private final int caseIndex;

	public ContextServiceProviderB(DependencyProvider contextProvider, int caseIndex) {
		this.caseIndex = caseIndex;
		this.contextProvider = contextProvider;
	}

	// Each case reads one flag value for the application context.
	@Override
	public final Object get() {
		Context context;

		// BatteryFlags spans indices 3 to 7, and TraceFlags spans 8 to 11, 15 and 16, so an index
		// names a holder and accessor pair, not just a holder.
		switch (caseIndex) {
			case 0:
				context = ((ContextProvider) contextProvider).get();
				return MemoryFlags.INSTANCE.get().sampling(context);
			case 1:
				context = ((ContextProvider) contextProvider).get();
				return MemoryFlags.INSTANCE.get().enabled(context);
			case 2:
				context = ((ContextProvider) contextProvider).get();
				return TimerFlags.INSTANCE.get().enabled(context);
			case 3:
				context = ((ContextProvider) contextProvider).get();
				return BatteryFlags.INSTANCE.get().enabled(context);
			case 4:
				context = ((ContextProvider) contextProvider).get();
				return BatteryFlags.INSTANCE.get().sampling(context);
			case 5:
				context = ((ContextProvider) contextProvider).get();
				return BatteryFlags.INSTANCE.get().options(context);
			case 6:
				context = ((ContextProvider) contextProvider).get();
				return BatteryFlags.INSTANCE.get().settings(context);
			case 7:
				context = ((ContextProvider) contextProvider).get();
				return BatteryFlags.INSTANCE.get().limits(context);
			case 8:
				context = ((ContextProvider) contextProvider).get();
				return TraceFlags.INSTANCE.get().enabled(context);
			case 9:
				context = ((ContextProvider) contextProvider).get();
				return TraceFlags.INSTANCE.get().sampling(context);
			case 10:
				context = ((ContextProvider) contextProvider).get();
				return TraceFlags.INSTANCE.get().settings(context);
			case 11:
				context = ((ContextProvider) contextProvider).get();
				return TraceFlags.INSTANCE.get().options(context);
			case 12:
				context = ((ContextProvider) contextProvider).get();
				return CrashFlags.INSTANCE.get().options(context);
			case 13:
				context = ((ContextProvider) contextProvider).get();
				return CrashFlags.INSTANCE.get().sampling(context);
			case 14:
				context = ((ContextProvider) contextProvider).get();
				return CpuFlags.INSTANCE.get().enabled(context);
			case 15:
				context = ((ContextProvider) contextProvider).get();
				return TraceFlags.INSTANCE.get().limits(context);
			case 16:
				context = ((ContextProvider) contextProvider).get();
				return TraceFlags.INSTANCE.get().policy(context);
			case 17:
				context = ((ContextProvider) contextProvider).get();
				return CrashFlags.INSTANCE.get().enabled(context);
			case 18:
				context = ((ContextProvider) contextProvider).get();
				return CrashFlags.INSTANCE.get().limits(context);
			case 19:
				context = ((ContextProvider) contextProvider).get();
				return TimerFlags.INSTANCE.get().settings(context);
			// Reached for any index outside 0 to 19 and returns the jank options setting.
			default:
				context = ((ContextProvider) contextProvider).get();
				return JankFlags.INSTANCE.get().options(context);
		}
	}
}
