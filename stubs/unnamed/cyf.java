package unnamed;

/** Stands in for dagger.Lazy under the name cyf: a value computed on first use and then kept ({@link LazyProvider}). */
public interface cyf extends ObjectProvider {
}
