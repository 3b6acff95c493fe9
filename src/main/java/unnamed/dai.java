package unnamed;

import java.io.IOException;

/** Thrown when bytes do not parse as the message (InvalidProtocolBufferException). */
public class dai extends IOException {
    public dai(String message) {
        super(message);
    }
}
