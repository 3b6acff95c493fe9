package unnamed;

/** Which records a logging configuration keeps. */
public interface LogPolicy {
}
