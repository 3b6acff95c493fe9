package unnamed;

import android.content.Context;

/** Stands in for Phenotype's process-wide context holder, which the application initializes first. */
public final class Context2 {
    private static volatile Context context;

    private Context2() {
    }

    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }
}
