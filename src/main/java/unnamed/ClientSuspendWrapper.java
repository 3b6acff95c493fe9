/*
 * Continuation for NsdSendProvider.discoverOnce. b stores the resumed value, sets labelState's
 * sign bit, and re-enters discoverOnce with itself, wrapping any non-suspended return in dol.
 */
package unnamed;

final class ClientSuspendWrapper extends dqq {
    final NsdSendProvider client;
    Object result;
    int labelState;

    public ClientSuspendWrapper(NsdSendProvider client, dqd continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object b(Object obj) {
        this.result = obj;
        labelState |= Integer.MIN_VALUE;
        obj = this.client.discoverOnce(null, null, this);
        if (obj == dqj.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new dol(obj);
    }
}
