/*
 * Moves a location between two places an MP4 can carry it and keeps the chunk offsets valid
 * afterwards. stampLocation reads a keyed com.apple.quicktime.location.ISO6709 value and, if the
 * first udta under moov has no ©xyz box yet, adds one, then writes the result through a temp file
 * over the target. copyWithLocation goes the other way: it opens a content URI, directly through a
 * file descriptor or else through a temp copy, and hands rewriteWithLocation a provider that
 * yields a DataSource for each parse. rewriteWithLocation turns ©xyz text into an ISO 6709 string,
 * stores it as an mdta keys/ilst entry in a rebuilt moov meta box, writes the target, then
 * rebuilds it as ftyp, moov, mdat unless mdat already starts right after ftyp plus moov. Whenever
 * moov changes size in front of mdat, shiftChunkOffsets and shiftOffsetAtoms add that change to
 * the stco and co64 entries they find.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.PropertyBoxParserImpl;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.StaticChunkOffsetBox;
import com.coremedia.iso.boxes.UnknownBox;
import com.coremedia.iso.boxes.UserDataBox;
import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.FileDataSourceImpl;

import j$.io.FileRetargetClass;
import j$.nio.channels.DesugarChannels;
import j$.nio.file.Files;
import java.nio.file.StandardCopyOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Holds no per-call state; the only shared state is the lazily loaded parser properties, and the
 * static entry points reach the private helpers through INSTANCE.
 */
public final class Mp4LocationWriter {

    /**
     * Single instance through which the static methods call the private instance helpers such as
     * shiftChunkOffsets.
     */
    public static final Mp4LocationWriter INSTANCE = new Mp4LocationWriter();
    /**
     * Logger used when the direct file-descriptor route in copyWithLocation fails and the
     * temp-file route is taken instead.
     */
    public static final LogTag LOG = LogTag.forName("com/google/android/mosey/utils/AppleVideoMetadataUtil");
    /**
     * Properties handed to every PropertyBoxParserImpl built here; produced once on first use
     * behind a synchronized lazy holder, so concurrent callers share one copy.
     */
    private static final LazyValue propertiesSupplier;

    static {
        CompatSupplier propertiesLoader = new CompatSupplier(14);
        propertiesSupplier = new SynchronizedLazyValue(propertiesLoader);
    }

    /**
     * Copies a keyed ISO 6709 location into a udta ©xyz box of the target MP4, in place. Returns
     * without writing when there is no moov, no keyed location, no parsable coordinate pair, or
     * when a ©xyz box already exists; throws IllegalArgumentException when probing does not pick
     * MP4. The file is read three times: a header probe, a scan with the local box classes to read
     * metadata, and an mp4parser IsoFile pass that edits and rewrites it.
     */
    public static final void stampLocation(final File target) throws IOException {
        // Detect container format
        FileChannel headerChannel = null;
        ByteBuffer headerBuffer;
        try {
            // At most 204800 bytes from the start of the file are read for probing; the channel is
            // closed in finally even if the read fails.
            headerChannel = ChannelUtils.getChannel(new FileInputStream(target));
            headerBuffer = ChannelUtils.readBytes(headerChannel, 204800);
        } finally {
            ChannelUtils.closeQuietly(headerChannel);
        }

        // Best format so far and its score; a score of 0 means no reader has matched yet.
        ContainerFormat detectedFormat = null;
        int maxProbe = 0;
        // Each registered reader is scored by reflection: the first declared method named probe is
        // invoked statically with the header. Only a strictly higher score replaces the current
        // pick, so on ties the earlier entry in iteration order wins and a score of 0 never
        // selects anything.
        for (Map.Entry entry : (Set<Map.Entry>) FormatRegistry.READERS.entrySet()) {
            // A duplicate per reader, so a probe that moves the buffer position does not shift the
            // bytes the next reader sees.
            Object[] probeArgs = new Object[]{headerBuffer.duplicate()};
            Class readerClass = (Class) entry.getValue();
            int probeResult = 0;
            try {
                Object result;
                try {
                    Method[] methods = readerClass.getDeclaredMethods();
                    int methodIdx = 0;
                    while (true) {
                        if (methodIdx >= methods.length) {
                            String msg = readerClass + ".probe";
                            throw new NoSuchMethodException(msg);
                        }
                        Method method = methods[methodIdx];
                        if (method.getName().equals("probe")) {
                            result = method.invoke(null, probeArgs);
                            break;
                        }
                        methodIdx++;
                    }
                } catch (Exception ex) {
                    // A missing probe method throws NoSuchMethodException; it and any invoke
                    // failure are wrapped here, and the outer catch turns every failure, including
                    // a result that is not an Integer, into a score of 0.
                    throw new RuntimeException(ex);
                }
                probeResult = (Integer) result;
            } catch (Exception ex) {
                // A reader that cannot be probed counts as no match
            }
            if (probeResult > maxProbe) {
                detectedFormat = (ContainerFormat) entry.getKey();
                maxProbe = probeResult;
            }
        }

        // Anything but MP4 is rejected, including no match at all, which gives the message
        // "Unsupported format: null".
        if (detectedFormat != ContainerFormat.MP4) {
            String errMsg = "Unsupported format: ".concat(String.valueOf(detectedFormat == null ? null : detectedFormat.displayName));
            throw new IllegalArgumentException(errMsg);
        }

        // Phase 1: Scan top-level boxes
        ChannelReader reader = new ChannelReader(ChannelUtils.getChannel(new FileInputStream(target)));
        // Phase 1 reads top-level headers 16 bytes at a time from offset 0, each next offset being
        // the previous one plus the box size; a header that parses to null ends the scan.
        MetadataWrapper wrapper = null;
        try {
            reader.position(0L);
            List<BoxRecord> boxRecords = new ArrayList<>();
            long pos = 0L;
            while (pos < reader.channel.size()) {
                reader.position(pos);
                BoxHeader header = BoxHeader.parse(ChannelUtils.readBytes(reader, 16));
                if (header == null) {
                    break;
                }
                boxRecords.add(new BoxRecord(header, pos));
                pos += header.size;
            }
            // Records are visited in file order; ftyp is parsed when met, and the loop stops at
            // the first moov, whose parsed tree becomes the wrapper. A file without moov leaves
            // wrapper null and the method returns below.
            for (BoxRecord record : boxRecords) {
                String boxType = ((BoxHeader) record.header).fourcc;
                if ("ftyp".equals(boxType)) {
                    // Parsed only to validate the file type box
                    FileTypeAtom fileType = (FileTypeAtom) record.parseBox(reader);
                } else if ("moov".equals(boxType)) {
                    MovieAtom movieAtom = (MovieAtom) record.parseBox(reader);
                    wrapper = new MetadataWrapper(movieAtom);
                    break;
                }
            }
        } finally {
            reader.close();
        }

        // Phase 2: Check for existing metadata
        if (wrapper == null) {
            return;
        }
        // Three lookups in the moov tree: the first meta box anywhere, a meta under udta, and the
        // first udta. Only the first one feeds the location lookup.
        BoxTree boxTree = (BoxTree) wrapper.value;
        MetaBox metaBox = (MetaBox) BoxTree.findFirst(boxTree, MetaBox.class, MetaBox.fourcc());
        String[] metaPath = new String[]{"udta", MetaBox.fourcc()};
        MetaBox metaContainer = (MetaBox) BoxTree.findFirstPath(boxTree, MetaBox.class, metaPath);
        UserDataAtom udtaAtom = (UserDataAtom) BoxTree.findFirst(boxTree, UserDataAtom.class, "udta");

        Map keyedAtoms;
        // Without a meta box the keyed map is empty, so the ISO6709 lookup below finds nothing and
        // the method returns.
        if (metaBox == null) {
            keyedAtoms = new HashMap<>();
        } else {
            keyedAtoms = metaBox.getKeyedMeta();
        }

        if (metaContainer != null) {
            metaContainer.getItunesMeta();
        }

        if (udtaAtom != null) {
            udtaAtom.getMetadata();
        }

        MetadataWrapper keyedMeta = new MetadataWrapper(keyedAtoms);
        MetadataWrapper copyExisting = new MetadataWrapper(keyedMeta);

        // Unwraps the two layers added just above to get back the keyed map, whose keys are full
        // key names.
        Map atomIndex = (Map) ((MetadataWrapper) copyExisting.value).value;

        MetadataValue apple6709Atom = null;
        if (atomIndex != null) {
            apple6709Atom = (MetadataValue) atomIndex.get("com.apple.quicktime.location.ISO6709");
        }

        String existingISO6709;
        if (apple6709Atom != null) {
            existingISO6709 = apple6709Atom.asString();
        } else {
            existingISO6709 = null;
        }

        // Only an existing keyed ISO 6709 string is copied; nothing is written when it is absent.
        if (existingISO6709 == null) {
            return;
        }
        // Groups 1 and 2 are the first two signed decimals found by this match; e.g. groups
        // "+37.4220" and "-122.0841" give coordinates "+37.4220-122.0841/". Any altitude after
        // them is not carried over, and a string with no match leaves the file unchanged.
        RegexMatch metaMatch = new RegexPattern("([+-]\\d+\\.?\\d*)([+-]\\d+\\.?\\d*)").match(existingISO6709);
        if (metaMatch == null) {
            return;
        }
        String coordinates = (String) metaMatch.groupValues().get(1) + (String) metaMatch.groupValues().get(2) + "/";

        // Copy the keyed location into a udta \u00a9xyz box
        Properties properties = getProperties();
        // The IsoFile reads the target directly and is closed only in the outer finally, after the
        // temp file has been moved over the target.
        PropertyBoxParserImpl parser = new PropertyBoxParserImpl(properties);
        FileDataSourceImpl dataSource = new FileDataSourceImpl(target);
        IsoFile isoFile = new IsoFile(dataSource, parser);
        try {
            // If mp4parser finds no moov there is nothing to attach to, so the file is left as it
            // is.
            MovieBox movieBox = isoFile.getMovieBox();
            if (movieBox == null) {
                return;
            }
            List<UserDataBox> udtaBoxes = new ArrayList<>();
            for (Box box : movieBox.getBoxes()) {
                if (box instanceof UserDataBox) {
                    udtaBoxes.add((UserDataBox) box);
                }
            }
            // Only the first udta under moov is used; if it already has a ©xyz child the file
            // keeps its location and nothing is written.
            UserDataBox userDataBox = (UserDataBox) CollectionUtils.firstOrNull(udtaBoxes);
            if (userDataBox != null) {
                for (Box child : userDataBox.getBoxes()) {
                    if (LangUtils.areEqual(child.getType(), "\u00a9xyz")) {
                        return;
                    }
                }
            }

            // Size before the edit, so the growth of moov can be measured once the new boxes are
            // in place.
            long originalSize = movieBox.getSize();
            // A missing udta is created and appended as moov's last child, so its size also counts
            // toward the growth.
            if (userDataBox == null) {
                userDataBox = new UserDataBox();
                List movieChildren = CollectionUtils.toMutableList(movieBox.getBoxes());
                movieChildren.add(userDataBox);
                movieBox.setBoxes(movieChildren);
            }
            // Children are copied into a new mutable list without any ©xyz entry before the new
            // box is appended.
            List<Box> keptChildren = new ArrayList<>();
            for (Box child : userDataBox.getBoxes()) {
                if (!LangUtils.areEqual(child.getType(), "\u00a9xyz")) {
                    keptChildren.add(child);
                }
            }
            List userDataChildren = CollectionUtils.toMutableList(keptChildren);
            UnknownBox locationBox = new UnknownBox("\u00a9xyz");
            byte[] coordBytes = coordinates.getBytes(TextCharsets.UTF8);
            int coordLen = coordBytes.length;
            ByteBuffer locationData = ByteBuffer.allocate(coordLen + 4);
            locationData.putShort((short) coordLen);
            // Language code of the text
            locationData.putShort((short) 5575);
            locationData.put(coordBytes);
            ((Buffer) locationData).rewind();
            // Rewound before setData so the box holds the whole payload from byte 0. For
            // "+37.4220-122.0841/" (18 bytes) the payload is 22 bytes, which rewriteWithLocation
            // later reads back by skipping the first 4.
            locationBox.setData(locationData);
            userDataChildren.add(locationBox);
            userDataBox.setBoxes(userDataChildren);
            // Bytes moov grew; with an existing udta and the 22-byte payload above this is 30, the
            // new box's 8-byte header included.
            long growth = movieBox.getSize() - originalSize;

            // Chunk offsets only move when moov precedes mdat
            int moovIndex = -1;
            // Index of each among top-level boxes, the last occurrence winning; a missing box
            // leaves -1, which blocks the shift below.
            int mdatIndex = -1;
            int boxIndex = 0;
            for (Box box : isoFile.getBoxes()) {
                String type = box.getType();
                if (LangUtils.areEqual(type, "moov")) {
                    moovIndex = boxIndex;
                } else if (LangUtils.areEqual(type, "mdat")) {
                    mdatIndex = boxIndex;
                }
                boxIndex++;
            }
            // E.g. moov at index 1, mdat at index 2 and a growth of 30 add 30 to the chunk offsets
            // under moov, matching mdat's move 30 bytes later in the file.
            if (moovIndex != -1 && mdatIndex != -1 && moovIndex < mdatIndex && growth != 0L) {
                INSTANCE.shiftChunkOffsets(movieBox, growth);
            }

            // The temp file sits beside the target, or in the default temp directory when target
            // has no parent; the finally delete only finds it when the move has not happened.
            File tempFile = File.createTempFile("mp4parser", ".mp4", target.getParentFile());
            try {
                FileOutputStream stream = new FileOutputStream(tempFile);
                try {
                    FileChannel channel = FileStreams.channelOf(stream);
                    isoFile.writeContainer(channel);
                } catch (Throwable err) {
                    LangUtils.closeFinally(stream, err);
                    throw err;
                }
                // The stream is closed before the move, so the whole container is on disk when the
                // temp file replaces the target.
                LangUtils.closeFinally(stream, null);
                // REPLACE_EXISTING lets the rewritten file take the target's name while the
                // original still exists.
                Files.move(FileRetargetClass.toPath(tempFile), FileRetargetClass.toPath(target),
                        StandardCopyOption.REPLACE_EXISTING);
            } finally {
                tempFile.delete();
            }
        } finally {
            isoFile.close();
        }
    }

    /**
     * Writes a copy of the MP4 behind uri to target with its ©xyz location also stored as keyed
     * mdta metadata. The direct file-descriptor channel is tried first; a null descriptor goes on
     * to the temp-file route, and an IOException on the direct route is logged and also leads
     * there.
     */
    public static final void copyWithLocation(final Context context, final Uri uri, final File target) throws IOException {
        // Try reading through the file descriptor's channel first
        try {
            ParcelFileDescriptor pfd = UriOpener.openFileDescriptor(context, uri, DocumentFiles.readOptions());
            if (pfd != null) {
                try {
                    FileChannel channel = DesugarChannels.convertMaybeLegacyFileChannelFromLibrary(
                            new FileInputStream(pfd.getFileDescriptor()).getChannel());
                    try {
                        // rewriteWithLocation invokes this provider once for each parse, up to
                        // twice, and invokes the second provider only when no ©xyz text is found.
                        DataSourceProvider sourceProvider = new SwitchingSupplier(channel, 3);
                        DataSourceProvider fallback = new UriStreamProvider(uri, context, target, 4);
                        INSTANCE.rewriteWithLocation(sourceProvider, target, fallback);
                    } catch (Throwable err) {
                        LangUtils.closeFinally(channel, err);
                        throw err;
                    }
                    LangUtils.closeFinally(channel, null);
                } catch (Throwable err) {
                    LangUtils.closeFinally(pfd, err);
                    throw err;
                }
                LangUtils.closeFinally(pfd, null);
                // The direct route succeeded; the channel was closed before the descriptor backing
                // it, and the temp-file route below is skipped.
                return;
            }
        } catch (IOException ex) {
            ((LogEntry) ((LogEntry) LOG.newEntry()).withCause(ex).withSiteId(790))
                    .log("Direct channel seek unavailable for URI %s, falling back to temp file stream", uri);
        }

        // Fall back to copying the content into a temp file
        File targetDir = target.getParentFile();
        // The temp copy goes into the target's directory; a relative target with no parent uses
        // the parent of its absolute path instead.
        File tempFile = File.createTempFile("temp_input", ".mp4",
                targetDir == null ? target.getAbsoluteFile().getParentFile() : targetDir);

        try {
            InputStream sourceStream = UriOpener.openInputStream(context, uri, DocumentFiles.readOptions());
            // A null stream leaves the temp file empty, and rewriteWithLocation still runs on it.
            if (sourceStream != null) {
                try {
                    FileOutputStream outputStream = new FileOutputStream(tempFile);
                    try {
                        LangUtils.copyTo(sourceStream, outputStream);
                    } catch (Throwable err) {
                        LangUtils.closeFinally(outputStream, err);
                        throw err;
                    }
                    LangUtils.closeFinally(outputStream, null);
                } catch (Throwable err) {
                    LangUtils.closeFinally(sourceStream, err);
                    throw err;
                }
                LangUtils.closeFinally(sourceStream, null);
            }
            // Same rewrite as the direct route but reading from the local copy; the second
            // provider is built from the temp file and target for the case with no ©xyz text.
            DataSourceProvider sourceProvider = new SwitchingSupplier(tempFile, 2);
            TaskRunnable2 fallback = new TaskRunnable2(tempFile, target, 6);
            INSTANCE.rewriteWithLocation(sourceProvider, target, fallback);
        } finally {
            // The copy is removed whether or not the rewrite succeeded.
            tempFile.delete();
        }
    }

    /**
     * Adds delta to chunk offsets anywhere under box: typed stco/co64 boxes directly, containers
     * by recursion, and raw boxes by scanning their bytes with shiftOffsetAtoms. A delta of 0
     * returns at once, since nothing would change.
     */
    private final void shiftChunkOffsets(final Box box, final long delta) {
        if (delta == 0L) {
            return;
        }

        // Check if this is a StaticChunkOffsetBox (stco or co64)
        if (box instanceof StaticChunkOffsetBox) {
            StaticChunkOffsetBox offsetBox = (StaticChunkOffsetBox) box;
            // Each offset moves by delta; e.g. offsets {48, 1048} with delta 30 become {78, 1078}.
            // A fresh array is set back so the box holds the new values.
            long[] originalOffsets = offsetBox.getChunkOffsets();
            long[] shiftedOffsets = new long[originalOffsets.length];
            int idx = 0;
            while (idx < shiftedOffsets.length) {
                long originalValue = originalOffsets[idx];
                shiftedOffsets[idx] = ((long) originalValue) + delta;
                idx++;
            }
            offsetBox.setChunkOffsets(shiftedOffsets);
        }

        // Recursively apply to nested boxes
        if (box instanceof Container) {
            // Children are visited depth-first; one box can take more than one of these branches
            // if its class matches several of the checked types.
            Container container = (Container) box;
            java.util.List<Box> childBoxes = container.getBoxes();
            for (Box childBox : childBoxes) {
                shiftChunkOffsets(childBox, delta);
            }
        }

        // Raw boxes may hold nested offset tables
        if (box instanceof UnknownBox) {
            UnknownBox unknownBox = (UnknownBox) box;
            // The raw payload is rewound and copied into a new array, so the shift edits that
            // copy, which then replaces the box's data.
            java.nio.ByteBuffer data = unknownBox.getData().duplicate();
            java.nio.Buffer buffer = (java.nio.Buffer) data;
            buffer.rewind();
            int remaining = buffer.remaining();
            byte[] atomBytes = new byte[remaining];
            data.get(atomBytes);
            java.nio.ByteBuffer wrapped = java.nio.ByteBuffer.wrap(atomBytes);
            // Looks for moov/trak/mdia/minf/stbl nesting and stco/co64 tables inside the raw
            // bytes.
            shiftOffsetAtoms(wrapped, delta);
            java.nio.Buffer modifiedBuffer = (java.nio.Buffer) wrapped;
            modifiedBuffer.rewind();
            unknownBox.setData(wrapped);
        }
    }

    /**
     * Walks atoms laid end to end from buf's position to its limit, adds delta to stco (32-bit)
     * and co64 (64-bit) entries in place, and recurses into moov, trak, mdia, minf and stbl. Reads
     * and writes use absolute indexes on a duplicate, so buf's position and limit stay put while
     * its bytes change. A malformed size ends the walk of that level without an error.
     */
    private final void shiftOffsetAtoms(final java.nio.ByteBuffer buf, final long delta) {
        if (delta == 0L) {
            return;
        }
        java.nio.ByteBuffer tempBuf = buf.duplicate();
        int limit = tempBuf.limit();
        int pos = tempBuf.position();
        while (pos + 8 <= limit) {
            // The atom size is read as unsigned 32 bits; the next four bytes are the type, each
            // byte turned into one char.
            long atomSize = ((long) tempBuf.getInt(pos)) & 0xFFFFFFFFL;
            int type0 = (int) tempBuf.get(pos + 4);
            int type1 = (int) tempBuf.get(pos + 5);
            int type2 = (int) tempBuf.get(pos + 6);
            int type3 = (int) tempBuf.get(pos + 7);
            String atomType = String.valueOf((char) type0) + ((char) type1) + ((char) type2) + ((char) type3);
            int headerSize = 8;
            // Size 1 means a 64-bit size follows the type, making the header 16 bytes; without
            // room for it the walk stops.
            if (atomSize == 1L) {
                if (pos + 16 > limit) {
                    break;
                }
                atomSize = tempBuf.getLong(pos + 8);
                headerSize = 16;
            } else if (atomSize == 0L) {
                // Size 0 means the atom runs to the end of the current range.
                atomSize = (long) (limit - pos);
            }
            // An atom smaller than its own header or running past the limit ends the walk, as does
            // one too large for an int index below.
            if (atomSize < (long) headerSize || pos + atomSize > limit) {
                return;
            }
            if (atomSize > 2147483647L) {
                return;
            }
            int dataStart = pos + headerSize;
            int dataLen = (int) (atomSize - headerSize);
            // The int comparisons are against String.hashCode values and only prefilter; equals
            // decides. stco or co64 atoms with under 8 bytes of data are skipped like any other
            // atom.
            int atomHash = atomType.hashCode();
            // Container atoms are searched recursively; stco and co64 entries are shifted in place
            if (atomHash != 3057706 || !atomType.equals("co64") || dataLen < 8) {
                if (atomHash != 3346671 || !atomType.equals("mdia")) {
                    if (atomHash != 3351636 || !atomType.equals("minf")) {
                        if (atomHash != 3357449 || !atomType.equals("moov")) {
                            if (atomHash != 3540587 || !atomType.equals("stbl")) {
                                if (atomHash != 3540621 || !atomType.equals("stco") || dataLen < 8) {
                                    if (atomHash != 3568424 || !atomType.equals("trak")) {
                                        pos += (int) atomSize;
                                        continue;
                                    }
                                } else {
                                    int limitOff = 4;
                                    // The entry count follows the 4-byte version and flags, and
                                    // entries start 8 bytes into the data; an entry that would
                                    // pass the limit is skipped rather than read.
                                    int entryCount = tempBuf.getInt(dataStart + limitOff);
                                    int idx = 0;
                                    while (idx < entryCount) {
                                        int offPos = dataStart + 8 + idx * 4;
                                        if (offPos + 4 <= limit) {
                                            long rawOffset = tempBuf.getInt(offPos);
                                            // The stored offset is treated as unsigned and the sum
                                            // is written back as its low 32 bits; e.g. 1000 with
                                            // delta 500 becomes 1500.
                                            long newOffset = (rawOffset & 0xFFFFFFFFL) + delta;
                                            tempBuf.putInt(offPos, (int) newOffset);
                                        }
                                        idx++;
                                    }
                                    pos += (int) atomSize;
                                    continue;
                                }
                            }
                        }
                    }
                }
                // The child view covers only this atom's payload, so the recursive walk starts at
                // dataStart and stops at its end while absolute indexes still address the same
                // backing bytes.
                java.nio.ByteBuffer childBuf = tempBuf.duplicate();
                ((java.nio.Buffer) childBuf).position(dataStart);
                ((java.nio.Buffer) childBuf).limit(dataStart + dataLen);
                shiftOffsetAtoms(childBuf, delta);
            } else {
                int limitOff = 4;
                int entryCount = tempBuf.getInt(dataStart + limitOff);
                int idx = 0;
                while (idx < entryCount) {
                    // co64 entries are 8 bytes each, read as signed 64-bit values and added to
                    // directly; the limit check again drops entries past the range.
                    int offPos = dataStart + 8 + idx * 8;
                    if (offPos + 8 <= limit) {
                        long rawOffset = tempBuf.getLong(offPos);
                        long newOffset = rawOffset + delta;
                        tempBuf.putLong(offPos, newOffset);
                    }
                    idx++;
                }
            }
            // Reached after co64 and container atoms; both advance past the whole atom, any nested
            // content having been handled by the recursive call.
            pos += (int) atomSize;
        }
    }

    /**
     * Reads the ©xyz text from the first udta under moov and, if there is one, writes file as a
     * copy whose moov holds a new meta with the location under
     * com.apple.quicktime.location.ISO6709, then rebuilds the file so moov precedes mdat. Without
     * ©xyz text only rewriteProvider is invoked and its result ignored. sourceProvider is invoked
     * once per parse.
     */
    private final void rewriteWithLocation(final DataSourceProvider sourceProvider, final File file, final DataSourceProvider rewriteProvider) throws IOException {
        String existingCoords = null;
        PropertyBoxParserImpl parser = new PropertyBoxParserImpl(getProperties());
        // First pass: parsed only to find the ©xyz text; this IsoFile is closed before the second
        // pass opens a new one.
        IsoFile inputFile = new IsoFile((DataSource) sourceProvider.invoke(), parser);

        MovieBox inputMovie = inputFile.getMovieBox();
        // Without a moov there is no location to read, and the file is copied as it is below.
        java.util.List<Box> rootBoxes = inputMovie == null ? new java.util.ArrayList<Box>() : inputMovie.getBoxes();
        java.util.ArrayList<UserDataBox> udtaBoxes = new java.util.ArrayList<>();
        for (Box box : rootBoxes) {
            if (box instanceof UserDataBox) {
                udtaBoxes.add((UserDataBox) box);
            }
        }
        UserDataBox udta = (UserDataBox) CollectionUtils.firstOrNull(udtaBoxes);

        if (udta != null) {
            UnknownBox locBox = null;
            // Only the first ©xyz child counts; if it is not an UnknownBox the search ends with no
            // text.
            Iterator<Box> udtaIter = udta.getBoxes().iterator();
            while (udtaIter.hasNext()) {
                Box candidate = udtaIter.next();
                if (LangUtils.areEqual(candidate.getType(), "\u00a9xyz")) {
                    if (candidate instanceof UnknownBox) {
                        locBox = (UnknownBox) candidate;
                    } else {
                        locBox = null;
                    }
                    break;
                }
            }
            if (locBox != null) {
                java.nio.ByteBuffer data = locBox.getData().duplicate();
                java.nio.Buffer buf = (java.nio.Buffer) data;
                buf.rewind();
                // Skips the 4-byte length and language prefix that stampLocation writes and
                // decodes the rest as UTF-8, without using the length field; a payload of 4 bytes
                // or fewer gives no text. E.g. a 22-byte payload yields 18 bytes of text.
                if (buf.remaining() > 4) {
                    byte[] coordBytes = new byte[buf.remaining() - 4];
                    buf.position(4);
                    data.get(coordBytes);
                    Charset charset = TextCharsets.UTF8;
                    existingCoords = new String(coordBytes, charset);
                } else {
                    existingCoords = null;
                }
            } else {
                existingCoords = null;
            }
        }

        inputFile.close();
        if (existingCoords == null) {
            // No location to convert, so this method writes nothing itself.
            rewriteProvider.invoke();
        } else {
            PropertyBoxParserImpl secondParser = new PropertyBoxParserImpl(getProperties());
            // Second pass over a new source from the provider; movieBox is used without a null
            // check, since the text just found came from a moov.
            IsoFile secondFile = new IsoFile((DataSource) sourceProvider.invoke(), secondParser);
            try {
            MovieBox movieBox = secondFile.getMovieBox();

            UnknownBox existingMeta = null;
            // Only a meta directly under moov that was parsed as an UnknownBox is reused; a typed
            // meta or none at all leads to a meta built from scratch, and either way the old meta
            // is dropped later.
            Iterator<Box> metaIter = movieBox.getBoxes().iterator();
            while (metaIter.hasNext()) {
                Box candidate = metaIter.next();
                if (LangUtils.areEqual(candidate.getType(), "meta")) {
                    if (candidate instanceof UnknownBox) {
                        existingMeta = (UnknownBox) candidate;
                    } else {
                        existingMeta = null;
                    }
                    break;
                }
            }

            UnknownBox hdlrBox = null;
            UnknownBox keysBox = null;
            UnknownBox ilstBox = null;
            // Children of the old meta other than hdlr, keys and ilst, in their original order.
            java.util.List<UnknownBox> preservedBoxes = new BoundedList(10);
            if (existingMeta != null) {
                java.nio.ByteBuffer metaData = existingMeta.getData().duplicate();
                java.nio.Buffer metaBuf = (java.nio.Buffer) metaData;
                metaBuf.rewind();
                UnknownBox currentBox = null;
                byte[] typeBytes = new byte[4];
                // Parses the old meta payload as a run of atoms with 32-bit sizes. A size below 8,
                // which includes the 64-bit marker 1, or one running past the data stops parsing,
                // and what follows is not carried into the rebuilt meta.
                while (metaBuf.remaining() >= 8) {
                    int boxSize = metaData.getInt();
                    metaData.get(typeBytes);
                    Charset atomCharset = TextCharsets.ASCII;
                    String boxType = new String(typeBytes, atomCharset);
                    if (boxSize < 8 || boxSize - 8 > metaData.remaining()) {
                        break;
                    }
                    int dataSize = boxSize - 8;
                    byte[] boxData = new byte[dataSize];
                    metaData.get(boxData);
                    currentBox = new UnknownBox(boxType);
                    currentBox.setData(java.nio.ByteBuffer.wrap(boxData));
                    int typeHash = boxType.hashCode();
                    // Hash prefilter, then equals: hdlr, ilst and keys are held aside for editing
                    // and any other type goes to preservedBoxes. A repeated hdlr, keys or ilst
                    // keeps only its last copy.
                    if (typeHash != 3197826) {
                        if (typeHash != 3235524) {
                            if (typeHash == 3288564 && boxType.equals("keys")) {
                                keysBox = currentBox;
                                currentBox = null;
                                continue;
                            }
                        } else if (boxType.equals("ilst")) {
                            ilstBox = currentBox;
                            currentBox = null;
                            continue;
                        }
                    } else if (boxType.equals("hdlr")) {
                        hdlrBox = currentBox;
                        currentBox = null;
                        continue;
                    }
                    preservedBoxes.add(currentBox);
                    currentBox = null;
                }
            }

            // Convert to ISO6709
            char[] slashChar = new char[]{'/'};
            // Strips trailing '/' characters by scanning from the end; the first other character
            // fixes the cut, e.g. "+37.4220-122.0841/" becomes "+37.4220-122.0841". A string of
            // only slashes ends up "".
            CharSequence trimmedChars = "";
            for (int charIdx = existingCoords.length() - 1; charIdx >= 0; charIdx--) {
                if (!CollectionUtils.contains(slashChar, existingCoords.charAt(charIdx))) {
                    trimmedChars = existingCoords.subSequence(0, charIdx + 1);
                    break;
                }
            }
            String trimmed = trimmedChars.toString();

            // Each match is a sign, integer digits and an optional fraction; the lambda sequence
            // starts at the first match and steps with NextMatch, and the list collects every
            // match it yields.
            RegexPattern regex = new RegexPattern("([+-])(\\d+)(?:\\.(\\d+))?");
            TaskRunnable2 firstMatch = new TaskRunnable2(regex, trimmed, 7, null);
            java.util.List regexMatches = StringUtils.sequenceToList(new LambdaSequence(firstMatch, NextMatch.INSTANCE, 1));

            String fullIso6709;
            // Fewer than two numbers cannot form a latitude and longitude, so the text is kept as
            // it is with a trailing '/' ensured; e.g. "abc" becomes "abc/".
            if (regexMatches.size() < 2) {
                if (!StringUtils.endsWith(existingCoords, "/", false)) {
                    fullIso6709 = existingCoords.concat("/");
                } else {
                    fullIso6709 = existingCoords;
                }
            } else {
                RegexMatch latMatch = (RegexMatch) ((RegexMatch) regexMatches.get(0)).destructured().match;
                String latSign = (String) latMatch.groupValues().get(1);
                String latDigits = (String) latMatch.groupValues().get(2);
                String latFrac = (String) latMatch.groupValues().get(3);

                // Latitude integer digits are padded to at least 2 characters and longitude and
                // altitude to at least 3, the widths of the ISO 6709 degree fields; sign and
                // fraction stay as they were.
                String paddedLat = StringUtils.padStart(latDigits, 2);

                String latPart;
                if (latFrac.length() > 0) {
                    latPart = latSign + paddedLat + "." + latFrac;
                } else {
                    latPart = latSign + paddedLat;
                }

                RegexMatch lonMatch = (RegexMatch) ((RegexMatch) regexMatches.get(1)).destructured().match;
                String lonSign = (String) lonMatch.groupValues().get(1);
                String lonDigits = (String) lonMatch.groupValues().get(2);
                String lonFrac = (String) lonMatch.groupValues().get(3);

                String paddedLon = StringUtils.padStart(lonDigits, 3);

                String lonPart;
                if (lonFrac.length() > 0) {
                    lonPart = lonSign + paddedLon + "." + lonFrac;
                } else {
                    lonPart = lonSign + paddedLon;
                }

                String altPart;
                // A third number becomes the altitude; any numbers after it are ignored.
                if (regexMatches.size() >= 3) {
                    RegexMatch altMatch = (RegexMatch) ((RegexMatch) regexMatches.get(2)).destructured().match;
                    String altSign = (String) altMatch.groupValues().get(1);
                    String altDigits = (String) altMatch.groupValues().get(2);
                    String altFrac = (String) altMatch.groupValues().get(3);

                    String paddedAlt = StringUtils.padStart(altDigits, 3);

                    if (altFrac.length() > 0) {
                        altPart = altSign + paddedAlt + "." + altFrac;
                    } else {
                        altPart = altSign + paddedAlt;
                    }
                } else {
                    // With only two numbers a zero altitude is written.
                    altPart = "+000.000";
                }

                // E.g. "+37.4220-122.0841/" gives lat "+37.4220", lon "-122.0841" and alt
                // "+000.000", so fullIso6709 is "+37.4220-122.0841+000.000/", 26 bytes.
                fullIso6709 = latPart + lonPart + altPart + "/";
            }

            // Build or update keys subbox
            Charset utf8 = TextCharsets.UTF8;
            // The key is 36 bytes in UTF-8; a keys entry is a 4-byte size, the mdta namespace and
            // the key, so it takes 44 bytes.
            byte[] keyStringBytes = "com.apple.quicktime.location.ISO6709".getBytes(utf8);
            int keyCount;
            UnknownBox activeKeysBox = keysBox;
            // New keys payload: version 0, three flag bytes, entry count 1, then the single entry,
            // 16 + 36 = 52 bytes in all.
            if (activeKeysBox == null) {
                activeKeysBox = new UnknownBox("keys");
                int keyLen = keyStringBytes.length;
                int headerSize = 16;
                java.nio.ByteBuffer keysBuf = java.nio.ByteBuffer.allocate(keyLen + headerSize);
                keysBuf.put((byte) 0);
                byte[] reserved = new byte[]{0, 0, 0};
                keysBuf.put(reserved);
                keysBuf.putInt(1);
                keysBuf.putInt(keyLen + 8);
                byte[] mdtaBytes = "mdta".getBytes(utf8);
                keysBuf.put(mdtaBytes);
                keysBuf.put(keyStringBytes);
                ((java.nio.Buffer) keysBuf).rewind();
                activeKeysBox.setData(keysBuf);
                keyCount = 1;
            } else {
                // For an existing keys box the count is raised by one and the new entry appended
                // after all old ones, so the new key's index equals the new count; e.g. with 3
                // keys the location key gets index 4, which the ilst item below refers to.
                java.nio.ByteBuffer keysData = activeKeysBox.getData().duplicate();
                java.nio.Buffer keysBuf = (java.nio.Buffer) keysData;
                keysBuf.rewind();
                byte versionByte = keysData.get();
                byte[] rest = new byte[3];
                keysData.get(rest);
                keyCount = keysData.getInt();
                keyCount++;
                int restLen = keysData.remaining();
                byte[] restBytes = new byte[restLen];
                keysData.get(restBytes);
                int keyLen = keyStringBytes.length;
                int headerSize = 8;
                // Room for the old entries, the 8-byte version/flags/count header and the 44-byte
                // new entry.
                java.nio.ByteBuffer newBuf = java.nio.ByteBuffer.allocate(restLen + headerSize + (keyLen + 8));
                newBuf.put(versionByte);
                newBuf.put(rest);
                newBuf.putInt(keyCount);
                newBuf.put(restBytes);
                newBuf.putInt(keyLen + 8);
                byte[] mdtaBytes = "mdta".getBytes(utf8);
                newBuf.put(mdtaBytes);
                newBuf.put(keyStringBytes);
                ((java.nio.Buffer) newBuf).rewind();
                activeKeysBox.setData(newBuf);
            }
            preservedBoxes.add(activeKeysBox);

            // Build or update ilst subbox
            byte[] valueBytes = fullIso6709.getBytes(utf8);
            UnknownBox ilstToUse = ilstBox;
            if (ilstBox == null) {
                ilstToUse = new UnknownBox("ilst");
            }
            boolean hasExistingIlst = ilstBox != null;
            int valueSize = valueBytes.length;
            // Item layout: 4-byte size and 4-byte key index, then a data atom of size, "data", a
            // type word of 1, a second fixed word and the value. The data atom takes 16 + value
            // bytes and the item 24 + value; for the 26-byte string above that is 42 and 50.
            int indexSize = 16 + valueSize;
            int totalSize = 24 + valueSize;

            if (!hasExistingIlst) {
                java.nio.ByteBuffer ilstBuf = java.nio.ByteBuffer.allocate(totalSize);
                ilstBuf.putInt(totalSize);
                // The key index ties this item to the keys entry just added.
                ilstBuf.putInt(keyCount);
                ilstBuf.putInt(indexSize);
                byte[] dataTypeBytes = "data".getBytes(utf8);
                ilstBuf.put(dataTypeBytes);
                ilstBuf.putInt(1);
                ilstBuf.putInt(1431655767);
                ilstBuf.put(valueBytes);
                ((java.nio.Buffer) ilstBuf).rewind();
                ilstToUse.setData(ilstBuf);
            } else {
                java.nio.ByteBuffer ilstData = ilstBox.getData().duplicate();
                java.nio.Buffer ilstBuf = (java.nio.Buffer) ilstData;
                ilstBuf.rewind();
                // Existing ilst items are kept byte for byte and the new item is appended after
                // them.
                int existingSize = ilstData.remaining();
                byte[] existingBytes = new byte[existingSize];
                ilstData.get(existingBytes);
                java.nio.ByteBuffer newBuf = java.nio.ByteBuffer.allocate(existingSize + totalSize);
                newBuf.put(existingBytes);
                newBuf.putInt(totalSize);
                newBuf.putInt(keyCount);
                newBuf.putInt(indexSize);
                byte[] dataTypeBytes = "data".getBytes(utf8);
                newBuf.put(dataTypeBytes);
                newBuf.putInt(1);
                newBuf.putInt(1431655767);
                newBuf.put(valueBytes);
                ((java.nio.Buffer) newBuf).rewind();
                ilstToUse.setData(newBuf);
            }
            preservedBoxes.add(ilstToUse);

            // Add new hdlr for mdta metadata handler (or keep existing)
            UnknownBox hdlrToUse = hdlrBox;
            // New 26-byte hdlr payload: version/flags and a pre-defined word, both 0, handler type
            // mdta, three reserved words of 0, and two closing zero bytes.
            if (hdlrBox == null) {
                hdlrToUse = new UnknownBox("hdlr");
                int hdlrSize = 26;
                java.nio.ByteBuffer hdlrBuf = java.nio.ByteBuffer.allocate(hdlrSize);
                hdlrBuf.putInt(0);
                hdlrBuf.putInt(0);
                byte[] mdtaBytes = "mdta".getBytes(TextCharsets.ASCII);
                hdlrBuf.put(mdtaBytes);
                int zero = 0;
                hdlrBuf.putInt(zero);
                hdlrBuf.putInt(zero);
                hdlrBuf.putInt(zero);
                hdlrBuf.putShort((short) 0);
                java.nio.Buffer hdlrBufAligned = (java.nio.Buffer) hdlrBuf;
                hdlrBufAligned.rewind();
                hdlrToUse.setData(hdlrBuf);
            }
            // hdlr goes in at index 0, so the children end up as hdlr, the preserved ones, keys,
            // ilst.
            preservedBoxes.add(0, hdlrToUse);

            // Serialize meta box with hdlr first
            java.util.List metaChildren = CollectionUtils.toList(preservedBoxes);
            // Size of the new meta payload: each child's data capacity plus its 8-byte header.
            // Capacity equals payload length here because each child buffer was allocated or
            // wrapped to its exact size.
            int totalMetaSize = 0;
            for (Box child : (java.util.List<Box>) metaChildren) {
                totalMetaSize = totalMetaSize + ((UnknownBox) child).getData().capacity() + 8;
            }

            java.nio.ByteBuffer metaOutput = java.nio.ByteBuffer.allocate(totalMetaSize);
            for (Box child : (java.util.List<Box>) metaChildren) {
                UnknownBox childBox = (UnknownBox) child;
                int childSize = childBox.getData().capacity();
                // Each child is written as a 32-bit size, its ASCII type and its payload; the meta
                // payload starts directly with its children, with no version/flags word.
                metaOutput.putInt(childSize + 8);
                String childType = childBox.getType();
                Charset typeCharset = TextCharsets.ASCII;
                byte[] typeBytes = childType.getBytes(typeCharset);
                metaOutput.put(typeBytes);
                ((java.nio.Buffer) childBox.getData()).rewind();
                // The child buffer was rewound just before, so put copies all of it and advances
                // the child's position.
                metaOutput.put(childBox.getData());
            }
            ((java.nio.Buffer) metaOutput).rewind();

            UnknownBox finalMetaBox = new UnknownBox("meta");
            finalMetaBox.setData(metaOutput);

            // Every meta and udta child of moov is dropped, so the ©xyz source and any typed meta
            // go, and the new meta is appended as moov's last child.
            java.util.List<Box> updatedBoxes = new java.util.ArrayList<>();
            java.util.List<Box> watcherBoxes = movieBox.getBoxes();
            for (Box box : watcherBoxes) {
                if (!LangUtils.areEqual(box.getType(), "meta")) {
                    if (!LangUtils.areEqual(box.getType(), "udta")) {
                        updatedBoxes.add(box);
                    }
                }
            }
            // Growth of moov, which is negative when the dropped udta and meta were larger than
            // the new meta; the offset shift works with either sign.
            long originalMoovSize = movieBox.getSize();
            movieBox.setBoxes(CollectionUtils.plus(updatedBoxes, finalMetaBox));
            long moovGrowth = movieBox.getSize() - originalMoovSize;
            int moovIndex = -1;
            int mdatIndex = -1;
            int boxIndex = 0;
            for (Box box : secondFile.getBoxes()) {
                String type = box.getType();
                if (LangUtils.areEqual(type, "moov")) {
                    moovIndex = boxIndex;
                } else if (LangUtils.areEqual(type, "mdat")) {
                    mdatIndex = boxIndex;
                }
                boxIndex++;
            }
            // As in stampLocation, offsets move only when moov precedes mdat among top-level
            // boxes; e.g. a growth of -20 pulls each chunk offset 20 bytes back.
            if (moovIndex != -1 && mdatIndex != -1 && moovIndex < mdatIndex && moovGrowth != 0L) {
                shiftChunkOffsets(movieBox, moovGrowth);
            }

            // The result is written straight to file, not through a temp file; secondFile is
            // closed after its write, and the outer catch also closes it if anything earlier in
            // the block failed.
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                FileChannel targetChannel = FileStreams.channelOf(outStream);
                try {
                    try {
                        secondFile.writeContainer(targetChannel);
                    } catch (Throwable err) {
                        LangUtils.closeFinally(secondFile, err);
                        throw err;
                    }
                    LangUtils.closeFinally(secondFile, null);
                } catch (Throwable err) {
                    LangUtils.closeFinally(targetChannel, err);
                    throw err;
                }
                LangUtils.closeFinally(targetChannel, null);
            } catch (Throwable err) {
                LangUtils.closeFinally(outStream, err);
                throw err;
            }
            LangUtils.closeFinally(outStream, null);
            } catch (Throwable err) {
                LangUtils.closeFinally(secondFile, err);
                throw err;
            }

            // Move moov in front of mdat when needed
            long fileSize = file.length();
            // Files under 16 bytes are left as written; the scan below records the position and
            // size of the last top-level ftyp, moov and mdat.
            if (fileSize >= 16L) {
                File parentFile = file.getParentFile();
                File tempFile = File.createTempFile("faststart", ".mp4", parentFile == null ? file.getAbsoluteFile().getParentFile() : parentFile);
                try {
                    // -1 marks a box that has not been seen.
                    LongHolder ftypStart = new LongHolder(0);
                    ftypStart.value = -1L;
                    LongHolder ftypSize = new LongHolder(0);
                    LongHolder mdatStart = new LongHolder(0);
                    mdatStart.value = -1L;
                    LongHolder mdatSize = new LongHolder(0);
                    LongHolder moovStart = new LongHolder(0);
                    moovStart.value = -1L;
                    LongHolder moovSize = new LongHolder(0);

                    boolean rewritten = false;
                    RandomAccessFile rafRead = new RandomAccessFile(file, "r");
                    try {
                        FileChannel rafChannel = DesugarChannels.convertMaybeLegacyFileChannelFromLibrary(rafRead.getChannel());
                        java.nio.ByteBuffer scanBuf = java.nio.ByteBuffer.allocate(16);
                        byte[] scanTypeBytes = new byte[4];
                        long scanOffset = 0L;
                        // Walks top-level headers of 8 bytes, where a size of 1 switches to the
                        // 64-bit size that follows; a short read or a size of 0 ends the walk.
                        while (scanOffset + 8L <= fileSize) {
                            java.nio.Buffer scanBufBuf = (java.nio.Buffer) scanBuf;
                            scanBufBuf.rewind();
                            scanBufBuf.limit(8);
                            rafChannel.position(scanOffset);
                            int bytesRead = rafChannel.read(scanBuf);
                            if (bytesRead < 8) {
                                break;
                            }
                            scanBufBuf.rewind();
                            int scanSizeInt = scanBuf.getInt();
                            scanBuf.get(scanTypeBytes);
                            Charset scanCharset = TextCharsets.ASCII;
                            String scanType = new String(scanTypeBytes, scanCharset);
                            long scanSize = ((long) scanSizeInt) & 0xFFFFFFFFL;
                            if (scanSize == 1L) {
                                // 64-bit size; stays 1 when the header does not fit in the file
                                long largeSize = 1L;
                                if (scanOffset + 16L <= fileSize) {
                                    scanBufBuf.rewind();
                                    scanBufBuf.limit(16);
                                    rafChannel.position(scanOffset + 8L);
                                    bytesRead = rafChannel.read(scanBuf);
                                    if (bytesRead < 8) {
                                        break;
                                    }
                                    scanBufBuf.rewind();
                                    largeSize = scanBuf.getLong();
                                }
                                scanSize = largeSize;
                            }

                            // A later box of the same type overwrites an earlier one, so each slot
                            // holds the last one seen.
                            int scanHash = scanType.hashCode();
                            if (scanHash == 3357449 && scanType.equals("moov")) {
                                moovStart.value = scanOffset;
                                moovSize.value = scanSize;
                            } else if (scanHash == 3346442 && scanType.equals("mdat")) {
                                mdatStart.value = scanOffset;
                                mdatSize.value = scanSize;
                            } else if (scanHash == 3154021 && scanType.equals("ftyp")) {
                                ftypStart.value = scanOffset;
                                ftypSize.value = scanSize;
                            }
                            if (scanSize > 0L) {
                                scanOffset += scanSize;
                            } else {
                                break;
                            }
                        }

                        long mdatStartVal = mdatStart.value;
                        long moovStartVal = moovStart.value;
                        // All three boxes must have been seen, and ftyp and moov must lie wholly
                        // inside the file with sizes an int buffer can hold, since both are read
                        // into memory.
                        boolean hasLayout = mdatStartVal != -1L && moovStartVal != -1L && ftypStart.value != -1L
                                && fitsInFile(ftypStart.value, ftypSize.value, fileSize)
                                && fitsInFile(moovStartVal, moovSize.value, fileSize)
                                && mdatSize.value >= 0L;
                        if (hasLayout) {
                            // How far mdat moves once the file becomes ftyp, moov, mdat: its new
                            // start (ftyp size + moov size) minus its old start. E.g. ftyp of 32
                            // bytes, mdat at 32 and a 500-byte moov after it: 32 + 500 - 32 = 500.
                            long sizeDelta = moovSize.value + ftypSize.value - mdatStartVal;

                            boolean moovAfterMdat = moovStartVal > mdatStartVal;
                            boolean needsShift = sizeDelta != 0L;

                            // No rewrite when moov precedes mdat and mdat already starts right
                            // after ftyp plus moov; otherwise even a moov-first file with boxes
                            // between is rebuilt.
                            if (moovAfterMdat || needsShift) {
                                // ftyp and moov are copied whole into memory with one read call
                                // each; the int casts are in range by fitsInFile.
                                java.nio.ByteBuffer ftypBuf = java.nio.ByteBuffer.allocate((int) ftypSize.value);
                                rafChannel.position(ftypStart.value);
                                rafChannel.read(ftypBuf);
                                byte[] ftypBytes = ftypBuf.array();

                                java.nio.ByteBuffer moovBuf = java.nio.ByteBuffer.allocate((int) moovSize.value);
                                rafChannel.position(moovStart.value);
                                rafChannel.read(moovBuf);
                                byte[] moovBytes = moovBuf.array();

                                java.nio.ByteBuffer moovWrapped = java.nio.ByteBuffer.wrap(moovBytes);
                                // The moov copy's stco/co64 entries move by sizeDelta before it is
                                // written, so they point into mdat at its new place.
                                INSTANCE.shiftOffsetAtoms(moovWrapped, sizeDelta);

                                FileOutputStream finalStream = new FileOutputStream(tempFile);
                                try {
                                    FileChannel finalChannel = FileStreams.channelOf(finalStream);
                                    try {
                                        // The output holds only ftyp, moov and mdat in that order;
                                        // other top-level boxes are not copied.
                                        finalChannel.write(java.nio.ByteBuffer.wrap(ftypBytes));
                                        finalChannel.write(java.nio.ByteBuffer.wrap(moovBytes));
                                        long copyPos = 0L;
                                        // transferTo can move fewer bytes than asked, so it loops
                                        // until mdatSize bytes are copied or a call moves nothing.
                                        while (copyPos < mdatSize.value) {
                                            long mdatSrcPos = mdatStart.value + copyPos;
                                            long mdatBytesRemaining = mdatSize.value - copyPos;
                                            long transferred = rafChannel.transferTo(mdatSrcPos, mdatBytesRemaining, finalChannel);
                                            if (transferred <= 0L) {
                                                break;
                                            }
                                            copyPos = copyPos + transferred;
                                        }
                                    } catch (Throwable err) {
                                        LangUtils.closeFinally(finalChannel, err);
                                        throw err;
                                    }
                                    LangUtils.closeFinally(finalChannel, null);
                                } catch (Throwable err) {
                                    LangUtils.closeFinally(finalStream, err);
                                    throw err;
                                }
                                LangUtils.closeFinally(finalStream, null);
                                rewritten = true;
                            }
                        }
                    } catch (Throwable err) {
                        LangUtils.closeFinally(rafRead, err);
                        throw err;
                    }
                    LangUtils.closeFinally(rafRead, null);
                    // The temp file replaces file only after the reading RandomAccessFile is
                    // closed; when no rewrite was needed, file stays as written above.
                    if (rewritten) {
                        Files.move(FileRetargetClass.toPath(tempFile), FileRetargetClass.toPath(file),
                                StandardCopyOption.REPLACE_EXISTING);
                    }
                } finally {
                    // Removes the temp file when it was not moved, including after an error.
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }
            }
        }
    }

    /**
     * Checks the box range [start, start + size) for an in-memory copy: a known start, at least an
     * 8-byte header, an int-sized length and an end not past fileSize, tested as fileSize - start
     * so the sum cannot overflow. E.g. start 1032, size 500 passes for fileSize 1532 and fails for
     * 1500.
     */
    private static boolean fitsInFile(final long start, final long size, final long fileSize) {
        return start >= 0L && size >= 8L && size <= Integer.MAX_VALUE && size <= fileSize - start;
    }

    /**
     * Returns the same Properties object for every parser, produced by propertiesSupplier on the
     * first call.
     */
    private static final Properties getProperties() {
        return (Properties) propertiesSupplier.getValue();
    }
}
