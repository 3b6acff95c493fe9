package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okio.ByteString
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/*
 * kotlin.time.Duration under its names. Duration is a value class over a long, so Java holds a
 * duration as that raw long and calls these members with it (each @JvmName keeps the Java name
 * the callers use); Kotlin callers pass a Duration.
 */

/** Duration of the first build: `new duz(raw)` is the boxed form, the statics are its -impl members. */
class duz(@JvmField val rawValue: Long) {
  companion object {
    /** Duration.box-impl: the boxed kotlin.time.Duration of a raw long, which Kotlin callers read as a Duration. */
    @JvmStatic
    @JvmName("box")
    fun box(duration: Duration): Any = duration

    /** inWholeMilliseconds. */
    @JvmStatic
    @JvmName("b")
    fun b(duration: Duration): Long = duration.inWholeMilliseconds

    /** plus. */
    @JvmStatic
    @JvmName("d")
    fun d(first: Duration, second: Duration): Duration = first + second

    /** toString. */
    @JvmStatic
    @JvmName("g")
    fun g(duration: Duration): String = duration.toString()

    /** equals. */
    @JvmStatic
    @JvmName("h")
    fun h(first: Duration, second: Duration): Boolean = first == second
  }
}

/** Duration's members under a descriptive name. */
object TimeDuration {
  @JvmField
  val ZERO: Long = 0L

  @JvmStatic
  @JvmName("isInfinite")
  fun isInfinite(duration: Duration): Boolean = duration.isInfinite()

  @JvmStatic
  @JvmName("isNegative")
  fun isNegative(duration: Duration): Boolean = duration.isNegative()

  @JvmStatic
  @JvmName("plus")
  fun plus(first: Duration, second: Duration): Duration = first + second

  @JvmStatic
  @JvmName("unaryMinus")
  fun unaryMinus(duration: Duration): Duration = -duration

  @JvmStatic
  @JvmName("compareTo")
  fun compareTo(first: Duration, second: Duration): Int = first.compareTo(second)
}

/** Duration's members under another descriptive name. */
object DurationHelper {
  @JvmField
  val ZERO: Long = 0L

  /** inWholeMilliseconds. */
  @JvmStatic
  @JvmName("toMillis")
  fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}

/** DurationKt's conversions under a descriptive name (CountryCodeProvider's cache age). */
object DurationConversions {
  /** Long.toDuration(unit). */
  @JvmStatic
  @JvmName("toDuration")
  fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}

/** The first build's merged stdlib facade: DurationKt, StringsKt and HttpUrl.parse. */
object dtb {
  /** HttpUrl.parse(url) (toHttpUrlOrNull), under the HTTP layer's name of the URL. */
  @JvmStatic
  fun aj(url: String): eku? = url.toHttpUrlOrNull()?.let { eku(it) }

  /** RequestBody.create(content, type) (toRequestBody): a body of known length holding the bytes. */
  @JvmStatic
  fun ag(content: ByteString, type: MediaTypes?): eld = object : eld() {
    override fun a(): MediaTypes? = type

    override fun contentLength(): Long = content.size.toLong()

    override fun b(sink: eqc) {
      sink.n().write(content.toByteArray())
    }
  }

  /** MediaType.get(text) (toMediaType). */
  @JvmStatic
  fun ah(text: String): MediaTypes = MediaTypes(text.toMediaType())

  /** CharSequence.split(delimiters). */
  @JvmStatic
  fun aa(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

  /** String?.equals(other). */
  @JvmStatic
  fun S(first: String?, second: String?): Boolean = first.equals(second)

  /** String.endsWith(suffix, ignoreCase). */
  @JvmStatic
  fun B(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

  /** CharSequence.contains(other, ignoreCase). */
  @JvmStatic
  fun L(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

  /** String.startsWith(prefix). */
  @JvmStatic
  fun ab(text: String, prefix: String): Boolean = text.startsWith(prefix)

  /** substringAfterLast(".") (a file name's extension), the name itself when it has no dot, as ShareContent renames a duplicate. */
  @JvmStatic
  fun ac(text: String, missingDelimiterValue: String): String = text.substringAfterLast('.', missingDelimiterValue)

  /** String.replace(oldValue, newValue). */
  @JvmStatic
  fun Y(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

  /** CharSequence.indexOf(char, startIndex). */
  @JvmStatic
  fun U(text: CharSequence, char: kotlin.Char, startIndex: Int): Int = text.indexOf(char, startIndex)

  /** Long.toDuration(unit). */
  @JvmStatic
  @JvmName("x")
  fun x(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

  /** Int.toDuration(unit). */
  @JvmStatic
  @JvmName("w")
  fun w(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}

/**
 * A Duration box under a descriptive name (`new Duration2(raw)`, its raw long in `millis`), with
 * Duration's members the callers use: getNanos is inWholeNanoseconds, toZipTime the whole
 * milliseconds (ZipEntry.setTime), toArchiveTime the whole seconds (a CPIO mtime), and isImmediate
 * holds for a duration that is not positive.
 */
class Duration2(@JvmField val millis: Long) {
  companion object {
    @JvmField
    val ZERO: Long = 0L

    @JvmStatic
    @JvmName("getNanos")
    fun getNanos(duration: Duration): Long = duration.inWholeNanoseconds

    @JvmStatic
    @JvmName("toZipTime")
    fun toZipTime(duration: Duration): Long = duration.inWholeMilliseconds

    @JvmStatic
    @JvmName("toArchiveTime")
    fun toArchiveTime(duration: Duration): Long = duration.inWholeSeconds

    @JvmStatic
    @JvmName("isImmediate")
    fun isImmediate(duration: Duration): Boolean = !duration.isPositive()
  }
}
