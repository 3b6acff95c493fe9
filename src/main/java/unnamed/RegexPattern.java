package unnamed;

import kotlin.text.Regex;

/** kotlin.text.Regex under a descriptive name (and as {@link dux}): match and c are find from the start, or null. */
public class RegexPattern implements dux {
  public final Regex regex;

  public RegexPattern(String pattern) {
    this.regex = new Regex(pattern);
  }

  public RegexMatch match(CharSequence input) {
    return RegexMatch.of(regex.find(input, 0));
  }

  @Override
  public RegexMatch c(CharSequence input) {
    return match(input);
  }
}
