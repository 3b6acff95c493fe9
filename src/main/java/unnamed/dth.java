package unnamed;

import kotlin.random.Random;

/**
 * The sender's id source as the Ask request reads it ({@code a.bT()}): six random bytes, drawn once
 * for the process, which the request writes as twelve hex digits.
 */
public final class dth {
    public static final dth a = new dth();

    private final byte[] id = Random.Default.nextBytes(6);

    public byte[] bT() {
        return id.clone();
    }

    /** Random.Default.nextInt(). */
    public int f() {
        return Random.Default.nextInt();
    }
}
