package unnamed;

import kotlin.text.Regex;

/** kotlin.text.Regex under a descriptive name: match is find from the start, or null. */
public class RegexPattern {
  public final Regex regex;

  public RegexPattern(String pattern) {
    this.regex = new Regex(pattern);
  }

  public RegexMatch match(CharSequence input) {
    return RegexMatch.of(regex.find(input, 0));
  }
}
