/* Stands in for Play services' RegistrationMethods.Builder: the fields the service fills, and build. */
package unnamed;

public final class RegistrationBuilder {
    public ProviderCall registerCall;
    public ProviderCall unregisterCall;
    public ShareClient listenerBinding;
    public ApiFeature[] features;
    public int methodKey;

    public FlagIdentifier build() {
        Checks.checkNotNull(registerCall, "Must set register function");
        Checks.checkNotNull(unregisterCall, "Must set unregister function");
        Checks.checkNotNull(listenerBinding, "Must set holder");
        FlagIdentifier registration = new FlagIdentifier();
        registration.registerCall = registerCall;
        registration.unregisterCall = unregisterCall;
        registration.listenerBinding = listenerBinding;
        registration.features = features;
        registration.methodKey = methodKey;
        return registration;
    }
}
