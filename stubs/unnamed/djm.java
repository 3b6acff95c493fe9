package unnamed;

/** Stands in for dagger.Lazy under the name djm: a value computed on first use and then kept ({@link LazyProvider}). */
public interface djm extends ObjectProvider {
}
