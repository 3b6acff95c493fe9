/* Stands in for the Play services availability source ViewHelper keeps; only its type is used. */
package unnamed;

public interface ObserverSource {
}
