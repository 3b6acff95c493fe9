package unnamed;

/** Stands in for Dagger's InstanceFactory.create under another name the files use; hands on to {@link InstanceProvider}. */
public final class ConstantProviders {
    private ConstantProviders() {
    }

    public static BaseProvider of(Object instance) {
        return InstanceProvider.of(instance);
    }
}
