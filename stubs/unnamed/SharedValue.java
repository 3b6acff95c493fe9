/* Stands in for the shared singleton value the DI graph binds under SharedProviders; only the instance is used. */
package unnamed;

public enum SharedValue {
    INSTANCE
}
