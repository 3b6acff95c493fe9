/*
 * Gathers static helpers: a 64-bit fingerprint of a byte array, sharing a file through
 * ExpiringFileProvider, masking bracketed IPv6 addresses for logs, appending to a URI path,
 * attaching a fallback to a future, turning a failed file access into a descriptive IOException,
 * and two thin View wrappers. The hash picks a mixing path by input length, and each path builds
 * on fetch32, fetch64, shiftMix, hashMix and weakHashLen32WithSeeds2. shareFile adds an entry to
 * the static ExpiringFileProvider.entries map before returning the URI that names it.
 * buildFileAccessException opens the URI, then hands the file to describeWithParent, which hands
 * it to describeInoperableFile to compose the message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.system.Os;
import android.system.StructStat;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.google.android.mosey.ExpiringFileProvider;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public class Companion {
    /**
     * Fixed 64-bit multipliers shared by cityHash64 and its helpers; changing any value changes
     * every hash the method returns.
     */
    private static final long K0 = -4348849565147123417L;
    private static final long K1 = -5435081209227447693L;
    private static final long K2 = -7286425919675154353L;

    public Companion() {}

    public Companion(byte[] data) {}

    public Companion(int value) {}

    /**
     * Returns the delegate the view currently holds, with no change to the view.
     */
    static View.AccessibilityDelegate getViewAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    /**
     * Passes all arguments straight to the View method of the same name.
     */
    static void saveStyleableAttributeData(View view, Context context, int[] attrs, AttributeSet set, TypedArray a, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context,
                attrs, set, a, defStyleAttr, defStyleRes);
    }

    // 64-bit CityHash-style fingerprint, reading the input little-endian.
    public static long cityHash64(byte[] s) {
        int len = s.length;
        // Inputs of up to 64 bytes take a branch by length, and each branch reads overlapping
        // words from both ends rather than looping.
        if (len <= 32) {
            if (len <= 16) {
                // 8 to 16 bytes: the first and last 8 bytes, which overlap below 16, e.g. len 12
                // reads bytes 0..7 and 4..11.
                if (len >= 8) {
                    long mul = K2 + len * 2;
                    long a = fetch64(s, 0) + K2;
                    long b = fetch64(s, len - 8);
                    long c = Long.rotateRight(b, 37) * mul + a;
                    long d = (Long.rotateRight(a, 25) + b) * mul;
                    return hashMix(c, d, mul);
                }
                // 4 to 7 bytes: the first and last 4 bytes, masked to unsigned; for len 5 these
                // are bytes 0..3 and 1..4.
                if (len >= 4) {
                    long mul = K2 + len * 2;
                    long a = fetch32(s, 0) & 0xffffffffL;
                    return hashMix(len + (a << 3), fetch32(s, len - 4) & 0xffffffffL, mul);
                }
                // 1 to 3 bytes: the first, middle and last bytes; len 3 uses s[0], s[1] and s[2],
                // and len 1 uses s[0] three times.
                if (len > 0) {
                    int a = s[0] & 0xff;
                    int b = s[len >> 1] & 0xff;
                    int c = s[len - 1] & 0xff;
                    int y = a + (b << 8);
                    int z = len + (c << 2);
                    return shiftMix(y * K2 ^ z * K0) * K2;
                }
                // An empty array hashes to K2 itself.
                return K2;
            }
            // 17 to 32 bytes: words at offsets 0, 8, len-8 and len-16, so len 20 reads offsets 0,
            // 8, 12 and 4.
            long mul = K2 + len * 2;
            long a = fetch64(s, 0) * K1;
            long b = fetch64(s, 8);
            long c = fetch64(s, len - 8) * mul;
            long d = fetch64(s, len - 16) * K2;
            return hashMix(
                            Long.rotateRight(a + b, 43)
                            + Long.rotateRight(c, 30)
                            + d,
                        a
                            + Long.rotateRight(b + K2, 18)
                            + c,
                        mul
            );
        }
        // 33 to 64 bytes repeats the 17 to 32 mixing, then adds words at 16, 24, len-32 and len-24
        // in a second round.
        if (len <= 64) {
            long mul = K2 + len * 2;
            long a = fetch64(s, 0) * K2;
            long b = fetch64(s, 8);
            long c = fetch64(s, len - 8) * mul;
            long d = fetch64(s, len - 16) * K2;
            long e = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
            long f = a + Long.rotateRight(b + K2, 18) + c;
            long g = fetch64(s, 16) * mul;
            long h = fetch64(s, 24);
            long i = (e + fetch64(s, len - 32)) * mul;
            long j = (hashMix(e, f, mul) + fetch64(s, len - 24)) * mul;
            return hashMix(
                            Long.rotateRight(g + h, 43)
                            + Long.rotateRight(i, 30)
                            + j,
                        g + Long.rotateRight(h + a, 18) + i,
                        mul
            );
        }
        // Two pairs of running state, filled by weakHashLen32WithSeeds2 and starting at zero.
        long[] vs = new long[2];
        long[] ws = new long[2];
        long x = fetch64(s, 0) + 95310865018149119L;
        long y = 2480279821605975764L;
        long z = shiftMix(-7956866745689871395L) * K2;

        // The largest multiple of 64 below len; the loop consumes whole 64-byte blocks up to it.
        // For len 100 this is 64, and tail_start is 64 + 35 - 63 = 36, so the final pass reads
        // bytes 36..99.
        int tail_done = ((len - 1) / 64) * 64;
        int tail_start = tail_done + ((len - 1) & 63) - 63;

        int pos = 0;
        // A do-while is correct here because len is at least 65, so tail_done is at least 64 and
        // the loop runs at least once.
        do {
            x = Long.rotateRight(x + y + vs[0] + fetch64(s, pos + 8), 37) * K1;
            y = Long.rotateRight(y + vs[1] + fetch64(s, pos + 48), 42) * K1;
            x ^= ws[1];
            y += vs[0] + fetch64(s, pos + 40);
            z = Long.rotateRight(z + ws[0], 33) * K1;
            weakHashLen32WithSeeds2(s, pos, vs[1] * K1, x + ws[0], vs);
            weakHashLen32WithSeeds2(s, pos + 32, z + ws[1], y + fetch64(s, pos + 16), ws);
            // x and z trade places after each block so that the next block mixes them in the other
            // roles.
            long temp = x;
            x = z;
            z = temp;
            pos += 64;
        } while (pos != tail_done);

        // the last 64 bytes, overlapping the previous block when needed
        long mul = K1 + ((z & 0xFF) << 1);
        pos = tail_start;
        // Folds the leftover length into the state, so inputs that share their final 64 bytes but
        // differ in length still hash differently.
        ws[0] += (len - 1) & 63;
        vs[0] += ws[0];
        ws[0] += vs[0];
        x = Long.rotateRight(x + y + vs[0] + fetch64(s, pos + 8), 37) * mul;
        y = Long.rotateRight(y + vs[1] + fetch64(s, pos + 48), 42) * mul;
        x ^= ws[1] * 9;
        y += vs[0] * 9 + fetch64(s, pos + 40);
        z = Long.rotateRight(z + ws[0], 33) * mul;
        weakHashLen32WithSeeds2(s, pos, vs[1] * mul, x + ws[0], vs);
        weakHashLen32WithSeeds2(s, pos + 32, z + ws[1], y + fetch64(s, pos + 16), ws);
        return hashMix(
                        hashMix(vs[0], ws[0], mul) + shiftMix(y) * K0 + x,
                        hashMix(vs[1], ws[1], mul) + z,
                        mul);
    }

    /**
     * Little-endian 32-bit read; the result is signed, which is why callers mask it with
     * 0xffffffffL.
     */
    private static int fetch32(byte[] p, int pos) {
        int a = p[pos + 0] & 0xFF;
        int b = p[pos + 1] & 0xFF;
        int c = p[pos + 2] & 0xFF;
        int d = p[pos + 3] & 0xFF;
        return a | (b << 8) | (c << 16) | (d << 24);
    }

    /**
     * Little-endian 64-bit read at pos; ByteBuffer.wrap throws IndexOutOfBoundsException when
     * fewer than 8 bytes remain after pos.
     */
    private static long fetch64(byte[] p, int pos) {
        ByteBuffer b = ByteBuffer.wrap(p, pos, 8);
        b.order(ByteOrder.LITTLE_ENDIAN);
        return b.getLong();
    }

    private static long shiftMix(long val) {
        return val ^ (val >>> 47);
    }

    /**
     * Mixes the 32 bytes at pos with seeds a and b and writes the two results into res[0] and
     * res[1], the vs or ws pair of cityHash64.
     */
    private static void weakHashLen32WithSeeds2(byte[] s, int pos, long a, long b, long[] res) {
        long w = fetch64(s, pos);
        long x = fetch64(s, pos + 8);
        long y = fetch64(s, pos + 16);
        long z = fetch64(s, pos + 24);

        a += w;
        b = Long.rotateRight(b + a + z, 21);
        long c = a;
        a += x + y;
        b += Long.rotateRight(a, 44);
        res[0] = a + z;
        res[1] = b + c;
    }

    /**
     * Folds b into a, then a back into b, multiplying by c and xoring in the high 17 bits each
     * round, and returns only the final b.
     */
    private static long hashMix(long a, long b, long c) {
        a ^= b;
        a *= c;
        a ^= a >>> 47;
        b ^= a;
        b *= c;
        b ^= b >>> 47;
        b *= c;
        return b;
    }

    /**
     * Registers the file under a random UUID so the URI reveals no path; the entry carries the
     * file, its name, the MIME type and an expiry of now plus EXPIRY_MILLIS.
     */
    public static Uri shareFile(Context context, File sharedFile) {
        if (!sharedFile.exists()) {
            throw new IllegalArgumentException("File must exist to be shared.");
        }
        String id = UUID.randomUUID().toString();
        long expiryTime = System.currentTimeMillis() + ExpiringFileProvider.EXPIRY_MILLIS;
        String type;

        // With the flag set the extension decides the type, and extensions unknown to MimeTypeMap
        // are looked up in the office table; either way application/octet-stream is the last
        // resort.
        if (ConfigProvider.instance.getFlags().useExtensionMimeTypes()) {
            String singleton = MimeTypeMap.getSingleton().getMimeTypeFromExtension(Coroutines.getFileExtension(sharedFile));
            if (singleton == null) {
                FileHelper fileHelper = FileHelper.INSTANCE;
                type = (String) FileHelper.officeMimeTypes.get(Coroutines.getFileExtension(sharedFile));
                if (type == null) {
                    type = "application/octet-stream";
                }
            } else {
                type = singleton;
            }
        } else {
            String mimeType = context.getContentResolver().getType(Uri.fromFile(sharedFile));
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
            type = mimeType;
        }
        // The entry must be in the map before the URI is handed out, since the returned URI names
        // it by id.
        ExpiringFileProvider.entries.put(id, new ExpiringFileEntry(sharedFile, Objects.requireNonNull(sharedFile.getName()), type, expiryTime));
        Uri uri = ExpiringFileProvider.CONTENT_URI.buildUpon().appendPath(id).build();
        // Gives read access on this one URI to the fixed package named here, so that package can
        // open the file through the provider.
        context.grantUriPermission("com.google.android.gms", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }

    /** An address text for the logs, with its IPv6 address masked as {@link #maskIpv6Address} does. */
    public static String redact(String address) {
        return maskIpv6Address(address);
    }

    /**
     * Masks the first bracketed IPv6 address in the input (as WifiHelper.maskIpv6Address does): all
     * but its last group become "xxxx:xxxx:xxxx:xxxx:", a compressed address ending in "::" keeps no
     * group, an address of four groups or fewer stays, and a zone after '%' is kept; every
     * occurrence of that bracketed text is replaced. Input without a closed bracket is returned as
     * it is.
     */
    public static String maskIpv6Address(String input) {
        int start = input.indexOf('[');
        int end = start == -1 ? -1 : input.indexOf(']', start);
        if (end == -1) {
            return input;
        }
        String[] parts = input.substring(start + 1, end).split("%", -1);
        String address = parts[0];
        String zone = parts.length > 1 ? "%" + parts[1] : "";
        String[] groups = address.split(":", -1);
        String last = groups[groups.length - 1];
        String masked;
        // Without "::" the groups are counted: "[fe80:0:0:0:1:2:3:4%wlan0]:80" has 8, so it
        // becomes "[xxxx:xxxx:xxxx:xxxx:4%wlan0]:80".
        if (!address.contains("::")) {
            masked = groups.length >= 5 ? "xxxx:xxxx:xxxx:xxxx:" + last : address;
        } else {
            // With "::" the group count says nothing about length, so "[2001:db8::1]" always
            // becomes "[xxxx:xxxx:xxxx:xxxx:1]".
            masked = address.endsWith("::") ? "xxxx:xxxx:xxxx:xxxx:" : "xxxx:xxxx:xxxx:xxxx:" + last;
        }
        return input.replace(input.substring(start, end + 1), "[" + masked + zone + "]");
    }

    /**
     * Appends suffix to the path text with no separator added, so "/docs" plus "/x" gives
     * "/docs/x" and "/docs" plus "x" gives "/docsx"; a null path turns into the text "null" first.
     */
    public static Uri appendPathSegment(Uri uri, String suffix) {
        return uri.buildUpon()
                .path(String.valueOf(uri.getPath()).concat(suffix))
                .build();
    }

    /**
     * Returns what FutureUtils.withFallback builds from the given future, a fresh FailureFallback
     * and ImmediateExecutor.INSTANCE.
     */
    public static PendingFuture wrapWithDefaultExecutor(PendingFuture listenableFuture) {
        FailureFallback fallback = new FailureFallback();
        return FutureUtils.withFallback(
                listenableFuture,
                fallback,
                ImmediateExecutor.INSTANCE
        );
    }

    /**
     * If reopening the URI throws, the result wraps the original cause rather than the new
     * exception; otherwise each branch of the exists, isFile, canRead and canWrite checks ends in
     * the same describeWithParent call.
     */
    public static IOException buildFileAccessException(ProviderRequest request, Uri uri, IOException cause, String protoName) {
        File file;
        try {
            // lets the checked IOException from open() be caught
            if (false) {
                throw (IOException) null;
            }
            FileOpenOptions options = new FileOpenOptions();
            options.enabled = true;
            // The options object is created fresh with enabled set to true before the request
            // opens the URI, and the result is cast to File.
            file = (File) request.open(uri, options);
        } catch (IOException e) {
            return new IOException(cause);
        }
        if (file.exists()) {
            if (file.isFile()) {
                if (file.canRead()) {
                    if (file.canWrite()) {
                        return describeWithParent(file, cause, protoName);
                    }
                    return describeWithParent(file, cause, protoName);
                }
                if (file.canWrite()) {
                    return describeWithParent(file, cause, protoName);
                }
                return describeWithParent(file, cause, protoName);
            }
            if (file.canRead()) {
                if (file.canWrite()) {
                    return describeWithParent(file, cause, protoName);
                }
                return describeWithParent(file, cause, protoName);
            }
            if (file.canWrite()) {
                return describeWithParent(file, cause, protoName);
            }
            return describeWithParent(file, cause, protoName);
        }
        return describeWithParent(file, cause, protoName);
    }

    private static IOException describeInoperableFile(File file, IOException cause, String protoName) {
        String message = "Inoperable file:";
        try {
            // Builds, for example, "Inoperable file: canonical[/data/a.txt] freeSpace[0]
            // protoName[p]", which stat can extend with a mode part.
            message = "Inoperable file:" + String.format(Locale.US, " canonical[%s] freeSpace[%d] protoName[%s]",
                    file.getCanonicalPath(), Long.valueOf(file.getFreeSpace()), protoName);
            try {
                // Any failure of stat leaves out only the mode part, and the message built so far
                // is kept.
                StructStat stat = Os.stat(file.getCanonicalPath());
                message = message + String.format(Locale.US, " mode[%d]", stat.st_mode);
            } catch (Exception ignored) {
                // the file mode is optional detail
            }
        } catch (IOException e) {
            // Reached only when the first getCanonicalPath throws, so the message becomes
            // "Inoperable file: failed".
            message = String.valueOf(message).concat(" failed");
        }
        return new IOException(message, cause);
    }

    /**
     * A file with no parent goes straight to describeInoperableFile; for the rest each check of
     * the parent ends in that same call with unchanged arguments.
     */
    private static IOException describeWithParent(File file, IOException cause, String protoName) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return describeInoperableFile(file, cause, protoName);
        }
        if (parentFile.exists()) {
            if (parentFile.isDirectory()) {
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return describeInoperableFile(file, cause, protoName);
                    }
                    return describeInoperableFile(file, cause, protoName);
                }
                if (parentFile.canWrite()) {
                    return describeInoperableFile(file, cause, protoName);
                }
                return describeInoperableFile(file, cause, protoName);
            }
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return describeInoperableFile(file, cause, protoName);
                }
                return describeInoperableFile(file, cause, protoName);
            }
            if (parentFile.canWrite()) {
                return describeInoperableFile(file, cause, protoName);
            }
            return describeInoperableFile(file, cause, protoName);
        }
        return describeInoperableFile(file, cause, protoName);
    }

    public void setFirstOption(boolean value) {}

    public void setSecondOption(boolean value) {}
}
