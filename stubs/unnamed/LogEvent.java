/* Stands in for Clearcut's log event; only its type is used (the stand-in service drops events). */
package unnamed;

public class LogEvent {
}
