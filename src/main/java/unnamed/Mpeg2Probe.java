/*
 * Rates from 0 to 100 how much a buffer looks like a start-code stream and returns the larger of
 * two scores. A byte scan over a duplicate keeps the last four bytes in one int and, while a gate
 * opened by codes 480 to 495 is on, runs a state machine over the codes it finds. The byte after
 * each 00 00 00 01 is parsed as metadata, and a second pass turns that metadata into points.
 */
package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Mpeg2Probe extends ProbeBase implements Closeable {
    public static int probe(ByteBuffer buf) {
        ByteBuffer probeBuf = buf.duplicate();
        List collectedMetadata = new ArrayList();
        boolean hasSequenceHeader = false;
        boolean hasGop = false;
        boolean hasSequenceExtension = false;
        int score = 0;
        // All ones means a value from 256 to 511 can only appear once four real bytes have shifted
        // in.
        int word = -1;
        boolean expectMetadataHeader = false;
        int slicePresent = 0;
        // Position in the code sequence: 1 after a code from 432 to 440, 2 after 256, and 3 and up
        // after 257, 258 and so on, in order.
        int inSlice = 0;
        // Counts codes that break the expected order; the slice score is 100 / (state + 1).
        int state = 0;

        while (probeBuf.hasRemaining()) {
            int b = probeBuf.get() & 0xFF;
            if (inSlice >= 3) {
                ++slicePresent;
            }

            // Only the last four bytes stay in the int, so 00 00 01 xx reads as 256 + xx; for
            // example, 00 00 01 B3 gives 435.
            word = word << 8 | b;

            // Set only for the single byte after 00 00 00 01 while the gate is on. That byte is
            // parsed alone, and results with a null kind are dropped.
            if (expectMetadataHeader) {
                MetadataWrapper metadataWrapper = MetadataWrapper.parse(ByteBuffer.wrap(new byte[]{(byte)b}));
                if (metadataWrapper.kind != null) {
                    collectedMetadata.add(metadataWrapper);
                }
            }

            if (hasSequenceExtension && word == 1) {
                expectMetadataHeader = true;
            } else {
                if (word >= 256 && word <= 511) {
                    // Codes from 442 up only move the gate: 480 to 495 turn it on, any other turns
                    // it off, and none of them reaches the state machine.
                    if (word >= 442) {
                        // Reading the table initializes the atom type classes
                        Class[] typeClasses = AtomTypes.TYPE_CLASSES;
                        hasSequenceExtension = word >= 480 && word <= 495;
                    } else if (hasSequenceExtension) {
                        boolean isTerminalCode;
                        switch (inSlice) {
                            case 0:
                                if (word >= 432) {
                                    if (word <= 440) {
                                        inSlice = 1;
                                    } else {
                                        inSlice = 0;
                                    }
                                    isTerminalCode = false;
                                    break;
                                } else if (word == 256) {
                                    inSlice = 2;
                                    isTerminalCode = false;
                                    break;
                                } else {
                                    inSlice = 0;
                                    isTerminalCode = false;
                                    break;
                                }
                            case 1:
                                if (word == 256) {
                                    inSlice = 2;
                                    isTerminalCode = false;
                                    break;
                                } else if (word >= 432 && word <= 440) {
                                    inSlice = 1;
                                    isTerminalCode = false;
                                    break;
                                } else {
                                    ++state;
                                    isTerminalCode = false;
                                    break;
                                }
                            // State 2 advances on 257, stays on 434 or 437, and counts any other
                            // code as a mismatch.
                            case 2:
                                if (word == 257) {
                                    inSlice = 3;
                                    isTerminalCode = false;
                                    break;
                                } else if (word == 437 || word == 434) {
                                    inSlice = 2;
                                    isTerminalCode = false;
                                    break;
                                } else {
                                    ++state;
                                    isTerminalCode = false;
                                    break;
                                }
                            default:
                                if (inSlice > 3 && slicePresent <= 0) {
                                    ++state;
                                }

                                // Each next consecutive code advances by one: at inSlice 3, code
                                // 258 gives 4, and then 259 gives 5.
                                if (inSlice - 1 == word - 256) {
                                    inSlice = word - 254;
                                    slicePresent = 0;
                                    isTerminalCode = false;
                                } else {
                                    // Other codes below 432, apart from 256, are tolerated. A 256,
                                    // or a code from 432 to 441, out of sequence ends the scan.
                                    if (word != 256 && word < 432) {
                                        slicePresent = 0;
                                        isTerminalCode = false;
                                    } else {
                                        slicePresent = 0;
                                        isTerminalCode = true;
                                    }
                                }
                        }

                        // The switch has already closed, so this break leaves the while loop and
                        // later bytes go unread.
                        if (isTerminalCode) {
                            break;
                        }
                    }
                }

                expectMetadataHeader = false;
            }
        }

        // Once set, further metadata no longer changes the score
        boolean hasMpeg1Like = false;
        // Worked example: kinds G, H, E, G score 30 for the first G, plus 20 for an H after a G,
        // plus 20 for E, which sets hasMpeg1Like. That gives 70, and the second G then changes
        // nothing.
        Iterator iterator = collectedMetadata.iterator();

        while (iterator.hasNext()) {
            MetadataWrapper metadataWrapper = (MetadataWrapper)iterator.next();
            Object kind = metadataWrapper.kind;
            if (StreamKind.KIND_G == kind) {
                if (!hasSequenceHeader) {
                    if (!hasMpeg1Like) {
                        score += 30;
                    }
                    hasSequenceHeader = true;
                    continue;
                }

                if (!hasMpeg1Like) {
                    score -= 30;
                    continue;
                }
            } else if (StreamKind.KIND_H != kind) {
                // Kinds other than G, H, E and A are skipped. E or A adds 20 and falls through to
                // set hasMpeg1Like.
                if (StreamKind.KIND_E != kind && StreamKind.KIND_A != kind) {
                    continue;
                }

                if (!hasMpeg1Like) {
                    score += 20;
                }
            } else {
                // The first H adds 20 only if a G came before it; each later H subtracts 30.
                if (!hasGop) {
                    if (hasSequenceHeader && !hasMpeg1Like) {
                        score += 20;
                    }
                    hasGop = true;
                    continue;
                }

                if (!hasMpeg1Like) {
                    score -= 30;
                    continue;
                }
            }

            hasMpeg1Like = true;
        }

        // Example: if inSlice reached 3 with one mismatch, the slice score is 100 / 2 = 50. If it
        // never reached 3, the second operand is 0, so a negative metadata score still returns 0.
        return Math.max(score, inSlice >= 3 ? 100 / (state + 1) : 0);
    }

    @Override
    public void close() {
        throw null;
    }
}
