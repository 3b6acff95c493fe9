package unnamed;

import java.util.List;
import kotlin.text.MatchResult;

/** kotlin.text.MatchResult under a descriptive name. */
public final class RegexMatch {
  public final MatchResult result;

  private RegexMatch(MatchResult result) {
    this.result = result;
  }

  /** The match, or null for none. */
  public static RegexMatch of(MatchResult result) {
    return result == null ? null : new RegexMatch(result);
  }

  public List groupValues() {
    return result.getGroupValues();
  }

  public Destructured destructured() {
    return new Destructured(this);
  }

  /** The next match after this one, or null. */
  public RegexMatch next() {
    return of(result.next());
  }

  /** MatchResult.Destructured: the match whose groups are taken apart. */
  public static final class Destructured {
    public final RegexMatch match;

    public Destructured(RegexMatch match) {
      this.match = match;
    }
  }
}
