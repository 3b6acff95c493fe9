/* Stands in for AndroidX lifecycle's ViewModelProvider.Factory: create(modelClass, extras) and the one-argument
 * create under the name the merged helper calls. */
package unnamed;

public interface SourceFactory {
    SourceHandle create(Class modelClass, SourceOptions options);

    SourceHandle createDefault();
}
