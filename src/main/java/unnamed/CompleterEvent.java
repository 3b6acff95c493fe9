/*
 * Marks a context message that carries a Completer, returned by getCompleter.
 */
package unnamed;

public interface CompleterEvent extends ContextMessage {
  Completer getCompleter();
}
