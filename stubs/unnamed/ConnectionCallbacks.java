/* Stands in for Play services' ConnectionCallbacks under the name the Phenotype client builder gives it. */
package unnamed;

public interface ConnectionCallbacks extends ConnectionCallback {
}
