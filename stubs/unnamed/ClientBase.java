/* Stands in for Play services' GoogleApi under the name the Phenotype client extends: the stand-in host ({@link ApiFacade}) answers no call. */
package unnamed;

import android.content.Context;

public abstract class ClientBase extends ApiFacade {
    protected ClientBase(Context context, FlagIdentifier api, Object options, ApiSettings settings) {
        super(context, api, options, settings);
    }

    /** Runs a built API call on the host; the stand-in host has no flag service, so there is no result. */
    protected <T> T execute(Object call) {
        return null;
    }
}
