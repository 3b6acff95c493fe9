/* Stands in for Guava's ListeningScheduledExecutorService under its short name. */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public interface cvs extends ScheduledExecutorService {
}
