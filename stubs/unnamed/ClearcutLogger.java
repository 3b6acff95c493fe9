/* Stands in for Clearcut's logger of one log source; only its type is used. */
package unnamed;

public class ClearcutLogger {
}
