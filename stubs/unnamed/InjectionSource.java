package unnamed;

/**
 * Stands in for the injector's provider under all the names the files give it at once, so that a provider
 * built under one name can be handed on under any other.
 */
public interface InjectionSource extends DependencyProvider, ValueProvider, ProviderRef, ConstantProvider, dkf, djs, doc, cyt, ThreadSource {
}
