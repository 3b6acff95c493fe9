/* Stands in for kotlin.text.Regex under the short name TaskRunnable2 casts to: c is find(input) from the start. */
package unnamed;

public interface dux {
    RegexMatch c(CharSequence input);
}
