/* Stands in for an AndroidX transition listener type the registry map is keyed by: a is told of each entry it held ({@link arx}). */
package unnamed;

public interface ajw {
    void a(arx entry);
}
