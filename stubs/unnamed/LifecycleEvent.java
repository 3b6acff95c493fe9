/* Stands in for AndroidX lifecycle's Lifecycle.Event; only its type is used. */
package unnamed;

public enum LifecycleEvent {
}
