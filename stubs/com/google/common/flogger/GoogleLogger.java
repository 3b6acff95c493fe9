package com.google.common.flogger;

import android.util.Log;

import unnamed.AppLogger;
import unnamed.ClassLogger;
import unnamed.LogApi;
import unnamed.LogCategory;
import unnamed.cal;
import unnamed.cmg;

/**
 * Stands in for Flogger's GoogleLogger. The one concrete logger: every other logger name the code
 * uses is an interface this class implements. A level selector starts a {@link LogApi} call whose
 * tag is the last segment of the logger's path; letters b, d, e, f, g are verbose, debug, info,
 * error and warning.
 */
public final class GoogleLogger implements cmg, cal, LogCategory, ClassLogger {
    public final String path;
    public final String tag;

    private GoogleLogger(String path) {
        this.path = path;
        String name = path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('.')) + 1);
        int inner = name.indexOf('$');
        this.tag = inner > 0 ? name.substring(0, inner) : name;
    }

    public static GoogleLogger forInjectedClassName(String path) {
        return new GoogleLogger(path);
    }

    private LogApi at(int priority) {
        return new LogApi(tag, priority);
    }

    @Override public LogApi atVerbose() { return at(Log.VERBOSE); }
    @Override public LogApi atFinest() { return at(Log.VERBOSE); }
    @Override public LogApi b() { return at(Log.VERBOSE); }
    @Override public LogApi verbose() { return at(Log.VERBOSE); }
    @Override public LogApi getLog() { return at(Log.VERBOSE); }

    @Override public LogApi atDebug() { return at(Log.DEBUG); }
    @Override public LogApi atFine() { return at(Log.DEBUG); }
    @Override public LogApi d() { return at(Log.DEBUG); }
    @Override public LogApi debug() { return at(Log.DEBUG); }
    @Override public LogApi debugLogger() { return at(Log.DEBUG); }

    @Override public LogApi atInfo() { return at(Log.INFO); }
    @Override public LogApi e() { return at(Log.INFO); }
    @Override public LogApi info() { return at(Log.INFO); }
    @Override public LogApi infoLogger() { return at(Log.INFO); }
    @Override public LogApi noticeLogger() { return at(Log.INFO); }
    @Override public LogApi newEntry() { return at(Log.INFO); }

    @Override public LogApi atWarning() { return at(Log.WARN); }
    @Override public LogApi g() { return at(Log.WARN); }
    @Override public LogApi warning() { return at(Log.WARN); }
    @Override public LogApi warn() { return at(Log.WARN); }
    @Override public LogApi warnLogger() { return at(Log.WARN); }

    @Override public LogApi atSevere() { return at(Log.ERROR); }
    @Override public LogApi atError() { return at(Log.ERROR); }
    @Override public LogApi f() { return at(Log.ERROR); }
    @Override public LogApi error() { return at(Log.ERROR); }
    @Override public LogApi severe() { return at(Log.ERROR); }
    @Override public LogApi errorLogger() { return at(Log.ERROR); }
    @Override public LogApi newLogBuilder() { return at(Log.ERROR); }
}
