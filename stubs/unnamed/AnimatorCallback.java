/* Stands in for AndroidX core's ViewPropertyAnimatorListener: start, end and cancel of an animation. */
package unnamed;

public interface AnimatorCallback {
    void onStart();

    void onEnd();

    void onCancel();
}
