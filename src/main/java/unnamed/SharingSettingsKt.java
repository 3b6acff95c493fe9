/*
 * Setters that each write one field of the SettingsMessage held by a DeviceConfig builder, plus an
 * unwrap that builds and casts the result. Each setter first calls copyOnWrite when the builder's
 * current instance is not mutable. It then casts that instance to SettingsMessage and assigns the
 * field, so callers must pass a builder that holds a SettingsMessage.
 */
package unnamed;

public final class SharingSettingsKt {
    public static final MessageDslCompanion Companion = new MessageDslCompanion(null);

    public static final SettingsMessage unwrap(DeviceConfig builder) {
        ProtoMessageBase referencedGeneratedMessage = builder.build();
        // A null build result throws a NullPointerException here, and a result that is not a
        // SettingsMessage fails the cast with ClassCastException.
        referencedGeneratedMessage.getClass();
        return (SettingsMessage) referencedGeneratedMessage;
    }

    public static final void setAutoAccept(boolean autoAccept, DeviceConfig builder) {
        // copyOnWrite runs only when the instance is not mutable, so a builder whose instance is
        // already mutable is written without further copying.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        // The cast throws ClassCastException if the builder holds another message type.
        SettingsMessage message = (SettingsMessage)builder.instance;
        SettingsMessage defaults = SettingsMessage.defaultInstance;
        message.autoAccept = autoAccept;
    }

    public static final void setSecure(boolean secure, DeviceConfig builder) {
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        SettingsMessage message = (SettingsMessage)builder.instance;
        SettingsMessage defaults = SettingsMessage.defaultInstance;
        message.secure = secure;
    }

    public static final void setVerified(boolean verified, DeviceConfig builder) {
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        SettingsMessage message = (SettingsMessage)builder.instance;
        SettingsMessage defaults = SettingsMessage.defaultInstance;
        message.verified = verified;
    }

    public static final void setNotify(boolean notify, DeviceConfig builder) {
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        SettingsMessage message = (SettingsMessage)builder.instance;
        SettingsMessage defaults = SettingsMessage.defaultInstance;
        message.notify = notify;
    }

    public static final void setScanEnabled(boolean scanEnabled, DeviceConfig builder) {
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        SettingsMessage message = (SettingsMessage)builder.instance;
        SettingsMessage defaults = SettingsMessage.defaultInstance;
        message.scanEnabled = scanEnabled;
    }

    public static final void setRetryCount(int retryCount, DeviceConfig builder) {
        // Any int is stored as given, with no range check.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        SettingsMessage message = (SettingsMessage)builder.instance;
        SettingsMessage defaults = SettingsMessage.defaultInstance;
        message.retryCount = retryCount;
    }

    public static final void setMode(int mode, DeviceConfig builder) {
        // Zero is rejected with a NullPointerException before any copy is made, leaving the
        // builder untouched.
        if (mode == 0) {
            throw null;
        }
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }

        SettingsMessage message = (SettingsMessage)builder.instance;
        SettingsMessage defaults = SettingsMessage.defaultInstance;
        // The stored value is whatever SharingMode.numberOf returns for mode, not mode itself.
        message.mode = SharingMode.numberOf(mode);
    }
}
