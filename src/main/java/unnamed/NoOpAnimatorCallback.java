/*
 * An AnimatorCallback whose three handlers all do nothing.
 */
package unnamed;

public class NoOpAnimatorCallback implements AnimatorCallback {
    @Override
    public void onEnd() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }
}
