/*
 * Builds the finished form of a share from received content and a map from file keys to content
 * Uris. File attachments without a Uri are dropped, and the rest are split by
 * StreamReader.isTextFile. Non-text ones are rebuilt with their Uri attached, while text ones are
 * read from the Uri, decoded with a detected or default charset, and turned into text attachments.
 * The rebuilt lists go into a copied ShareContent, from which the files, texts and folders lists
 * are cached once. The getters return those cached lists, and equality depends only on that
 * content.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.nearby.sharing.FileAttachment;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CompleteShareData implements ShareData {

    public static final StreamReader READER = new StreamReader();
    private final ShareContent content;
    /**
     * files, texts and folders are fixed in the constructor from the copied content and are not
     * reassigned afterwards.
     */
    private final List files;
    private final List texts;
    private final List folders;

    /**
     * stringUriMap is keyed by a file attachment's g value. Read failures of single text files are
     * caught and logged, so one bad file only removes that attachment instead of failing the whole
     * build.
     */
    public CompleteShareData(Context context, ShareContent content, Map stringUriMap) throws IOException
    {
        List files = content.fileAttachments;
        ArrayList namedValues = new ArrayList();
        for (Iterator iterator = files.iterator(); iterator.hasNext();) {
            FileAttachmentWrapper fileAttachmentWrapper = (FileAttachmentWrapper) iterator.next();
            // The lookup key is the attachment's g value, which the rebuild below also stores as
            // fileName; a missing entry yields null, and the attachment appears in neither output
            // list.
            Uri uri = (Uri)stringUriMap.get(fileAttachmentWrapper.sharingAttachment.g);
            NamedValue namedvalue;
            if (uri != null)
                namedvalue = new NamedValue(fileAttachmentWrapper, uri);
            else
                namedvalue = null;
            if (namedvalue != null)
                namedValues.add(namedvalue);
        }

        ArrayList textFiles = new ArrayList();
        ArrayList regularFiles = new ArrayList();
        // Every Uri-backed attachment lands in exactly one of the two lists, keeping input order.
        for (Iterator iterator2 = namedValues.iterator(); iterator2.hasNext();) {
            NamedValue namedvalue2 = (NamedValue)iterator2.next();
            FileAttachmentWrapper fileAttachmentWrapper2 = (FileAttachmentWrapper)namedvalue2.first;
            BaseLogger receiveLogger = ReceiveManager.logger;
            if (StreamReader.isTextFile(fileAttachmentWrapper2))
                textFiles.add(namedvalue2);
            else
                regularFiles.add(namedvalue2);
        }

        // Pairs the lists so that first holds the text files and second the regular ones.
        NamedValue namedvalue3 = new NamedValue(textFiles, regularFiles);
        Iterable namedValues2 = (List)namedvalue3.first;
        Iterable namedValues3 = (List)namedvalue3.second;
        // Sized to the regular list, since each regular file maps to one rebuilt attachment.
        ArrayList fileAttachments = new ArrayList(KotlinHelpers.collectionSizeOrDefault(namedValues3));
        Iterator it = namedValues3.iterator();
        do
        {
            if (!it.hasNext())
                break;
            NamedValue namedvalue5 = (NamedValue) it.next();
            FileAttachmentWrapper fileAttachmentWrapper3 = (FileAttachmentWrapper)namedvalue5.first;
            Uri uri2 = (Uri) namedvalue5.second;
            FileAttachment fileAttachment = fileAttachmentWrapper3.sharingAttachment;
            // Every field is copied from the received attachment and only uri is new, so the
            // rebuilt attachment points at the local content.
            FileAttachmentBuilder builder = new FileAttachmentBuilder(fileAttachment.a_2);
            builder.fileName = fileAttachment.g;
            builder.type = fileAttachment.c;
            builder.hash = fileAttachment.b;
            builder.creationTime = fileAttachment.f;
            builder.fileSize = fileAttachment.h;
            builder.mimeType = fileAttachment.i;
            builder.attributes = fileAttachment.j;
            builder.flags = fileAttachment.k;
            builder.uri = uri2;
            fileAttachments.add(FileAttachmentWrapper.copyWith(fileAttachmentWrapper3, false, builder.build(), null, 27));
        } while (true);

        ArrayList textAttachments = new ArrayList();
        Iterator iterator4 = namedValues2.iterator();
        do
        {
            if (!iterator4.hasNext())
                break;
            NamedValue namedvalue6 = (NamedValue)iterator4.next();
            FileAttachmentWrapper fw = (FileAttachmentWrapper)namedvalue6.first;
            Uri uri3 = (Uri)namedvalue6.second;
            LogApi logapi = (LogApi)ReceiveManager.logger.atInfo().withSiteId(367);
            logapi.logFormatted("Converting file attachment %s to text attachment.", fw);
            // Each text file is converted on its own; any failure leaves textAttachment null and
            // the file is dropped, because text files are never added to the file list either.
            TextAttachmentWrapper textAttachment = null;
            try
            {
                ContentStreamMode contentstreammode = ContentStreamMode.READ;
                Object obj13;
                try
                {
                    // Open failures are turned into a failure result rather than thrown, so they
                    // are logged once here and then handled like a null stream.
                    obj13 = ContentStreams.openInputStream(context, uri3, contentstreammode);
                }
                catch (Throwable openFailure)
                {
                    obj13 = KotlinHelpers.createFailure(openFailure);
                }
                Throwable failure = ResultUtils.exceptionOrNull(obj13);
                if (failure != null)
                {
                    ((LogApi) ((LogApi) SafeIo.logger.atWarning()).withCause(failure).withSiteId(164))
                        .logFormatted("Operation %s failed", "openInputStream");
                }
                // A failure result is replaced by null so the cast below holds and the null branch
                // handles it.
                if (obj13 instanceof kotlin.Result.Failure)
                    obj13 = null;
                InputStream inputstream = (InputStream)obj13;
                if (inputstream == null)
                {
                    ((LogApi) ReceiveManager.logger.atSevere().withSiteId(368))
                        .logFormatted("Failed to open text file attachment %s", uri3);
                }
                else
                {
                    BufferedInputStream bufferedinputstream;
                    // An already buffered stream is reused; any other stream is wrapped with an
                    // 8192-byte buffer.
                    if (inputstream instanceof BufferedInputStream)
                        bufferedinputstream = (BufferedInputStream)inputstream;
                    else
                        bufferedinputstream = new BufferedInputStream(inputstream, 8192);

                    try
                    {
                        String fileContents;
                        // With detection on, the whole file is read into memory before decoding;
                        // with it off, the stream is decoded with the default Charsets.a in
                        // 8192-char chunks.
                        if (FeatureFlags.instance.textSharing().detectCharset())
                        {
                            byte abyte_file[] = KotlinIntrinsics.readBytes(bufferedinputstream);
                            EncodingInput encodedInp = new EncodingInput();
                            Charset charsetFound;

// Leaving this block by break keeps the detected charset. Every other path falls through to the
// default below: no result, confidence of 50 or lower, an unsupported name, or a caught exception.
detection:
                            {
                                try
                                {
                                    if (false)
                                        throw (IOException) null;
                                    encodedInp.input = abyte_file;
                                    encodedInp.inputLength = abyte_file.length;
                                    ArrayList detectionResults = new ArrayList();

                                    // determine bufferLength to copy
                                    int bufferLength = encodedInp.inputLength;
                                    // Detectors see at most the first 8000 bytes: a 12000-byte
                                    // file gives a sample of 8000, and a 500-byte file a sample of
                                    // 500.
                                    if (bufferLength > 8000)
                                        bufferLength = 8000;
                                    int foundByteLength;
                                    for (foundByteLength = 0; foundByteLength < bufferLength; foundByteLength++)
                                        encodedInp.sampleBuffer[foundByteLength] = encodedInp.input[foundByteLength];
                                    encodedInp.sampleLength = foundByteLength;

                                    // count each byte value found in the sample
                                    Arrays.fill(encodedInp.byteCounts, (short)0);
                                    for (int index = 0; index < encodedInp.sampleLength; index++)
                                    {
                                        // Masking with 0xff turns signed bytes into indexes 0 to
                                        // 255, so byte -1 is counted at index 255.
                                        int byteValue = encodedInp.sampleBuffer[index] & 0xff;
                                        encodedInp.byteCounts[byteValue]++;
                                    }

                                    encodedInp.hasHighBytes = false;
                                    // hasHighBytes becomes true as soon as any byte value from 128
                                    // to 159 occurs in the sample.
                                    for (int byteValue = 128; byteValue <= 159; byteValue++)
                                    {
                                        if (encodedInp.byteCounts[byteValue] != 0)
                                        {
                                            encodedInp.hasHighBytes = true;
                                            break;
                                        }
                                    }

                                    // let each enabled detector try
                                    int detectorIndex = 0;
                                    while (true)
                                    {
                                        List detectors = EncodingInput.detectors;
                                        // Disabled detector entries are skipped, and a null result
                                        // from a detector is not recorded.
                                        if (detectorIndex >= detectors.size())
                                            break;
                                        DetectorEntry detectorentry = (DetectorEntry)detectors.get(detectorIndex);
                                        if (detectorentry.enabled)
                                        {
                                            DetectionResult detectionResult = ((CharsetDetector)detectorentry.detector).detect(encodedInp);
                                            if (detectionResult != null)
                                                detectionResults.add(detectionResult);
                                        }
                                        detectorIndex++;
                                    }

                                    // sort the results so the most probable one comes first
                                    Collections.sort(detectionResults);
                                    Collections.reverse(detectionResults);
                                    // An empty result list gives a zero-length array, so
                                    // bestResult is null and the default charset is used.
                                    DetectionResult aresult[] = (DetectionResult[])detectionResults.toArray(new DetectionResult[detectionResults.size()]);
                                    DetectionResult bestResult;
                                    if (aresult != null && aresult.length != 0)
                                        bestResult = aresult[0];
                                    else
                                        bestResult = null;

                                    // only a confidence above 50 is trusted
                                    if (bestResult != null && bestResult.confidence > 50)
                                    {
                                        // Charset.forName throws an IllegalArgumentException
                                        // subtype for a bad or unsupported name, which the catch
                                        // below turns into the default.
                                        charsetFound = Charset.forName(bestResult.charsetName);
                                        Set supportedCharsets = ReceiveManager.supportedCharsets;
                                        // The canonical name is checked first, then each alias, so
                                        // a charset is accepted if any of its names is in
                                        // supportedCharsets.
                                        boolean supported = supportedCharsets.contains(charsetFound.name());
                                        if (!supported)
                                        {
                                            // the charset itself is not supported, but one of its aliases may be
                                            Iterator aliasIterator = charsetFound.aliases().iterator();
                                            while (aliasIterator.hasNext())
                                            {
                                                if (supportedCharsets.contains((String)aliasIterator.next()))
                                                {
                                                    supported = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (supported)
                                        {
                                            ((LogApi) ReceiveManager.logger.atVerbose().withSiteId(364))
                                                .logFormatted("encodingDetector: charset: %s", charsetFound);
                                            break detection;
                                        }
                                    }
                                }
                                catch (IOException detectException)
                                {
                                    ((LogApi)
                                    ((LogApi)
                                        ReceiveManager.logger.atWarning()).withCause(detectException)
                                                                  .withSiteId(365)).log("Failed to detect charset");
                                }
                                catch (IllegalArgumentException detectIllegalException)
                                {
                                    ((LogApi)
                                    ((LogApi)
                                        ReceiveManager.logger.atWarning()).withCause(detectIllegalException)
                                                                  .withSiteId(366)).log("Failed to detect charset");
                                }
                                ((LogApi) ReceiveManager.logger.atVerbose().withSiteId(363))
                                    .log("encodingDetector: default to UTF-8");
                                charsetFound = Charsets.a;
                            }
                            // The bytes already read are decoded once with the chosen charset, so
                            // the stream is not read twice.
                            fileContents = new String(abyte_file, charsetFound);
                        } else
                        {
                            Charset charset = Charsets.a;
                            InputStreamReader inputstreamreader = new InputStreamReader(bufferedinputstream, charset);
                            StringWriter stringwriter = new StringWriter();
                            char cbuf[] = new char[8192];
                            for (int j = inputstreamreader.read(cbuf); j >= 0; j = inputstreamreader.read(cbuf))
                                stringwriter.write(cbuf, 0, j);

                            fileContents = stringwriter.toString();
                            fileContents.getClass();
                        }

                        TextAttachmentBuilder textBuilder = new TextAttachmentBuilder(fileContents);
                        // size is the decoded character count, not the file's byte size; a
                        // character stored in three bytes counts as 1.
                        textBuilder.size = fileContents.length();
                        // The timestamp comes from the original file attachment's creationTime.
                        textBuilder.timestamp = fw.creationTime;
                        textAttachment = new TextAttachmentWrapper(null, textBuilder.build());
                    }
                    catch (Throwable readFailure)
                    {
                        // The stream is closed with the read failure attached and the failure is
                        // rethrown; an Exception is then caught below, while an Error leaves the
                        // constructor.
                        KotlinIntrinsics.closeFinally(bufferedinputstream, readFailure);
                        throw readFailure;
                    }
                    // On the normal path the stream is closed after the text attachment is built.
                    KotlinIntrinsics.closeFinally(bufferedinputstream, null);
                }
            } catch (Exception e)
            {
                textAttachment = null;
                ((LogApi)((LogApi) ReceiveManager.logger.atSevere()).withCause(e).withSiteId(369)).logFormatted("Failed to read text file attachment %s", uri3);
            }
            if (textAttachment != null)
                textAttachments.add(textAttachment);
        } while (true);

        // The rebuilt regular-file list and the converted text list are handed to
        // ShareContent.copy; the cached lists below are read from its result, not from the input
        // content.
        this.content = ShareContent.copy(content, fileAttachments, textAttachments, 28);
        this.files = this.content.fileAttachments;
        List urlAttachments = this.content.urlAttachments;
        Collection collection = new ArrayList(KotlinHelpers.collectionSizeOrDefault(this.content.textAttachments));
        for (Iterator iterator6 = this.content.textAttachments.iterator(); iterator6.hasNext();)
            collection.add(((TextAttachmentWrapper)iterator6.next()).sharingAttachment);

        // texts lists url attachments first, followed by the inner sharingAttachment of each text
        // attachment; for example, 2 urls and 1 converted file give 3 entries with the converted
        // text last.
        this.texts = KotlinHelpers.plus(urlAttachments, collection);
        this.folders = this.content.folderAttachments;
    }

    @Override
    public final List getFiles()
    {
        return files;
    }

    @Override
    public final List getFolders()
    {
        return folders;
    }

    @Override
    public final List getTexts()
    {
        return texts;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof CompleteShareData))
            return false;
        CompleteShareData completeSharedata = (CompleteShareData)obj;
        // Equality and the hash depend only on the copied content, since the cached lists are
        // derived from it.
        return KotlinIntrinsics.areEqual(content, completeSharedata.content);
    }

    @Override
    public final int hashCode()
    {
        return content.hashCode();
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("Complete(content=")).append(content).append(")").toString();
    }
}
