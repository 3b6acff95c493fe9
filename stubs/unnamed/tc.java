/* Stands in for AndroidX Activity's back-event state read from the back-press dispatcher (a value only). */
package unnamed;

public final class tc {
}
