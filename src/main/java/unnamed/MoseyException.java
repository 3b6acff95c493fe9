/*
 * Checked exception that carries only a message.
 */
package unnamed;

public final class MoseyException extends Exception {
    public MoseyException(String str) {
        super(str);
    }
}
