package unnamed;

/**
 * The sharing services' base as their injectors extend it: {@link SharingService} (registration with the
 * host, the lifecycle scope), whose listener is the service's {@link #getSharingProvider()}.
 */
public abstract class apm extends SharingService {
    @Override
    public final SharingCallbacks createListener() {
        return getSharingProvider();
    }

    public abstract SharingCallbacks getSharingProvider();
}
