/* Stands in for a Play services task listener that receives a failure: e(exception). */
package unnamed;

public interface StatusListener {
    void e(Exception exception);
}
