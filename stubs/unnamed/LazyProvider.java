package unnamed;

/** Stands in for dagger.Lazy under all the names the files give it at once. */
public interface LazyProvider extends SettingsProvider, djm, cyf {
}
