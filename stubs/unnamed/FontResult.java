/* Stands in for AndroidX core's FontRequestWorker.TypefaceResult: a typeface or a failure code. */
package unnamed;

public final class FontResult {
    public final Object typeface;
    public final int statusCode;

    public FontResult(Object typeface, int statusCode) {
        this.typeface = typeface;
        this.statusCode = statusCode;
    }
}
