/* Stands in for AndroidX lifecycle's CreationExtras, as the factory helper passes them on. */
package unnamed;

public class SourceOptions {
}
