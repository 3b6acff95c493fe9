/*
 * Chooses between two sources on each get: the condition provider must yield a Boolean, and true
 * returns the primary flag's result while false returns the fallback provider's value.
 */
package unnamed;

public final class ConditionalProvider implements Provider {
    public final Provider conditionProvider;
    public final Flag primaryProvider;
    public final Provider fallbackProvider;

    public ConditionalProvider(
            final Provider conditionProvider, final Flag primaryProvider, final Provider fallbackProvider) {
        this.conditionProvider = conditionProvider;
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
    }

    @Override
    public final Object get() {
        int value = Options.MODE;
        // Only the chosen branch is evaluated, and either result is then cast to ConfigValue.
        return (ConfigValue) (((Boolean) this.conditionProvider.get()).booleanValue() ? this.primaryProvider.getResult() : this.fallbackProvider.get());
    }
}
