/* Stands in for Dagger's Provider of the application Context under the name ContextProviderFactory gives it; {@link ContextProvider} is one. */
package unnamed;

public interface ContextSourceProvider extends Provider {
}
