/*
 * Static helpers with no shared state. One wraps a view's root window insets. A pair converts
 * between date values and ISO 8601 style strings: the formatter writes only as many parts as are
 * set, and the parser fills fields left to right, clamping most of them into range. Others build a
 * simple field path, turn one cp1252 byte into UTF-8 bytes, and merge the schema and property
 * nodes of one data tree into another, with source properties winning. Two log methods hand a
 * message to an executor, and runAsSelf retries a denied supplier under the process's own binder
 * identity.
 */
package unnamed;

import android.os.Binder;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.logging.Level;

public class ViewUtils {
    public ViewUtils() {
    }

    /**
     * Returns null when the platform reports no root insets, as it does for a view that is not
     * attached. Otherwise it wraps the insets, registers the wrapper as its own root insets, and
     * copies the bounds of the view's root view into it before returning.
     */
    public static WindowInsetsCompat getRootInsets(View view) {
        WindowInsets unwrapped = view.getRootWindowInsets();
        if (unwrapped == null) {
            return null;
        }
        WindowInsetsCompat wrapper = WindowInsetsCompat.toWindowInsetsCompat(unwrapped);
        wrapper.setRootWindowInsets(wrapper);
        wrapper.copyRootViewBounds(view.getRootView());

        return wrapper;
    }

    public void setDisplayed(boolean newDisplayed) {
    }

    /**
     * Each part is written only when the part before it is present and nonzero, so output stops at
     * the first missing piece. Year 2021 with month 3 and day 0 gives "2021-03". Year 7, month 3,
     * day 5 at 09:04 with zero seconds and no zone gives "0007-03-05T09:04".
     */
    public static String toXmlDateString(DateTimeValue dateValue) {
        StringBuffer buffer = new StringBuffer();
        DecimalFormat decimalFormat;

        if (dateValue.hasDate()) {
            // English symbols keep the digits ASCII whatever the default locale is, and "0000"
            // pads the year to four digits.
            decimalFormat = new DecimalFormat("0000", new DecimalFormatSymbols(Locale.ENGLISH));
            buffer.append(decimalFormat.format(dateValue.getYear()));
            if (dateValue.getMonth() != 0) {
                // The quoted dash is a literal prefix, so 3 becomes "-03"; the same pattern is
                // reused for the day.
                decimalFormat.applyPattern("'-'00");
                buffer.append(decimalFormat.format(dateValue.getMonth()));
                if (dateValue.getDay() != 0) {
                    buffer.append(decimalFormat.format(dateValue.getDay()));
                    if (dateValue.hasTime()) {
                        buffer.append('T');
                        decimalFormat.applyPattern("00");
                        buffer.append(decimalFormat.format(dateValue.getHour()));
                        buffer.append(':');
                        buffer.append(decimalFormat.format(dateValue.getMinute()));
                        // The seconds field is left out entirely when both seconds and nanoseconds
                        // are zero.
                        if (dateValue.getSecond() != 0 || dateValue.getNanoSecond() != 0) {
                            // Whole and fractional seconds are combined into one double. For
                            // example, 5 s plus 250000000 ns gives 5.25, which the pattern writes
                            // as ":05.25"; the '#' digits allow up to nine decimals and drop
                            // trailing zeros.
                            double seconds = (double)dateValue.getSecond() + (double)dateValue.getNanoSecond() / 1.0E9;
                            decimalFormat.applyPattern(":00.#########");
                            buffer.append(decimalFormat.format(seconds));
                        }
                        if (dateValue.hasTimeZone()) {
                            long dateTimeMillis = dateValue.getCalendar().getTimeInMillis();
                            TimeZone timeZone = dateValue.getTimeZone();
                            // The offset is taken at the value's own instant, so daylight saving
                            // rules in the zone apply.
                            int offset = timeZone.getOffset(dateTimeMillis);
                            if (offset == 0) {
                                buffer.append('Z');
                            } else {
                                // For an offset of -19800000 ms, hours is -5. The remainder is
                                // -1800000, which divided by 60000 gives -30, and its absolute
                                // value gives minutes 30, so the output is "-05:30".
                                int hours = offset / 3600000;
                                int minutes = Math.abs(offset % 3600000 / 60000);
                                // The separate positive and negative subpatterns make the hour
                                // always carry an explicit sign.
                                decimalFormat.applyPattern("+00;-00");
                                buffer.append(decimalFormat.format((long)hours));
                                decimalFormat.applyPattern(":00");
                                buffer.append(decimalFormat.format((long)minutes));
                            }
                        }
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Expands the namespace and name into a path that must have exactly two segments, the schema
     * and one property. It returns "/" followed by the second segment's name, and throws code 102
     * for any other segment count.
     */
    public static String toFieldPath(String fieldNs, String fieldName) throws  XmpException2
    {
        XmpPath field = ProcessUtil.expandPath(fieldNs, fieldName);
        if (field.size() != 2) {
            throw new XmpException2("The field name must be simple", 102);
        }
        return "/" + field.getSegment((int)1).name;
    }

    public static void disableDecorFitSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    /**
     * Bytes below 0x80 come back unchanged as a one-element array. Higher bytes are decoded as
     * cp1252 and re-encoded as UTF-8, so 0xE9 becomes "é", which is the two bytes C3 A9.
     */
    public static byte[] convertCp1252Byte(byte b) {
        // Masking removes sign extension, so the byte value -23 is tested as 233.
        int x = b & 0xFF;
        if (x >= 0x80)
            try {
                // Bytes undefined in cp1252 become a space
                if (x == 0x81 || x == 0x8D || x == 0x8F || x == 0x90 || x == 0x9D) {
                    return new byte[] { ' ' };
                }

                // If either encoding is unavailable, the exception is swallowed and control falls
                // through to return the original byte.
                String s = new String(new byte[] { b }, "cp1252");
                return s.getBytes("UTF-8");
            }
            catch (UnsupportedEncodingException e) {}
        byte[] res = new byte[1];
        res[0] = b;
        return res;
    }

    /**
     * Reads fields in order: year, month, day, 'T' hour, minute, seconds with an optional
     * fraction, then an optional zone. A separator that is out of place throws code 5, and parsing
     * stops cleanly at whichever field the string ends on. Each field that is read also sets the
     * date or time flag.
     */
    public static DateTimeValue parseXmlDate(String strValue) throws XmpException2
    {
        // Null and empty input are rejected before any scanning, with code 5.
        if(strValue == null || strValue.length() == 0) {
            throw new XmpException2("Empty convert-string", 5);
        }
        DateTimeValue dateValue = new DateTimeValue();

        if (strValue.length() != 0) {
            DateStringScanner scanner = new DateStringScanner(strValue);
            // A leading minus is stepped over so that the year digits can be read.
            if (scanner.charAt((int)0) == '-') {
                scanner.skip();
            }

            int year = scanner.gatherInt("Invalid year in date string", 9999);
            if (scanner.hasNext() && scanner.current() != '-') {
                throw new XmpException2("Invalid date string, after year", 5);
            }
            // The stored year is the magnitude of the parsed value, capped at 9999.
            dateValue.year = Math.min(Math.abs(scanner.charAt(0) == '-' ? -year : year), 9999);
            dateValue.dateSet = true;
            if (scanner.hasNext()) {
                int month;
                scanner.skip();
                month = scanner.gatherInt("Invalid month in date string", 12);
                if (scanner.hasNext() && scanner.current() != '-') {
                    throw new XmpException2("Invalid date string, after month", 5);
                }
                // Month is clamped into 1..12, so "2020-00" stores month 1.
                if (month <= 0) {
                    dateValue.month = 1;
                }
                else {
                    if (month > 12) {
                        dateValue.month = 12;
                    }
                    else {
                        dateValue.month = month;
                    }
                }
                dateValue.dateSet = true;
                if (scanner.hasNext()) {
                    scanner.skip();
                    int day = scanner.gatherInt("Invalid day in date string", 31);
                    // After the day, the only allowed character is 'T', which introduces the time.
                    if (scanner.hasNext() && scanner.current() != 'T') {
                        throw new XmpException2("Invalid date string, after day", 5);
                    }
                    // Day is clamped into 1..31 with no check against the month's length, so
                    // "2021-02-31" keeps day 31.
                    if (day <= 0) {
                        dateValue.day = 1;
                    }
                    else {
                        if (day > 31) {
                            dateValue.day = 31;
                        }
                        else {
                            dateValue.day = day;
                        }
                    }
                    dateValue.dateSet = true;
                    if (scanner.hasNext()) {
                        scanner.skip();
                        // The hour is read right after 'T', and its magnitude is capped at 23.
                        dateValue.hour = Math.min(Math.abs(scanner.gatherInt("Invalid hour in date string", 23)), 23);
                        dateValue.timeSet = true;
                        if (scanner.hasNext()) {
                            // Minutes are optional here. After the minute, only ':' or the zone
                            // starters 'Z', '+' and '-' may follow.
                            if (scanner.current() == ':') {
                                int minute;
                                scanner.skip();
                                minute = scanner.gatherInt("Invalid minute in date string", 59);
                                if (scanner.hasNext() && scanner.current() != ':' && scanner.current() != 'Z' && scanner.current() != '+' && scanner.current() != '-') {
                                    throw new XmpException2("Invalid date string, after minute", 5);
                                }
                                dateValue.minute = Math.min(Math.abs(minute), 59);
                                dateValue.timeSet = true;
                            }
                            if (scanner.hasNext()) {
                                int microPos;
                                int decimals;
                                int nanos;
                                if (scanner.hasNext() && scanner.current() == ':') {
                                    scanner.skip();
                                    int seconds = scanner.gatherInt("Invalid whole seconds in date string", 59);
                                    // After the whole seconds, only a decimal point or the start
                                    // of a zone may follow.
                                    if (scanner.hasNext() && scanner.current() != '.' && scanner.current() != 'Z' && scanner.current() != '+' && scanner.current() != '-') {
                                        throw new XmpException2("Invalid date string, after whole seconds", 5);
                                    }
                                    dateValue.second = Math.min(Math.abs(seconds), 59);
                                    dateValue.timeSet = true;
                                    if (scanner.current() == '.') {
                                        scanner.skip();
                                        microPos = scanner.pos;
                                        int microseconds = scanner.gatherInt("Invalid fractional seconds in date string", 999999999);
                                        if (scanner.hasNext() && scanner.current() != 'Z' && scanner.current() != '+' && scanner.current() != '-') {
                                            throw new XmpException2("Invalid date string, after fractional second", 5);
                                        }
                                        // Scale the fraction to exactly nine digits (nanoseconds)
                                        decimals = scanner.pos - microPos;
                                        for (nanos = microseconds; decimals > 9; --decimals) {
                                            nanos /= 10;
                                        }
                                        while (decimals < 9) {
                                            nanos *= 10;
                                            ++decimals;
                                        }
                                        dateValue.nanoSecond = nanos;
                                        dateValue.timeSet = true;
                                    }
                                }
                                else {
                                    // Without a seconds field, whatever follows the time must
                                    // begin a time zone.
                                    if (scanner.current() != 'Z' && scanner.current() != '+' && scanner.current() != '-') {
                                        throw new XmpException2("Invalid date string, after time", 5);
                                    }
                                }
                                if (scanner.hasNext()) {
                                    int zoneHour = 0;
                                    int zoneMinute;
                                    int zoneHourSign;
                                    // 'Z' means UTC, with offset zero and sign zero.
                                    if (scanner.current() == 'Z') {
                                        scanner.skip();
                                        zoneMinute = 0;
                                        zoneHourSign = 0;
                                    }
                                    else if (scanner.hasNext()) {
                                        if (scanner.current() == '+') {
                                            zoneHourSign = 1;
                                        }
                                        else if (scanner.current() == '-') {
                                            zoneHourSign = -1;
                                        }
                                        else {
                                            throw new XmpException2("Time zone must begin with 'Z', '+', or '-'", 5);
                                        }
                                        scanner.skip();
                                        zoneHour = scanner.gatherInt("Invalid time zone hour in date string", 23);
                                        zoneMinute = 0;
                                        // A zone hour may stand alone, but if anything follows it,
                                        // that must be ':' and the zone minutes.
                                        if (scanner.hasNext()) {
                                            if (scanner.current() == ':') {
                                                scanner.skip();
                                                zoneMinute = scanner.gatherInt("Invalid time zone minute in date string", 59);
                                            }
                                            else {
                                                throw new XmpException2("Invalid date string, after time zone hour", 5);
                                            }
                                        }
                                    }
                                    else {
                                        zoneMinute = 0;
                                        zoneHourSign = 0;
                                    }
                                    // The offset in milliseconds is (hours * 3600000 + minutes *
                                    // 60000) * sign. "+05:30" gives (18000000 + 1800000) * 1 =
                                    // 19800000, and 'Z' gives 0.
                                    dateValue.timeZone = new SimpleTimeZone((zoneHour * 3600000 + zoneMinute * 60000) * zoneHourSign, "");
                                    dateValue.timeSet = true;
                                    dateValue.timeZoneSet = true;
                                    // Nothing may follow the time zone; trailing characters throw
                                    // code 5.
                                    if (scanner.hasNext()) {
                                        throw new XmpException2("Invalid date string, extra chars at end", 5);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        return dateValue;
    }

    /**
     * Copies the schemas and properties of {@code source} into {@code target},
     * replacing properties that already exist in the target.
     */
    public static void mergeInto(XmpDataInterface source, XmpDataInterface target) throws XmpException2
    {
        // Both arguments are checked before the casts below.
        ProcessUtil.assertImplementation(source);
        ProcessUtil.assertImplementation(target);

        // The mergeInto works only for XmpDataImpl
        XmpDataImpl retDataImpl = (XmpDataImpl)source;
        XmpDataImpl destDataImpl = (XmpDataImpl)target;

        Iterator sourceSchemaIt = retDataImpl.tree.iterateChildren();
        while (sourceSchemaIt.hasNext()) {
            XmpNode sourceSchema         = (XmpNode)sourceSchemaIt.next();
            // The lookup does not create a node; a missing schema is built just below and flagged
            // as a schema node.
            XmpNode destSchema = XmpNodeFinder.findSchemaNode(destDataImpl.tree, sourceSchema.name, false);
            boolean createdSchema;
            if (destSchema == null) {
                XmpOptions schemaOptions = new XmpOptions(0);
                schemaOptions.markSchemaNode();
                destSchema = new XmpNode(sourceSchema.name, sourceSchema.value, schemaOptions);
                destDataImpl.tree.addChild(destSchema);
                // This flag records that the schema was created here, so the cleanup at the end
                // can tell it apart from one that already existed.
                createdSchema = true;
            }
            else {
                createdSchema = false;
            }
            Iterator sourcePropIt = sourceSchema.iterateChildren();
            while (sourcePropIt.hasNext()) {
                XmpNode sourceProp = (XmpNode)sourcePropIt.next();
                XmpNode destProp = XmpNodeFinder.findChildNode(destSchema, sourceProp.name, false);
                // A property that is missing in the target gets a clone of the source node.
                if (destProp == null) {
                    XmpNode c = (XmpNode)sourceProp.clone();
                    destSchema.addChild(c);
                    continue;
                }
                // Reset the destination property and apply the source value and options
                String oldValue = sourceProp.value;
                XmpOptions oldOptions = sourceProp.getOptions();
                destProp.options = null;
                destProp.name = null;
                destProp.value = null;
                destProp.children = null;
                destProp.qualifiers = null;
                destProp.getOptions().mergeWith(oldOptions);

                if (!destProp.getOptions().isCompositeProperty()) {
                    if (oldValue != null) {
                        StringBuffer valueBuffer = new StringBuffer(oldValue);
                        // Every control character in a simple value is replaced by a space.
                        for (int i = 0; i < valueBuffer.length(); i++) {
                            if (XmlCharUtils.isControlChar(valueBuffer.charAt(i))) {
                                valueBuffer.setCharAt(i, ' ');
                            }
                        }
                        oldValue = valueBuffer.toString();
                    }
                    if (destProp.getOptions().isQualifier() && "xml:lang".equals(destProp.name)) {
                        destProp.value = XmlCharUtils.normalizeLangValue(oldValue);
                    }
                    else {
                        destProp.value = oldValue;
                    }
                } else if (oldValue != null && oldValue.length() > 0) {
                    throw new XmpException2("Composite nodes can't have values", 102);
                } else {
                    destProp.removeChildren();
                }
                // The existing target node is removed and a clone of the source node is added in
                // its place, so the target ends up with the source's copy.
                destSchema.removeChild(destProp);

                XmpNode c = (XmpNode)sourceProp.clone();
                destSchema.addChild(c);
            }
            // Drop a newly created schema that received no properties.
            if (!destSchema.hasChildren() && createdSchema) {
                destDataImpl.tree.removeChild(destSchema);
            }
        }
    }

    public void setActivated(boolean newActivated) {
    }

    public InputFilter[] applyInputFilters(InputFilter[] oldFilters) { throw null; }

    public static void logWithThrowable(final Level logLevel, Executor executor,
                                     final Throwable throwable, final String message, final Object... args) {
        // Packs the level, throwable, message and arguments into one message object.
        LogMessage logMessage = new LogMessage(logLevel, throwable, message, args,
                1 + 1);

        // The execution context is read on the calling thread before the task is queued, so the
        // task carries the caller's context rather than the executor thread's context.
        ExecutionContext executionContext = ContextHolder.current();
        ErrorHolder errorHolder = new ErrorHolder(0);

        LogTask logTask = new LogTask(errorHolder, executionContext,
                logMessage);
        executor.execute(logTask);
    }

    /**
     * Logs without a throwable by delegating with null.
     */
    public final void logMessage(Level logLevel, Executor executor, String message, Object... args) {
        logWithThrowable(logLevel, executor, null, message, args);
    }

    /**
     * Runs the supplier; if it is denied, runs it again with the calling identity cleared.
     */
    public static Object runAsSelf(ThrowingSupplier supplier) {
        // First attempt runs under the current calling identity; a SecurityException is swallowed
        // and leads to the retry.
        try{
            return supplier.get();
        }
        catch(SecurityException ignored) {
        }
        // The cleared identity is restored in finally, even if the second call throws; an
        // exception from the retry propagates to the caller.
        final long callingIdentity = Binder.clearCallingIdentity();
        try{
            return supplier.get();
        }finally{
            Binder.restoreCallingIdentity(callingIdentity);
        }
    }

    public ViewUtils(byte[] bytes) {
    }
}
