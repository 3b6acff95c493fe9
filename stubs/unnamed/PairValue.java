/* Stands in for the Play services API options type (ZeroPairValue is the Sharing API's); only its type is used. */
package unnamed;

public interface PairValue {
}
