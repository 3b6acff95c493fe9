/* Stands in for protobuf-lite's Internal.EnumVerifier of a message's enum field: DEFAULT accepts every number. */
package unnamed;

public interface EnumVerifier {
    EnumVerifier DEFAULT = number -> true;

    boolean isInRange(int number);
}
