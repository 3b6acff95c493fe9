package unnamed;

/** Stands in for Dagger's Factory: a provider that builds a new value on each call. */
public interface cyt extends ValueProvider {
}
