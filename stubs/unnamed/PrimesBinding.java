package unnamed;

/**
 * Stands in for the Primes performance library's factories in the component graph ({@link ApplicationComponent}):
 * each short-named subclass is one of them. It keeps the bindings it was built with and provides itself;
 * as a startup listener it does nothing; no metric is collected or sent.
 */
public abstract class PrimesBinding implements Provider, Component {
    protected final Object[] arguments;

    protected PrimesBinding(Object... arguments) {
        this.arguments = arguments;
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public void run() {
    }
}
