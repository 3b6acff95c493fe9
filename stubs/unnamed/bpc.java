/* Stands in for the holder ViewWrapper's future chain reads its executor from (c). */
package unnamed;

import java.util.concurrent.Executor;

public class bpc {
    public Executor c = cuq.INSTANCE;
}
