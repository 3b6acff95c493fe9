/*
 * Collects unrelated helpers: one instance extension that starts a full WiFi scan and waits up to
 * a configured timeout, and a companion object of @JvmStatic functions. The companion covers
 * Android view and activity lifecycle plumbing, single-byte Windows-1252 to UTF-8 conversion, XMP
 * date-time formatting and parsing in the ISO 8601 profile, merging of XMP node trees, masking of
 * bracketed IPv6 text for logs, and small flow and coroutine adapters. The functions do not call
 * one another and keep no state of their own. They share MoseyShared.logger, which several write
 * to, and the scan also reads a ConfigFlags timeout. formatXsdDateTime and parseXsdDateTime work
 * on the same XMPDateTimeImpl fields, so a change to the fields one reads or writes should be
 * checked against the other.
 */
package unnamed

import android.app.Activity
import com.adobe.internal.xmp.XMPException
import com.adobe.internal.xmp.impl.XMPDateTimeImpl
import com.adobe.internal.xmp.impl.xpath.XMPPath
import com.adobe.internal.xmp.impl.xpath.XMPPathParser
import android.content.Context
import android.content.res.TypedArray
import android.net.wifi.WifiScanner
import android.util.AttributeSet
import android.view.View
import java.nio.charset.UnsupportedCharsetException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.SimpleTimeZone
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformWhile

/**
 * The byte-array constructor argument is ignored, so instances carry no data; runFullScan is the
 * only member that needs an instance, and everything else lives in the companion.
 */
open class SharedHelpers(@Suppress("UNUSED_PARAMETER") bytes: ByteArray?)
{
    /***
     * Runs a full WiFi scan and waits for completion.
     *
     * Times out after the configured duration.
     */
    suspend fun WifiScanner.runFullScan(): Boolean
    {
        // The message is logged before any settings are built, so each call leaves this entry even
        // when the scan later times out.
        MoseyShared.logger.e().I(323).o(
            "Trigger a scan to see if latest scan results qualified.")
        // A fresh ScanSettings is built on every call and configured inside apply; the numeric
        // band, reportEvents and rnrSetting values are passed on as they stand.
        val scanSettings = WifiScanner.ScanSettings().apply {
            // Set scan settings for a full scan.
            band = 15
            reportEvents = 3
            rnrSetting = 1
            ignoreLocationSettings = true
        }
        // The outcome comes from dsr.af, which gets the configured fullScanTimeoutMillis turned
        // into a duration by dtb.x and a WifiScanSuspendLambda bound to this scanner, the settings
        // and the listener; its result is cast to Boolean. Only a dze escaping that call is
        // caught, logged as a timeout and turned into false; any other exception leaves this
        // function.
        return try {
            // A new dsx listener is created on each call and handed to the lambda, so separate
            // calls never share a listener.
            val wifiScanListener = dsx()
            dsr.af(
                dtb.x(ConfigFlags.instance.current().fullScanTimeoutMillis(), dvb.MILLISECONDS),
                WifiScanSuspendLambda(this@runFullScan, scanSettings, wifiScanListener, null, 1)
            ) as Boolean
        } catch (e: dze) {
            MoseyShared.logger.e().I(324)
                .o("Full scan timed out, exit")
            false
        }
    }


    companion object
    {
        // Internal, so only this module sees it; it returns the delegate the view currently holds,
        // typed nullable because a view may have none.
        @JvmStatic
        internal fun View.currentAccessibilityDelegate(): View.AccessibilityDelegate?
        {
            return accessibilityDelegate
        }


        // A pass-through to the platform View.saveAttributeDataForStyleable with every argument in
        // the same order, so it needs a platform level that provides that method.
        @JvmStatic
        fun View.saveStyleableAttributes(
            context: Context,
            attrs: IntArray,
            attributeSet: AttributeSet?,
            array: TypedArray,
            defStyleAttr: Int,
            defStyleRes: Int,
        )
        {
            saveAttributeDataForStyleable(
                context,
                attrs,
                attributeSet,
                array,
                defStyleAttr,
                defStyleRes
            )
        }

        // The event goes straight to handleLifecycleEvent of the activity's registry; the
        // LifecycleRegistryOwner branch is tested first, so an activity matching both types takes
        // it and the LifecycleRegistry check on its lifecycle is skipped.
        @JvmStatic
        fun Activity.registerCallback(activityLifecycleCallback: LifecycleEvent)
        {
            val activity = this
            // An activity that is neither LifecycleRegistryOwner nor LifecycleOwner is ignored without
            // error. A LifecycleOwner whose lifecycle is not a LifecycleRegistry is ignored too.
            if (activity is LifecycleRegistryOwner)
            {
                activity.lifecycle.handleLifecycleEvent(activityLifecycleCallback)
            } else if (activity is LifecycleOwner)
            {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry)
                {
                    lifecycle.handleLifecycleEvent(activityLifecycleCallback)
                }
            }
        }

        // Adds at most one ReportFragment per fragment manager: the add happens only when no
        // fragment carries the tag, and executePendingTransactions runs it at once, so a second
        // call finds the fragment and stops. ReportFragment.registerIn still runs on every call,
        // before the tag check.
        @JvmStatic
        @Suppress("deprecation")
        fun Activity.injectLifecycleFragment()
        {
            val activity = this
            ReportFragment.registerIn(activity)
            val fragmentManager = activity.getFragmentManager()
            // The tag is joined from two literals at runtime; its text must stay the same so later
            // lookups keep finding a fragment added earlier.
            val androidxLifecycleTag = "androidx.lifecycle" + ".LifecycleDispatcher.report_fragment_tag"
            if (fragmentManager.findFragmentByTag(androidxLifecycleTag) == null)
            {
                fragmentManager.beginTransaction().add(
                    ReportFragment(),
                    androidxLifecycleTag
                ).commit()
                fragmentManager.executePendingTransactions()
            }
        }

        // Any argument that is not AutoCloseable, null included, raises IllegalArgumentException;
        // exceptions thrown by close() itself reach the caller.
        @JvmStatic
        fun closeResource(any: Any?)
        {
            if (any is AutoCloseable)
            {
                any.close()
            } else
            {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun cp1252ToUtf8(b: Byte): ByteArray
        {
            // Masking with 255 turns the signed byte into 0..255, so byte -23 becomes 233 and the
            // range test below also works for negative bytes.
            val iPos = b.toInt() and 255
            if (iPos >= 128)
            {
                try
                {
                    // These five positions have no character in Windows-1252, so each yields a
                    // single space byte (32) instead of being decoded.
                    if ((iPos == '\u0081'.code) || (iPos == '\u008d'.code) || (iPos == '\u008f'.code) || (iPos == '\u0090'.code) || (iPos == '\u009d'
                            .code)
                    )
                    {
                        return byteArrayOf(32)
                    } else
                    {
                        // Other high bytes are decoded as Windows-1252 and re-encoded, so the
                        // result can be longer than the input: 233 decodes to é and comes out as
                        // the two UTF-8 bytes C3 A9.
                        return String(byteArrayOf(b), charset("cp1252")).toByteArray(charset("UTF-8"))
                    }
                } catch (e: UnsupportedCharsetException)
                {
                    // charset() throws when the JVM lacks cp1252; the byte is then returned
                    // unchanged.
                    return byteArrayOf(b)
                }
            } else
            {
                // Bytes below 128 mean the same in both encodings, so they are copied as one byte.
                return byteArrayOf(b)
            }
        }

        // Writes the calendar's fields as ISO 8601 text and stops at the first missing part:
        // without a date the result is empty, a zero month stops after the year, a zero day stops
        // after the month. Time is written only after a day, minutes always follow the hour, and
        // seconds appear only when second or nanoSecond is non-zero.
        @JvmStatic
        fun formatXsdDateTime(xsdCalendar: XMPDateTimeImpl): String
        {
            val strBuf = StringBuffer()
            val builtXmlCalendar: XMPDateTimeImpl = xsdCalendar
            if (builtXmlCalendar.hasDate())
            {
                // One formatter is reused and applyPattern switches it per field; Locale.ENGLISH
                // symbols keep the digits ASCII on any device locale, and this first pattern pads
                // the year, so year 7 becomes 0007.
                var twoDecimalFormatter = DecimalFormat("0000", DecimalFormatSymbols(
                    Locale.ENGLISH))
                strBuf.append(twoDecimalFormatter.format(builtXmlCalendar.year.toLong()))
                if (builtXmlCalendar.month != 0)
                {
                    // The quoted '-' is a literal prefix, so month 3 renders as -03; the same
                    // pattern is reused for the day.
                    twoDecimalFormatter.applyPattern("'-'00")
                    strBuf.append(twoDecimalFormatter.format(builtXmlCalendar.month.toLong()))
                    if (builtXmlCalendar.day != 0)
                    {
                        strBuf.append(twoDecimalFormatter.format(builtXmlCalendar.day.toLong()))
                        if (builtXmlCalendar.hasTime())
                        {
                            strBuf.append('T')
                            twoDecimalFormatter.applyPattern("00")
                            strBuf.append(twoDecimalFormatter.format(builtXmlCalendar.hour.toLong()))
                            strBuf.append(':')
                            strBuf.append(
                                twoDecimalFormatter.format(
                                    builtXmlCalendar.minute.toLong()
                                )
                            )
                            // With second and nanoSecond both zero the seconds are left out, so
                            // 10:05 renders as T10:05 rather than T10:05:00.
                            if ((builtXmlCalendar.second != 0) || (builtXmlCalendar.nanoSecond != 0))
                            {
                                // Whole and fractional seconds are joined into one double: second
                                // 7 with nanoSecond 250000000 gives 7.25, rendered as :07.25,
                                // because # drops trailing zeros and allows at most nine decimals.
                                val secondsD: Double =
                                    builtXmlCalendar.second +
                                            builtXmlCalendar.nanoSecond / 1000000000.0
                                twoDecimalFormatter.applyPattern(":00.#########")
                                strBuf.append(twoDecimalFormatter.format(secondsD))
                            }
                            if (builtXmlCalendar.hasTimeZone())
                            {
                                // The offset is taken at the calendar's own instant, so a zone
                                // with daylight saving yields the offset in force at that moment.
                                val millis: Long = builtXmlCalendar.calendar.timeInMillis
                                val tzOffSet: Int = builtXmlCalendar.timeZone.getOffset(millis)
                                if (tzOffSet == 0)
                                {
                                    strBuf.append('Z')
                                } else
                                {
                                    // Integer division truncates toward zero and % keeps the
                                    // dividend's sign, so -19800000 ms gives hours -5 and minutes
                                    // abs(-30) = 30, rendered through +00;-00 and :00 as -05:30.
                                    val hours: Int = tzOffSet / (60 * 60 * 1000)
                                    val minutes: Int = Math.abs(tzOffSet % (60 * 60 * 1000) / (60 * 1000))
                                    twoDecimalFormatter.applyPattern("+00;-00")
                                    strBuf.append(twoDecimalFormatter.format(hours.toLong()))
                                    twoDecimalFormatter.applyPattern(":00")
                                    strBuf.append(twoDecimalFormatter.format(minutes.toLong()))
                                }
                            }
                        }
                    }
                }
            }
            return strBuf.toString()
        }

        // Reads ISO 8601 text into a new XMPDateTimeImpl, filling parts from left to right and
        // stopping where the input stops; fields of omitted parts are not set here. Null or empty
        // input raises XMPException code 5, and so does every unexpected separator below.
        @JvmStatic
        @Throws(XMPException::class)
        fun parseXsdDateTime(xsdDateTime: String?): XMPDateTimeImpl
        {
            if (xsdDateTime == null || xsdDateTime.length == 0)
            {
                throw XMPException("Empty convert-string", 5)
            }
            val builtXmlCalendar = XMPDateTimeImpl()

            if (xsdDateTime.length == 0)
            {
                return builtXmlCalendar
            }
            // Every field is read through the afu object built on the input; each h call receives
            // the field's error text and the same number that field is later clamped to, and the j
            // and f checks after it decide whether more may follow.
            with(afu(xsdDateTime)) {
                // CCYY
                if (g(0) == '-')
                {
                    i()
                }
                var start: Int = a_2
                val theYear: Int = h(
                    "Invalid year in date string", 9999)
                if ((j()) && (f() != '-'))
                {
                    throw XMPException("Invalid date string, after year", 5)
                }

                // Whatever the sign, the stored year is min(abs(value), 9999).
                builtXmlCalendar.year = Math.min(
                    Math.abs(if (g(0) == '-') -theYear else theYear), 9999
                )

                if (j())
                {
                    // ..-MM

                    i() //Skip '-'
                    // ..-MM: Valid values of month field are 1 .. 12
                    val theMonth: Int = h(
                        "Invalid month in date string", 12)
                    if ((j()) && (f() != '-'))
                    {
                        throw XMPException("Invalid date string, after month",
                            5)
                    }
                    // Months out of range are clamped, not rejected: 0 is stored as 1 and anything
                    // above 12 as 12.
                    if (theMonth <= 0)
                    {
                        builtXmlCalendar.month = 1
                    } else if (theMonth > 12)
                    {
                        builtXmlCalendar.month = 12
                    } else builtXmlCalendar.month = theMonth

                    if (j())
                    {
                        // ..-DD

                        i() //Skip '-'
                        val theDay: Int = h(
                            "Invalid day in date string", 31)
                        if ((j()) && (f() != 'T'))
                        {
                            throw XMPException("Invalid date string, after day", 5)
                        }
                        // Days are clamped the same way, into 1..31.
                        if (theDay <= 0)
                        {
                            builtXmlCalendar.day = 1
                        } else if (theDay > 31)
                        {
                            builtXmlCalendar.day = 31
                        } else builtXmlCalendar.day = theDay

                        if (j())
                        {
                            // ..THH

                            i() //Skip 'T'
                            val theHour: Int = h(
                                "Invalid hour in date string", 23)

                            // Hour, minute and second are each stored as min(abs(value), bound),
                            // so they never exceed 23, 59 and 59.
                            builtXmlCalendar.hour = Math.min(
                                Math.abs(theHour), 23
                            )

                            if (j())
                            {
                                // ..THH:MM

                                if (f() == ':')
                                {
                                    i()  //Skip ':'
                                    val min: Int = h(
                                        "Invalid minute in date string",
                                        59
                                    )

                                    // After the minutes only ':', 'Z', '+' or '-' may come next;
                                    // anything else fails with code 5.
                                    if ((j()) && (f() != ':') && (f() != 'Z') && (f() != '+') && (f() != '-'))
                                    {
                                        throw XMPException(
                                            "Invalid date string, after minute",
                                            5
                                        )
                                    }
                                    builtXmlCalendar.minute = Math.min(Math.abs(min), 59)
                                }

                                if (!j())
                                {
                                    // nothing follows the minutes
                                } else if ((j()) && (f() == ':'))
                                {
                                    // ..THH:MM:SS

                                    i() //Skip ':'
                                    val sec: Int = h(
                                        "Invalid whole seconds in date string",
                                        59
                                    )
                                    if ((j()) && (f() != '.') && (f() != 'Z') && (f() != '+') && (f() != '-'))
                                    {
                                        throw XMPException(
                                            "Invalid date string, after whole seconds",
                                            5
                                        )
                                    }
                                    builtXmlCalendar.second = Math.min(Math.abs(sec), 59)

                                    if ((f() == '.'))
                                    {
                                        // ..THH:MM:SS.SSS...

                                        i() //Skip '.'
                                        start = a_2
                                        var fracSecs: Int =
                                            h(
                                                "Invalid fractional seconds in date string",
                                                999999999
                                            )
                                        if ((j()) && (f() != 'Z') && (f() != '+') && (f() != '-'))
                                        {
                                            throw XMPException(
                                                "Invalid date string, after fractional second",
                                                5
                                            )
                                        }
                                        // fracSz is how far a_2 moved while the fraction was read,
                                        // and the two loops scale fracSecs to nine digits: for .5
                                        // it moves by one, fracSecs is 5, and eight
                                        // multiplications give 500000000 nanoseconds; .123 gives
                                        // 123000000.
                                        var fracSz: Int = a_2 - start
                                        //nano secs!
                                        while (fracSz > 9)
                                        {
                                            fracSecs /= 10
                                            fracSz--
                                        }
                                        while (fracSz < 9)
                                        {
                                            fracSecs *= 10
                                            fracSz++
                                        }
                                        builtXmlCalendar.nanoSecond = fracSecs
                                    }
                                } else
                                {
                                    // When more text follows the hour or minutes but no ':' starts
                                    // seconds, only a zone start of 'Z', '+' or '-' is accepted.
                                    if ((f() != 'Z') && (f() != '+') && (f() != '-'))
                                    {
                                        throw XMPException(
                                            "Invalid date string, after time", 5
                                        )
                                    }
                                }

                                if (j())
                                {
                                    //Check for the time zone

                                    var tzBias = 0
                                    // 'Z' produces a zero-offset SimpleTimeZone with an empty ID.
                                    if (f() == 'Z')
                                    {
                                        //Sets zulu time
                                        i() //Skip 'Z'
                                        builtXmlCalendar.timeZone = SimpleTimeZone(0, "")
                                    } else
                                    {
                                        var tzHour = 0
                                        var tzMin = 0

                                        if (j())
                                        {
                                            // +/-
                                            when (f())
                                            {
                                                '+' ->
                                                {
                                                    tzBias = 1
                                                    i() // skip '+'
                                                }

                                                '-' ->
                                                {
                                                    tzBias = -1
                                                    i() // skip '-'
                                                }

                                                else ->
                                                    throw XMPException(
                                                        "Time zone must begin with 'Z', '+', or '-'",
                                                        5
                                                    )
                                            }

                                            //HH
                                            tzHour = h(
                                                "Invalid time zone hour in date string",
                                                23
                                            )

                                            if ((j()))
                                            {
                                                //Check for the MM part of the time zone

                                                if (f() == ':')
                                                {
                                                    i() //Skip ':'
                                                    tzMin = h(
                                                        "Invalid time zone minute in date string",
                                                        59
                                                    )
                                                } else
                                                {
                                                    throw XMPException(
                                                        "Invalid date string, after time zone hour",
                                                        5
                                                    )
                                                }
                                            }
                                        }

                                        // A numeric zone becomes signed milliseconds: -05:30 gives
                                        // -1 * (5 * 3600000 + 30 * 60000) = -19800000, and a zone
                                        // hour without minutes leaves tzMin at 0.
                                        val tzMillis: Int = tzBias * (tzHour * 3600000 + tzMin * 60000)
                                        builtXmlCalendar.timeZone = SimpleTimeZone(tzMillis, "")
                                    }
                                    // -- look for the end of the string -----------------------
                                    if (j())
                                    {
                                        // Once a zone is present it must end the input; any
                                        // character after it fails with code 5.
                                        throw XMPException(
                                            "Invalid date string, extra chars at end",
                                            5
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return builtXmlCalendar
        }

        /*
            Adds nodes modeled by source to nodes modeled by destination.
            Add any missing fields (as specified by source) to destination
            combine any that are already there.
        */
        @JvmStatic
        @Throws(XMPException::class)
        fun mergeTree(source: acf, dest: acf)
        {
            // Both trees must pass checkImplementation before the casts to acm. Each top-level
            // child of source is then matched in destination by its a_2 name through acq.d and
            // created there when missing.
            XmpSupport.checkImplementation(source)
            XmpSupport.checkImplementation(dest)
            val sourceSet: acm = source as acm
            val destSet: acm = dest as acm

            var x: java.util.Iterator<Any?> = sourceSet.a.h()
            while (x.hasNext())
            {
                val sourceNode: acp = x.next() as acp

                var destNode: acp? = acq.d(
                    destSet.a,
                    sourceNode.a_2,
                    null,
                    false
                )

                val createdDestNode: Boolean
                if (destNode == null)
                {
                    // The field in source doesn't yet exist in destination;
                    // install it
                    val fieldName: String = sourceNode.a_2
                    val value: String? = sourceNode.b

                    // A new top-level node takes only the name and value; its options start from
                    // acz(0) with Int.MIN_VALUE set through e, and its children come from the loop
                    // below.
                    val options = acz(0)
                    createdDestNode = true
                    options.e(Int.MIN_VALUE, true)
                    destNode = acp(
                        fieldName,
                        value,
                        options
                    )
                    destSet.a.k(destNode)
                } else
                {
                    createdDestNode = false
                }

                // Each child of the source node is looked up in the matching destination node by
                // its a_2 name through acq.b, and a missing one is added as a clone.
                val descIter: java.util.Iterator<Any?> = sourceNode.h()
                while (descIter.hasNext())
                {
                    val safeSource: acp = descIter.next() as acp
                    val safeDest2: acp? = acq.b(
                        destNode,
                        safeSource.a_2,
                        false
                    )
                    if (safeDest2 == null)
                    {
                        // The field doesn't yet exist in the destination node;
                        // install it
                        val clonedDestNode: acp = safeSource.clone() as acp
                        destNode.k(clonedDestNode)
                    } else
                    {
                        val safeSourceValue: String? = safeSource.b
                        val sourceOptions: acz = safeSource.g()

                        // reset the existing node before it takes over the source's options
                        safeDest2.f = null
                        safeDest2.a_2 = null
                        safeDest2.b = null
                        safeDest2.d = null
                        safeDest2.e = null
                        safeDest2.g().b(sourceOptions)

                        // c() is read on the options just copied from the source child, so the
                        // source child decides which branch handles the value.
                        if (!safeDest2.g().c())
                        {
                            val safeDest2Value: String?

                            if (safeSourceValue != null)
                            {
                                // replace separator characters with spaces
                                val safeSourceValueCpy = StringBuffer(safeSourceValue)
                                for (i in 0 until safeSourceValueCpy.length)
                                {
                                    if (acj.b(safeSourceValueCpy[i]))
                                    {
                                        safeSourceValueCpy.setCharAt(i, ' ')
                                    }
                                }
                                safeDest2Value = safeSourceValueCpy.toString()
                            } else
                            {
                                safeDest2Value = null
                            }

                            if (safeDest2.g().g(32) &&
                                "xml:lang".equals(safeDest2.a_2)
                            )
                            {
                                safeDest2.b = acj.a(
                                    safeDest2Value
                                )
                            } else
                            {
                                safeDest2.b = safeDest2Value
                            }
                        } else
                        {
                            // composite nodes can't carry a value
                            if ((safeSourceValue != null) && (safeSourceValue.length > 0))
                            {
                                // A composite source child with a non-empty value aborts the whole
                                // merge with code 102; children merged before it stay in
                                // destination.
                                throw XMPException("Composite nodes can't have values", 102)
                            }

                            safeDest2.o()
                        }
                        destNode.n(safeDest2)

                        destNode.k(safeSource.clone() as acp)
                    }
                }
                // Only a node created in this pass can be handed to n here, and only when q() is
                // false; nodes that already existed in destination are left in place.
                if (!destNode.q() && createdDestNode)
                {
                    destSet.a.n(destNode)
                }

            }
        }

        /**
         * Builds the path "/name" of a simple field below the given node.
         */
        @JvmStatic
        @Throws(XMPException::class)
        fun buildFieldPath(necessaryNodeName: String, baseType: String): String
        {

            // The expanded path must have exactly two segments, otherwise code 102; the result is
            // '/' plus the second segment's name, so a second segment named dc:title gives
            // /dc:title.
            val generalFieldPath: XMPPath = XMPPathParser.expandXPath(
                necessaryNodeName, baseType
            )

            if (generalFieldPath.size() != 2)
            {
                throw XMPException(
                    "The field name must be simple", 102
                )
            }

            return "/" + generalFieldPath.getSegment(1).name
        }

        // A boxed Int 1 is compared with equals, so a list holding only 1L or 1.0 does not count.
        @JvmStatic
        fun List<Any>.containsOne() = this.contains(1)

        // The same rule holds: only Int elements equal to 2 or 8 match, and the list may be
        // searched twice.
        @JvmStatic
        fun List<Any>.containsTwoOrEight() = this.contains(2) || this.contains(8)

        @JvmStatic
        fun sharedMap(): Map<*, *>
        {
            // The cast does not check key or value types; a result that is not a Map, or is null,
            // makes it throw.
            return MoseyShared.lazyMap.a() as Map<*, *>
        }

        /**
         * Returns the mosey controller, or null when there is none.
         */
        @JvmStatic
        fun getMoseyController(): MoseyClient?
        {
            // createClient runs anew on every call; a null result is logged and returned as it is.
            val moseyController: MoseyClient? = MoseyClientFactory.createClient()
            if (moseyController == null)
            {
                MoseyShared.logger.g().I(326)
                    .o("Got null mosey binder.")
                return null
            }
            // Only the version log is guarded: a Throwable from getVersionTag or the logger goes
            // to cqn.aM and the controller is still returned.
            try
            {
                MoseyShared.logger.e().I(325)
                    .r(
                        "MoseyController got interface %s",
                        moseyController.getVersionTag()
                    )
            } catch (t: Throwable)
            {
                cqn.aM(t)
            }
            return moseyController
        }

        /**
         * Gets TargetedUtilization enum for a given wire value
         */
        @JvmStatic
        fun toTargetedUtilization(wireValue: Int): TargetedUtilization
        {
            // forNumber gives null for an unknown wire value; that case is logged with the raw
            // number and maps to TARGETED_UTILIZATION_DATA, so callers never receive null.
            val result: TargetedUtilization? = TargetedUtilization.forNumber(wireValue)
            if (result == null)
            {
                MoseyShared.logger.f().I(327)
                    .p(
                        "Invalid TargetedUtilization value: %d, defaulting to 0",
                        wireValue
                    )
                return TargetedUtilization.TARGETED_UTILIZATION_DATA
            }
            return result
        }

        // matches() needs the whole string to fit MOTION_PHOTO_PATTERN; a match found only inside
        // the string gives false.
        @JvmStatic
        fun String.matchesPattern(): Boolean = MotionPhotoConverter.MOTION_PHOTO_PATTERN.matcher(this).matches()

        /**
         * Masks a bracketed IPv6 address for logging purposes.
         * All groups but the last are replaced with "xxxx:xxxx:xxxx:xxxx:";
         * a scope id after '%' is kept.
         */
        @JvmStatic
        fun maskIpv6Address(address: String): String
        {
            // Both dtb.U results are compared with -1, and either -1 returns the input unchanged;
            // the lookup for ']' is given leftBracketIndex as its start.
            var maskedAddress = address
            // No brackets means this is not an IPv6 address.
            val leftBracketIndex = dtb.U(maskedAddress, '[', 0)
            if (leftBracketIndex == -1)
            {
                return maskedAddress
            }

            val rightBracketIndex = dtb.U(maskedAddress, ']', leftBracketIndex)
            if (rightBracketIndex == -1)
            {
                return maskedAddress
            }

            // ipv6 keeps the brackets and is later handed to dtb.Y as it stands; innerAddress is
            // the text between them.
            val ipv6 = maskedAddress.substring(leftBracketIndex, rightBracketIndex + 1)

            val innerAddress = ipv6.substring(1, ipv6.length - 1)

            // Only splitAddr[0] may be masked; when dtb.aa yields more entries, splitAddr[1] is
            // kept visible behind '%' as scopeId.
            val delimiter = arrayOf("%")
            val splitAddr = dtb.aa(innerAddress, delimiter)
            var address = splitAddr[0]
            var scopeId = ""
            if (splitAddr.size > 1)
            {
                scopeId = "%" + splitAddr[1]
            }

            val colons = arrayOf(":")
            val addr = dtb.aa(address, colons)

            // Three outcomes: text containing '::' that also ends with '::' becomes exactly
            // xxxx:xxxx:xxxx:xxxx:, other '::' text gets cqn.Y(addr) after that prefix, and text
            // without '::' is masked only when addr has at least five entries, otherwise it stays
            // as it was.
            if (address.contains("::"))
            {
                val notObfuscatedPart = cqn.Y(addr)
                val separatorIfLastCharIsntColon = if (address.endsWith("::")) "" else notObfuscatedPart
                address = "xxxx:xxxx:xxxx:xxxx:" + separatorIfLastCharIsntColon
            } else if (addr.size >= 5)
            {
                address = "xxxx:xxxx:xxxx:xxxx:" + cqn.Y(addr)
            }

            // The rebuilt part goes back inside brackets with its scope id, so a masked part P
            // with scope id %s becomes [P%s].
            maskedAddress = dtb.Y(
                maskedAddress, ipv6, "[$address$scopeId]"
            )
            return maskedAddress
        }

        @JvmStatic
        @Throws(java.io.IOException::class)
        suspend fun emn.awaitResult(): Any?
        {
            // The lambda's value is this function's result, so completion.n() must give either the
            // value at once or COROUTINE_SUSPENDED, as suspendCoroutineUninterceptedOrReturn
            // requires; A(), c and k all run before it is read.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val completion = dvv(dsr.E(continuation), 1)
                completion.A()
                completion.c(eak(this@awaitResult, 1))
                this@awaitResult.k(epi(completion, null))
                completion.n()
            }
        }


        @JvmStatic
        fun eay.wrapFlow(): eay {
            // Events pass while TransferUpdateFilter returns true; the final event still passes.
            val filtered = transformWhile(TransferUpdateFilter(null) as suspend FlowCollector<Any?>.(Any?) -> Boolean)
            // The returned eay starts nothing by itself; each call to its a runs emitAll on the
            // transformWhile flow with the given collector.
            return object : eay { override suspend fun a(collector: eaz) = collector.emitAll(filtered) }
        }

        // Works like wrapFlow: the wrapper's a passes its collector to emitAll on the throttled
        // flow. Each throttleFlow call creates its own dsz(0), so wrappers from separate calls do
        // not share it.
        @JvmStatic
        fun eay.throttleFlow(): eay
        {
            // Passes a fixed 25 ms duration to ThrottledTransferFlow.
            // ThrottledCollector hands on a dropped update as null, which does not go further.
            val throttled = ThrottledTransferFlow(
                    this, dsz<Any?>(0), dtb.w(25, dvb.MILLISECONDS).inWholeMilliseconds
                ).filterNotNull()
            return object : eay { override suspend fun a(collector: eaz) = collector.emitAll(throttled) }
        }
    }
}
