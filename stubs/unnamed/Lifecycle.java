/* Stands in for AndroidX lifecycle's Lifecycle as BaseActivity hands it out (the Primes files name their app-lifecycle listener Lifecycle too, so it is an interface). */
package unnamed;

public interface Lifecycle {
}
