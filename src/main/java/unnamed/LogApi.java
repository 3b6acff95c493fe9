/*
 * Carries one log call from level choice to output. It is built with a tag and an android.util.Log
 * priority, and callers may attach a cause and a site id along the way. Every log-named or letter
 * method funnels into log, which formats printf-style through format and hands the text, tag,
 * priority and cause to Backends.log. priorityOf converts java.util.logging levels into the
 * Android priorities this class stores.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

/**
 * One log call in progress: the level picked on the logger, the cause and the log-site id. Every
 * call-chain name (LogBuilder, cmf, cas, LogEntry) is this class. The letter methods only choose an
 * overload by argument count; all of them format printf-style.
 */
public class LogApi implements LogBuilder, cmf, cas, LogEntry {
    public final String tag;
    /**
     * An android.util.Log priority constant; priorityOf turns a java.util.logging level into one,
     * for example Level.WARNING into Log.WARN.
     */
    public final int priority;
    /**
     * Set by withCause and its aliases and read at each log call; nothing here clears it, so every
     * later log on the same object carries the same cause.
     */
    public Throwable cause;
    public int siteId;

    public LogApi(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    /**
     * Returns this, so a cause can be attached in the middle of a chain such as
     * withCause(e).log(...).
     */
    @Override
    public final LogApi withCause(Throwable throwable) {
        this.cause = throwable;
        return this;
    }

    @Override
    public final LogApi g(Throwable throwable) {
        return withCause(throwable);
    }

    public final LogApi withException(Throwable throwable) {
        return withCause(throwable);
    }

    @Override
    public final LogApi withSiteId(int id) {
        this.siteId = id;
        return this;
    }

    /**
     * Each alias here only forwards to withSiteId, so when several are chained the last id given
     * wins.
     */
    public final LogApi at(int id) { return withSiteId(id); }
    public final LogApi atLine(int id) { return withSiteId(id); }
    public final LogApi atSite(int id) { return withSiteId(id); }
    public final LogApi atLogSite(int id) { return withSiteId(id); }
    public final LogApi site(int id) { return withSiteId(id); }
    public final LogApi withSite(int id) { return withSiteId(id); }
    public final LogApi withLogSite(int id) { return withSiteId(id); }
    public final LogApi withLogSiteId(int id) { return withSiteId(id); }
    public final LogApi withInjectedLogSite(int id) { return withSiteId(id); }
    public final LogApi withCode(int id) { return withSiteId(id); }
    public final LogApi withId(int id) { return withSiteId(id); }
    public final LogApi F(int id) { return withSiteId(id); }
    @Override
    public final LogApi I(int id) { return withSiteId(id); }

    /** Formats the message and hands it with the cause to the configured backends. */
    @Override
    public final void log(String format, Object... args) {
        // Formatting happens before the backend call, so a pattern that does not fit its arguments
        // is handled inside format and never reaches Backends.log as an exception.
        String message = format(format, args);
        Backends.log(priority, tag, message, cause);
    }

    /**
     * Each alias from here on only calls log with the same pattern and arguments; the choice of
     * name changes nothing.
     */
    @Override
    public final void logf(String format, Object... args) { log(format, args); }
    public final void logFormat(String format, Object... args) { log(format, args); }
    public final void logFormatted(String format, Object... args) { log(format, args); }
    public final void logWith(String format, Object... args) { log(format, args); }
    public final void logWithArg(String format, Object... args) { log(format, args); }
    public final void logWithArgs(String format, Object... args) { log(format, args); }
    public final void logWithValue(String format, Object... args) { log(format, args); }
    public final void logWithPair(String format, Object... args) { log(format, args); }
    public final void logWithInts(String format, Object... args) { log(format, args); }
    public final void logWithLong(String format, Object... args) { log(format, args); }
    public final void logLong(String format, Object... args) { log(format, args); }
    public final void logMessage(String format, Object... args) { log(format, args); }
    public final void logNumber(String format, Object... args) { log(format, args); }
    public final void logCounts(String format, Object... args) { log(format, args); }
    public final void write(String format, Object... args) { log(format, args); }
    /** write, as the send provider's tombstone timer logs. */
    public final void writeFormatted(String format, Object... args) { log(format, args); }
    @Override
    public final void message(String format, Object... args) { log(format, args); }
    @Override
    public final void trace(String format, Object... args) { log(format, args); }
    @Override
    public final void debug(String format, Object... args) { log(format, args); }
    @Override
    public final void n(String format, Object... args) { log(format, args); }
    @Override
    public final void o(String format, Object... args) { log(format, args); }
    @Override
    public final void p(String format, Object... args) { log(format, args); }
    @Override
    public final void q(String format, Object... args) { log(format, args); }
    @Override
    public final void r(String format, Object... args) { log(format, args); }
    @Override
    public final void s(String format, Object... args) { log(format, args); }
    @Override
    public final void t(String format, Object... args) { log(format, args); }
    @Override
    public final void u(String format, Object... args) { log(format, args); }
    public final void v(String format, Object... args) { log(format, args); }
    @Override
    public final void x(String format, Object... args) { log(format, args); }
    public final void y(String format, Object... args) { log(format, args); }
    @Override
    public final void z(String format, Object... args) { log(format, args); }
    @Override
    public final void A(String format, Object... args) { log(format, args); }

    /** Takes its arguments as one array (a Kotlin caller passes an array). */
    public final void B(String format, Object[] args) { log(format, args); }

    /** The first argument may be any object; it is printed as the message. */
    public final void E(Object format, Object arg) { log(String.valueOf(format), arg); }

    static String format(String format, Object[] args) {
        // A null pattern prints the arguments as a list: args {1, 2} gives "[1, 2]", and a null
        // array gives "null".
        if (format == null) {
            return String.valueOf(args == null ? null : Arrays.asList(args));
        }
        // With no arguments the pattern is returned untouched, so "100%" or "%d" is logged
        // literally instead of failing in String.format.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // Locale.US keeps a number such as 1.5 in the same form whatever the device locale is.
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            // A pattern that does not fit its arguments, such as "%d" with "x", throws an
            // IllegalFormatException; the message then becomes "%d [x]", the pattern followed by
            // the raw arguments.
            return format + " " + Arrays.toString(args);
        }
    }

    /** Android priority of a java.util.logging level. */
    public static int priorityOf(java.util.logging.Level level) {
        // The checks run from the highest level down, so each level lands in the first band it
        // reaches: CONFIG (700) is below INFO (800) but above FINE (500), so it becomes Log.DEBUG.
        int value = level.intValue();
        if (value >= java.util.logging.Level.SEVERE.intValue()) {
            return Log.ERROR;
        }
        if (value >= java.util.logging.Level.WARNING.intValue()) {
            return Log.WARN;
        }
        if (value >= java.util.logging.Level.INFO.intValue()) {
            return Log.INFO;
        }
        if (value >= java.util.logging.Level.FINE.intValue()) {
            return Log.DEBUG;
        }
        // FINER, FINEST and Level.ALL all fall below FINE and map to Log.VERBOSE.
        return Log.VERBOSE;
    }
}
