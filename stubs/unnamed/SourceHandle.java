/* Stands in for AndroidX lifecycle's ViewModel, as the factory helper returns it. */
package unnamed;

public class SourceHandle {
}
