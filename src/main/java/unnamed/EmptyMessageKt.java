/*
 * Turns a builder's result into an EmptyMessage and exposes a shared companion object.
 */
package unnamed;

public final class EmptyMessageKt {
    public static final MessageDslCompanion Companion = new MessageDslCompanion(null);

    public static final EmptyMessage unwrap(DeviceConfig builder) {
        ProtoMessageBase referencedGeneratedMessage = builder.build();
        // A null build result throws a NullPointerException here, and the cast then throws
        // ClassCastException when the builder held another message type.
        referencedGeneratedMessage.getClass();
        return (EmptyMessage)referencedGeneratedMessage;
    }
}
