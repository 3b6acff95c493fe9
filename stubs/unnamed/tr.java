/* Stands in for an AndroidX cleanup callback run in reverse registration order. */
package unnamed;

public interface tr {
    void a();
}
