/* Stands in for Clearcut's LogEventParcelable, the event a logger sends; the stand-in logger drops it, so nothing of it is read. */
package unnamed;

public class LogEventParcelable {
}
