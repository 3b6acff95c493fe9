/* Stands in for Guava's ThreadFactoryBuilder: threads named by the format (with a running count) at the set priority. */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryBuilder {
    private String nameFormat;
    /**
     * Unlike Guava's setPriority, nothing checks the range here.
     */
    public Integer priority;

    public ThreadFactoryBuilder(char[] unused) {
    }

    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        String.format(nameFormat, 0);
        this.nameFormat = nameFormat;
        return this;
    }

    public static ThreadFactory build(ThreadFactoryBuilder builder) {
        String nameFormat = builder.nameFormat;
        Integer priority = builder.priority;
        ThreadFactory backing = Executors.defaultThreadFactory();
        AtomicLong count = nameFormat != null ? new AtomicLong(0) : null;
        return runnable -> {
            Thread thread = backing.newThread(runnable);
            if (nameFormat != null) {
                // This formats with the default locale, where Guava uses Locale.ROOT.
                thread.setName(String.format(nameFormat, count.getAndIncrement()));
            }
            if (priority != null) {
                thread.setPriority(priority);
            }
            return thread;
        };
    }
}
