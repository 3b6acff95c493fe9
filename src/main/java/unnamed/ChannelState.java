/*
 * A channel state that moves to the next state for each command and reports which mode it is in.
 */
package unnamed;

public interface ChannelState {
    ChannelState transition(MoseyCommand event);

    boolean isIdle();

    boolean isReceive();

    boolean isSend();

    boolean isActive();
}
