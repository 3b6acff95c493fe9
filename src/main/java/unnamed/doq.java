package unnamed;

/**
 * kotlin.Unit under its first renamed name. doq, dcr and {@link Unit} are one object: {@link Unit}
 * implements the other two names, so the value fits a local of any of them.
 */
public interface doq {
  doq a = Unit.INSTANCE;
}
