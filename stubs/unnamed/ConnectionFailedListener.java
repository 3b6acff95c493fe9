/* Stands in for Play services' OnConnectionFailedListener under the name the Phenotype client builder gives it. */
package unnamed;

public interface ConnectionFailedListener extends ConnectionFailureListener {
}
