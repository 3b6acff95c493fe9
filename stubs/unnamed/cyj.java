package unnamed;

import android.app.Application;

/**
 * Stands in for Hilt's ApplicationContextModule: holds the application. {@link #a} is its Hilt name;
 * {@link #value} is the same application under the name the first build's {@link ContextProvider} reads.
 */
public final class cyj {
    public final Application a;
    public final Object value;

    public cyj(Application application) {
        this.a = application;
        this.value = application;
    }
}
