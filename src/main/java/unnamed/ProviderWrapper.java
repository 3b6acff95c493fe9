package unnamed;

// Wraps a provider and hands out an OptionalValue: type 0 wraps the provider itself, any other type wraps its current value
public final class ProviderWrapper implements ValueProvider {

    private final ValueProvider delegate;
    private final int type;

    public ProviderWrapper(ValueProvider delegate, int type, byte[] marker) {
        this(delegate, type);
    }

    public ProviderWrapper(ValueProvider delegate, int type) {
        this.type = type;
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            default:
                return provideWrapped();
        }
    }

    public final OptionalValue provideWrapped() {
        switch (this.type) {
            case 0:
                return OptionalValue.of(this.delegate);
            default:
                return OptionalValue.of(this.delegate.get());
        }
    }
}
