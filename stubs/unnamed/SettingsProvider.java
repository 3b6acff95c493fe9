package unnamed;

/** Stands in for dagger.Lazy under the name SettingsProvider: a value computed on first use and then kept ({@link LazyProvider}). */
public interface SettingsProvider extends ObjectProvider {
}
