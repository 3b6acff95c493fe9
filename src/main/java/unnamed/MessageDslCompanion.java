package unnamed;

/** The companion of a message's Kotlin builder helpers; it carries nothing. */
public final class MessageDslCompanion {
    public MessageDslCompanion(Object unused) {
    }
}
