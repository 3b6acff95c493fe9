package unnamed

import com.adobe.internal.xmp.XMPException

/**
 * The read position over a date string that SharedHelpers.parseXsdDateTime walks (XMPCore keeps
 * its own one package-private). [a_2] is the position.
 */
class afu(private val str: String) {
    @JvmField
    var a_2: Int = 0

    /** Whether characters are left. */
    fun j(): Boolean = a_2 < str.length

    /** The character at [index], or 0 past the end. */
    fun g(index: Int): Char = if (index < str.length) str[index] else '\u0000'

    /** The current character, or 0 past the end. */
    fun f(): Char = g(a_2)

    /** Skips the current character. */
    fun i()
    {
        a_2++
    }

    /** Reads the digits at the position as a number capped at [maxValue]; none throws [errorMessage] (code 5). */
    fun h(errorMessage: String, maxValue: Int): Int
    {
        var value = 0
        var success = false
        while (f() in '0'..'9')
        {
            value = value * 10 + (f() - '0')
            success = true
            a_2++
        }
        if (!success)
        {
            throw XMPException(errorMessage, 5)
        }
        return if (value > maxValue) maxValue else if (value < 0) 0 else value
    }
}
