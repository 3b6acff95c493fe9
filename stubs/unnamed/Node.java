/* Stands in for a node type of a library graph; only its type is used. */
package unnamed;

public class Node {
}
