/*
 * Checks log output captured by Robolectric's ShadowLog. Five logger calls on
 * PrimesLoggerHolder.logger, one per level, must appear under that tag with the matching Android
 * priorities, formatted messages and the same exception object. WakeLockHelper's acquire followed
 * by two releases must log four fixed messages in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
  @Test
  public void eachLevelReachesAndroidLogWithItsPriorityAndCause() {
    IllegalStateException cause = new IllegalStateException("boom");

    ((cmf) PrimesLoggerHolder.logger.b().g(cause).I(1)).o("verbose %d", 1);
    ((cmf) PrimesLoggerHolder.logger.atFine().g(cause).I(2)).o("debug %d", 2);
    ((cmf) PrimesLoggerHolder.logger.e().g(cause).I(3)).o("info %d", 3);
    ((cmf) PrimesLoggerHolder.logger.g().g(cause).I(4)).o("warning %d", 4);
    ((cmf) PrimesLoggerHolder.logger.f().g(cause).I(5)).o("error %d", 5);

    List<LogItem> logs = ShadowLog.getLogsForTag("PrimesLoggerHolder");
    int[] priorities = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
    String[] messages = {"verbose 1", "debug 2", "info 3", "warning 4", "error 5"};
    // Exactly five entries: the calls above are made in the order of the priorities array, and no
    // other entry under this tag may appear.
    assertEquals(5, logs.size());
    for (int i = 0; i < 5; i++) {
      assertEquals(priorities[i], logs.get(i).type);
      assertEquals(messages[i], logs.get(i).msg);
      // assertSame rather than assertEquals: the logged throwable must be the very instance passed
      // in.
      assertSame(cause, logs.get(i).throwable);
    }
  }

  @Test
  public void wakeLockHelperLogsItsStepsWithTheirArguments() {
    Context context = RuntimeEnvironment.getApplication();

    WakeLockHelper.INSTANCE.acquireWakeLock(context);
    WakeLockHelper.INSTANCE.releaseWakeLock();
    // The second release finds nothing held, and the fourth message it logs must be at VERBOSE
    // with no throwable.
    WakeLockHelper.INSTANCE.releaseWakeLock();

    List<LogItem> logs = ShadowLog.getLogsForTag("WakeLockHelper");
    assertEquals("New Wakelock instance created for tag: MoseyController.", logs.get(0).msg);
    assertEquals("Wakelock acquired (or count incremented) for tag: MoseyController. Held: true", logs.get(1).msg);
    assertEquals("Wakelock released (count decremented). Held: false", logs.get(2).msg);
    assertEquals("Wakelock not held or already fully released. No action needed.", logs.get(3).msg);
    assertEquals(Log.VERBOSE, logs.get(3).type);
    assertNull(logs.get(3).throwable);
  }
}
