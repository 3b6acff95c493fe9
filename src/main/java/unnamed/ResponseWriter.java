/*
 * Minimal reply channel for a request: send a bare status code, or send a serialized body.
 */
package unnamed;

public interface ResponseWriter {
    void sendStatus(int sendStatus);

    void writeBody(adl body);
}
