/* Stands in for the value a merged helper's always-throwing member takes (nothing reads it). */
package unnamed;

public class FailureInfo {
}
