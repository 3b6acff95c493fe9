/* Stands in for Hilt's ApplicationContextModule provider under the name ContextProviderFactory gives it: get() is the application Context ({@link ContextProvider}). */
package unnamed;

import android.content.Context;

public interface AppContextSource extends ContextSourceProvider {
    @Override
    Context get();
}
