/*
 * Provider whose create returns a new cqn(0) on every call.
 */
package unnamed;

public final class ServiceFactory2 implements InstanceProvider {
    @Override
    public final Object create() {
        return new cqn(0);
    }
}
