package unnamed;

/**
 * kotlin.jvm.functions.Function0 under the name several files give a value source: implementers write one of
 * invoke, get or create (the names the files use), and the other two hand on to it.
 */
public interface DataSourceProvider extends kotlin.jvm.functions.Function0<Object> {
    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return create();
    }

    default Object create() {
        return invoke();
    }
}
