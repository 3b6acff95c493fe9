/*
 * Reads a received archive entry by entry and matches each entry to a file attachment, a folder
 * attachment or a live-photo directory of the pending share. It writes the entry under the output
 * directory, media-scans the result and emits its content URI to the flow collector. invokeSuspend
 * is a resumable state machine: resumeLabel chooses which locals to restore from scope and the
 * savedA to savedJ slots, and step or livePhotoStep chooses where to continue. Once the entries
 * run out, the recorded live-photo directories are converted into single files and published the
 * same way. The id-to-URI map then goes to completeTransfer, and after that the files queued for
 * deletion are removed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.nearby.sharing.FolderAttachment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Unpacks a received CPIO archive into the output directory and publishes every saved file. */
final class CpioArchiveImporter extends CoroutineImpl implements SuspendPredicate2 {
   /**
    * Share being received; its shareData supplies the transfer data, the file attachments and the
    * folder attachments that entries are matched against.
    */
   final ShareTargetInfo job;
   /**
    * Source of archive entries: nextEntry advances to the next entry, and copyTo copies the
    * current entry's bytes into a stream and may suspend.
    */
   final TransformingInputStream archiveReader;
   /**
    * Root directory for every written file and created directory; entry names are joined to it
    * only after sanitizePath, or after being replaced by an attachment's fileName.
    */
   final File outputDir;
   /**
    * Supplies the Android context, the live photo converter, status reporting and
    * completeTransfer, and is the receiver of every broadcast sent here.
    */
   final ReceiveManager saver;
   /**
    * The savedA to savedJ slots carry locals across a suspension, and each slot's meaning depends
    * on resumeLabel: savedD holds livePhotoDirs for labels 1 to 7 but the live-photo iterator for
    * labels 8 to 10.
    */
   Object savedA;
   Object savedB;
   Object savedC;
   Object savedD;
   Object savedE;
   Object savedF;
   Object savedG;
   Object savedH;
   Object savedI;
   Object savedJ;
   /**
    * 0 before the first run; set to 1 through 11 just before each suspending call so the next
    * invokeSuspend restores the matching locals.
    */
   int resumeLabel;
   /**
    * Holds the FlowCollector passed to create for labels 0 to 10; for label 11 it holds the list
    * of files to delete instead.
    */
   private Object scope;

   /**
    * Arity 2 passed to the superclass matches invoke's two arguments, the collector scope and the
    * completion.
    */
   public CpioArchiveImporter(ShareTargetInfo job, TransformingInputStream archiveReader, File outputDir, ReceiveManager saver, Continuation completion) {
      super(2, completion);
      this.job = job;
      this.archiveReader = archiveReader;
      this.outputDir = outputDir;
      this.saver = saver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // Sentinel returned by suspending calls that did not finish inline; every suspending
         // call's result is compared against it.
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // All locals are declared here so that every resume branch of the switch below can assign
         // the subset it restores before the shared loops run.
         FlowCollector collector = null;
         List filesToDelete = null;
         Map savedUris = null;
         Set savedIds = null;
         Map livePhotoDirs = null;
         ErrorHolder entryRef = null;
         FileAttachmentWrapper attachment = null;
         File targetFile = null;
         File outputFile = null;
         BufferedOutputStream out = null;
         ReceiveManager receiveManager = null;
         FileAttachmentWrapper savedAttachment = null;
         Object fallbackUri = null;
         Object callResult = null;
         IOException writeError = null;
         Iterator livePhotos = null;
         FileAttachmentWrapper livePhoto = null;
         File livePhotoDir = null;
         File converted = null;
         Uri convertedUri = null;
         // Labeled blocks route control: leaving finished skips straight to deleting files,
         // entriesDone skips live-photo conversion, livePhotosReady enters the conversion loop
         // with a restored iterator, and entriesWritten leads to building the live-photo list.
         finished: {
            entriesDone: {
               int livePhotoStep;
               livePhotosReady: {
                  entriesWritten: {
                     int step;
                     // Restores the state saved before the suspension point named by resumeLabel.
                     switch (resumeLabel) {
                        case 0: {
                           // On a fresh start the incoming result must not be a failure; the same
                           // check follows each restore below, so a failed suspended call rethrows
                           // at its resume point.
                           CollectionsUtilKt.throwOnFailure(result);
                           collector = (FlowCollector) this.scope;
                           MoseyTransferData transferData = ((IncompleteShareData) this.job.shareData).transferData;
                           // A missing transfer id aborts before any list is built or any entry
                           // read, so nothing is written for such a share.
                           if ((transferData != null ? transferData.transferId : null) == null) {
                              ((LogApi) ReceiveManager.logger.atWarning().withLogSite(405))
                                    .log("Not processing CPIO archive for null transfer ID");
                              throw new NoSuchElementException("Not processing CPIO archive for null transfer ID");
                           }
                           // Output files to remove after completeTransfer, filled when
                           // shouldDeleteAfterImport holds for an attachment.
                           filesToDelete = new ArrayList<>();
                           // Attachment id to published URI, passed to completeTransfer; the
                           // linked map keeps ids in the order they were saved.
                           savedUris = new LinkedHashMap<>();
                           // Ids already published, so step 4 skips an attachment that an earlier
                           // entry with the same file name has claimed.
                           savedIds = new LinkedHashSet<>();
                           // Live-photo attachment id to the .pvt directory where its parts are
                           // extracted, read back once all entries are processed.
                           livePhotoDirs = new LinkedHashMap<>();
                           // Mutable holder for the current archive entry; a null value means the
                           // archive is exhausted and ends the entry loop.
                           entryRef = new ErrorHolder(0);
                           // The first entry is read before the loop; each branch below advances
                           // with nextEntry only after it has finished with the current entry.
                           entryRef.value = this.archiveReader.nextEntry();
                           step = 0;
                           break;
                        }
                        // Resumes after a text-file copy; only the copy's result is restored along
                        // with the state, and step 1 goes on to flush and publish.
                        case 1:
                           out = (BufferedOutputStream) this.savedI;
                           outputFile = (File) this.savedH;
                           targetFile = (File) this.savedG;
                           attachment = (FileAttachmentWrapper) this.savedF;
                           entryRef = (ErrorHolder) this.savedE;
                           livePhotoDirs = (Map) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           // A failed text copy rethrows here; unlike label 2, no IOException
                           // handling surrounds it, so the failure leaves invokeSuspend.
                           CollectionsUtilKt.throwOnFailure(result);
                           callResult = result;
                           step = 1;
                           break;
                        // Resumes after a binary copy; the same I/O handling as at the call site
                        // applies to the result delivered on resume.
                        case 2:
                           out = (BufferedOutputStream) this.savedI;
                           outputFile = (File) this.savedH;
                           targetFile = (File) this.savedG;
                           attachment = (FileAttachmentWrapper) this.savedF;
                           entryRef = (ErrorHolder) this.savedE;
                           livePhotoDirs = (Map) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           try {
                              // The resumed copy may hand back an I/O failure.
                              if (false) {
                                 throw (InterruptedIOException) null;
                              }
                              CollectionsUtilKt.throwOnFailure(result);
                              callResult = result;
                              step = 2;
                              break;
                           } catch (InterruptedIOException e) {
                              ((LogApi) ((LogApi) ReceiveManager.logger.atSevere()).withCause(e).withLogSite(400))
                                    .log("Interrupted writing file to %s", outputFile.getAbsolutePath());
                              // The partial file is closed before it is deleted, and the
                              // interruption is then turned into a cancellation that ends the
                              // whole import.
                              out.close();
                              outputFile.delete();
                              throw CoroutineUtils.cancellationException("User likely cancelled transfer, see above logs.", e);
                           } catch (IOException e) {
                              // Any other write failure is recorded and routed to step 7, which
                              // logs it, skips the entry and deletes the partial file without
                              // ending the import.
                              writeError = e;
                              step = 7;
                              break;
                           }
                        // Resumes after the folder-file media scan; savedJ restores the
                        // file-provider URI used when the scan returns null.
                        case 3:
                           fallbackUri = this.savedJ;
                           receiveManager = (ReceiveManager) this.savedI;
                           outputFile = (File) this.savedH;
                           targetFile = (File) this.savedG;
                           attachment = (FileAttachmentWrapper) this.savedF;
                           entryRef = (ErrorHolder) this.savedE;
                           livePhotoDirs = (Map) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           CollectionsUtilKt.throwOnFailure(result);
                           callResult = result;
                           step = 3;
                           break;
                        // Resumes after the folder file's URI was emitted; step 4 then looks for a
                        // matching file attachment for the same output file.
                        case 4:
                           outputFile = (File) this.savedH;
                           targetFile = (File) this.savedG;
                           attachment = (FileAttachmentWrapper) this.savedF;
                           entryRef = (ErrorHolder) this.savedE;
                           livePhotoDirs = (Map) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           CollectionsUtilKt.throwOnFailure(result);
                           step = 4;
                           break;
                        // Resumes after an attachment's media scan; the slots shift here, with
                        // savedG holding the output file, savedH the receive manager and savedI
                        // the matched attachment.
                        case 5:
                           fallbackUri = this.savedJ;
                           savedAttachment = (FileAttachmentWrapper) this.savedI;
                           receiveManager = (ReceiveManager) this.savedH;
                           outputFile = (File) this.savedG;
                           attachment = (FileAttachmentWrapper) this.savedF;
                           entryRef = (ErrorHolder) this.savedE;
                           livePhotoDirs = (Map) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           CollectionsUtilKt.throwOnFailure(result);
                           callResult = result;
                           step = 5;
                           break;
                        // Resumes after emitting an attachment's URI; step 6 only reads the next
                        // entry.
                        case 6:
                           entryRef = (ErrorHolder) this.savedE;
                           livePhotoDirs = (Map) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           CollectionsUtilKt.throwOnFailure(result);
                           step = 6;
                           break;
                        // Resumes after the status report sent when entries ran out; leaving
                        // entriesWritten builds the live-photo list.
                        case 7:
                           livePhotoDirs = (Map) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           CollectionsUtilKt.throwOnFailure(result);
                           break entriesWritten;
                        // Resumes after convertDirectory; livePhotoStep 1 inspects the converted
                        // file.
                        case 8:
                           livePhotoDir = (File) this.savedF;
                           livePhoto = (FileAttachmentWrapper) this.savedE;
                           livePhotos = (Iterator) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           CollectionsUtilKt.throwOnFailure(result);
                           callResult = result;
                           livePhotoStep = 1;
                           break livePhotosReady;
                        // Resumes after scanning a converted live photo; livePhotoStep 2 records
                        // and emits its URI.
                        case 9:
                           convertedUri = (Uri) this.savedG;
                           converted = (File) this.savedF;
                           livePhoto = (FileAttachmentWrapper) this.savedE;
                           livePhotos = (Iterator) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           CollectionsUtilKt.throwOnFailure(result);
                           callResult = result;
                           livePhotoStep = 2;
                           break livePhotosReady;
                        // Resumes after emitting a converted live photo's URI and continues with
                        // the next pair from the iterator.
                        case 10:
                           livePhotos = (Iterator) this.savedD;
                           savedIds = (Set) this.savedC;
                           savedUris = (Map) this.savedB;
                           filesToDelete = (List) this.savedA;
                           collector = (FlowCollector) this.scope;
                           CollectionsUtilKt.throwOnFailure(result);
                           livePhotoStep = 0;
                           break livePhotosReady;
                        // Label 11 resumes after completeTransfer; only the deletion list
                        // survives, stored in scope, and control jumps to deleting files.
                        default:
                           filesToDelete = (List) this.scope;
                           CollectionsUtilKt.throwOnFailure(result);
                           break finished;
                     }
                     // Step values: 0 examines the current entry, 1 and 2 follow a finished copy,
                     // 3 follows a folder scan, 4 looks for a matching attachment, 5 follows an
                     // attachment scan, 6 advances, and 7 handles a write failure.
                     entryLoop:
                     while (true) {
                        switch (step) {
                           case 0:
                              // The loop keeps running while an entry exists; once entryRef holds
                              // null, control falls to the end-of-archive branch below.
                              if (entryRef.value != null) {
                                 ArchiveEntry entry = (ArchiveEntry) entryRef.value;
                                 IncompleteShareData shareData = (IncompleteShareData) this.job.shareData;
                                 Iterator attachmentIterator = shareData.attachments.iterator();
                                 Object candidate;
                                 // Picks the first file attachment whose matches accepts this
                                 // entry, or null when none does.
                                 do {
                                    if (!attachmentIterator.hasNext()) {
                                       candidate = null;
                                       break;
                                    }
                                    candidate = attachmentIterator.next();
                                 } while (!((FileAttachmentWrapper) candidate).matches(entry));
                                 attachment = (FileAttachmentWrapper) candidate;
                                 // A live photo arrives as a directory named after the photo with a ".pvt" suffix.
                                 Iterator livePhotoIterator = shareData.attachments.iterator();
                                 Object livePhotoCandidate;
                                 boolean isLivePhotoEntry;
                                 do {
                                    if (!livePhotoIterator.hasNext()) {
                                       livePhotoCandidate = null;
                                       break;
                                    }
                                    livePhotoCandidate = livePhotoIterator.next();
                                    FileAttachmentWrapper wrapper = (FileAttachmentWrapper) livePhotoCandidate;
                                    // Only directory entries can match, and only against
                                    // attachments flagged as live photos; both names are
                                    // lowercased with Locale.ROOT, so the case of the .pvt suffix
                                    // and base name does not affect matching.
                                    if (entry.isDirectory() && wrapper.isLivePhoto) {
                                       String entryName = new File(entry.getName()).getName().toLowerCase(Locale.ROOT);
                                       String fileName = wrapper.fileName.toLowerCase(Locale.ROOT);
                                       isLivePhotoEntry = CollectionsUtilKt.endsWith(entryName,
                                             String.valueOf(StreamReader.nameWithoutExtension(fileName)).concat(".pvt"));
                                    } else {
                                       isLivePhotoEntry = false;
                                    }
                                 } while (!isLivePhotoEntry);
                                 FileAttachmentWrapper livePhotoMatch = (FileAttachmentWrapper) livePhotoCandidate;
                                 // For a matching live photo, the entry's root is replaced by the
                                 // base name plus .pvt and the sanitized directory is recorded
                                 // under the attachment id; a later matching entry with the same
                                 // id overwrites it.
                                 if (livePhotoMatch != null) {
                                    String baseName = String.valueOf(StreamReader.nameWithoutExtension(livePhotoMatch.fileName));
                                    String path = FileHelper.replaceRoot(entry.getName(), baseName.concat(".pvt"));
                                    livePhotoDirs.put(new Long(livePhotoMatch.id),
                                          new File(this.outputDir, FileHelper.INSTANCE.sanitizePath(path)));
                                 }
                                 FolderAttachment folder;
                                 // Folder attachments are consulted only when folder sharing is
                                 // enabled; otherwise folder stays null and only file attachments
                                 // can claim an entry.
                                 if (FeatureFlags.folderSharingEnabled()) {
                                    Iterator folderIterator = shareData.folderAttachments.iterator();
                                    while (true) {
                                       Object folderCandidate;
                                       if (folderIterator.hasNext()) {
                                          folderCandidate = folderIterator.next();
                                          if (!Companion.matches((FolderAttachment) folderCandidate, entry)) {
                                             continue;
                                          }
                                       } else {
                                          folderCandidate = null;
                                       }
                                       folder = (FolderAttachment) folderCandidate;
                                       break;
                                    }
                                 } else {
                                    folder = null;
                                 }
                                 entryHandled: {
                                    // An entry claimed by neither a file nor a folder attachment
                                    // is skipped by advancing the reader, and nothing is written
                                    // for it.
                                    if (attachment == null && folder == null) {
                                       entryRef.value = this.archiveReader.nextEntry();
                                    } else if (entry.getName().length() == 0
                                          || entry.getSize() < 0L && !ArchiveFlags.allowNegativeEntrySize()) {
                                       ((LogApi) ReceiveManager.logger.atFine().withLogSite(404))
                                             .log("archiveEntry %s is empty or has negative size (%d)", entry, entry.getSize());
                                       entryRef.value = this.archiveReader.nextEntry();
                                    } else {
                                       String path;
                                       // A live-photo part is written under the same .pvt path
                                       // that was recorded in livePhotoDirs, so the conversion
                                       // later finds all parts in one directory.
                                       if (FeatureFlags.livePhotosEnabled() && attachment != null && attachment.isLivePhoto) {
                                          String baseName = String.valueOf(StreamReader.nameWithoutExtension(attachment.fileName));
                                          path = FileHelper.INSTANCE.sanitizePath(FileHelper.replaceRoot(entry.getName(), baseName.concat(".pvt")));
                                       } else if (attachment == null || (path = attachment.fileName) == null) {
                                          if (folder != null) {
                                             path = FileHelper.INSTANCE.sanitizePath(FileHelper.replaceRoot(entry.getName(), folder.b));
                                          } else {
                                             path = FileHelper.INSTANCE.sanitizePath(entry.getName());
                                          }
                                       }
                                       // targetFile is the intended location; its missing parent
                                       // directories are created first so the output stream can
                                       // open.
                                       targetFile = new File(this.outputDir, path);
                                       File parentDir = targetFile.getParentFile();
                                       if (parentDir != null && !parentDir.exists()) {
                                          parentDir.mkdirs();
                                       }
                                       // With folder sharing enabled a directory entry is only
                                       // created below; in every other case the entry, even a
                                       // directory, is written as a file.
                                       if (!FeatureFlags.folderSharingEnabled() || !entry.isDirectory()) {
                                          // The data goes to whatever file uniqueFile returns,
                                          // which may differ from targetFile; step 4 still matches
                                          // attachments by targetFile's name.
                                          outputFile = FileHelper.INSTANCE.uniqueFile(targetFile);
                                          FileOutputStream stream = new FileOutputStream(outputFile);
                                          // All writes go through this 8192-byte buffer, which is
                                          // flushed and closed at the common publish point after
                                          // the copy or note write.
                                          out = new BufferedOutputStream(stream, 8192);
                                          if (attachment != null) {
                                             // Text attachments whose metadata type is not 6 take
                                             // the text path with resume label 1; the rest use the
                                             // binary copy with label 2.
                                             if (CollectionsUtilKt.startsWith(attachment.mimeType, "text/") && attachment.metadata.type != 6) {
                                                TransformingInputStream reader = this.archiveReader;
                                                // Note attachments are parsed in place instead of
                                                // copied; the message text alone becomes the file's
                                                // content.
                                                if (attachment.isNote) {
                                                   // Notes arrive as a serialized message; only their text is written out.
                                                   Exception parseError;
                                                   parseFailed: {
                                                      InvalidProtocolException protocolError;
                                                      protocolFailed: {
                                                         IOException ioError;
                                                         ioFailed: {
                                                            RuntimeException runtimeError;
                                                            runtimeFailed: {
                                                               // The parse reads the message from the rest of the
                                                               // reader; parse failures are routed into the labeled
                                                               // blocks below, each of which ends with one error to
                                                               // log.
                                                               try {
                                                                  MessageParser defaultNote = SharedNote.DEFAULT_INSTANCE;
                                                                  CodedInput input = CodedInput.newInstance(reader);
                                                                  ExtensionRegistry registry = ExtensionRegistry.EMPTY;
                                                                  MessageParser note = defaultNote.newMutableInstance();
                                                                  try {
                                                                     if (false) {
                                                                        throw (InvalidProtocolException) null;
                                                                     }
                                                                     Schema schema = SchemaRegistry.INSTANCE.schemaFor(note);
                                                                     schema.mergeFrom(note, CodedInputReader.forCodedInput(input), registry);
                                                                     schema.makeImmutable(note);
                                                                  } catch (InvalidProtocolException e) {
                                                                     protocolError = e;
                                                                     break protocolFailed;
                                                                  } catch (UninitializedMessageError e) {
                                                                     throw e.asInvalidProtocolException();
                                                                  } catch (IOException e) {
                                                                     ioError = e;
                                                                     break ioFailed;
                                                                  } catch (RuntimeException e) {
                                                                     runtimeError = e;
                                                                     break runtimeFailed;
                                                                  }
                                                                  // A message missing required fields fails here and
                                                                  // is caught as a parse failure by the enclosing
                                                                  // handler.
                                                                  MessageParser.checkInitialized(note);
                                                                  SharedNote sharedNote = (SharedNote) note;
                                                                  // Each nested level falls back to its default
                                                                  // instance when missing, so an absent wrapper, body,
                                                                  // section or text message reads as the default
                                                                  // instead of dereferencing null.
                                                                  NoteWrapper wrapper = sharedNote.wrapper;
                                                                  if (wrapper == null) {
                                                                     wrapper = NoteWrapper.DEFAULT_INSTANCE;
                                                                  }
                                                                  NoteBody body = wrapper.body;
                                                                  if (body == null) {
                                                                     body = NoteBody.DEFAULT_INSTANCE;
                                                                  }
                                                                  NoteSection section = body.section;
                                                                  if (section == null) {
                                                                     section = NoteSection.DEFAULT_INSTANCE;
                                                                  }
                                                                  NoteText noteText = section.text;
                                                                  if (noteText == null) {
                                                                     noteText = NoteText.DEFAULT_INSTANCE;
                                                                  }
                                                                  String text = noteText.text;
                                                                  // Object replacement characters (U+FFFC) are removed
                                                                  // from the note text before it is encoded as UTF-8
                                                                  // and written.
                                                                  byte[] bytes = CollectionsUtilKt.replace(text, "\ufffc", "")
                                                                        .getBytes(Charsets.UTF_8);
                                                                  out.write(bytes);
                                                                  // Leaves the step switch to flush and publish the written file.
                                                                  break;
                                                               } catch (Exception e) {
                                                                  parseError = e;
                                                                  break parseFailed;
                                                               }
                                                            }
                                                            // A runtime exception whose cause is a protocol
                                                            // error is unwrapped to that cause; otherwise it is
                                                            // rethrown as is, and either way it becomes
                                                            // parseError.
                                                            try {
                                                               if (runtimeError.getCause() instanceof InvalidProtocolException) {
                                                                  throw (InvalidProtocolException) runtimeError.getCause();
                                                               }
                                                               throw runtimeError;
                                                            } catch (Exception e) {
                                                               parseError = e;
                                                               break parseFailed;
                                                            }
                                                         }
                                                         // An I/O error is wrapped in a protocol exception
                                                         // unless its cause is already one, which is then
                                                         // used directly.
                                                         try {
                                                            if (ioError.getCause() instanceof InvalidProtocolException) {
                                                               throw (InvalidProtocolException) ioError.getCause();
                                                            }
                                                            throw new InvalidProtocolException(ioError);
                                                         } catch (Exception e) {
                                                            parseError = e;
                                                            break parseFailed;
                                                         }
                                                      }
                                                      try {
                                                         // A protocol error raised from the stream is wrapped
                                                         // in a new protocol exception before becoming
                                                         // parseError.
                                                         if (protocolError.thrownFromStream) {
                                                            protocolError = new InvalidProtocolException(protocolError);
                                                         }
                                                         throw protocolError;
                                                      } catch (Exception e) {
                                                         parseError = e;
                                                      }
                                                   }
                                                   ((LogApi) ((LogApi) ReceiveManager.logger.atWarning()).withCause(parseError).withLogSite(402))
                                                         .log("Failed to parse note");
                                                   // After a failed parse the reader advances first,
                                                   // and the partially written file is then closed and
                                                   // deleted, so an unreadable note leaves no output.
                                                   entryRef.value = this.archiveReader.nextEntry();
                                                   out.close();
                                                   outputFile.delete();
                                                   break entryHandled;
                                                }
                                                // State is stored before the copy because copyTo may
                                                // suspend; if it returns inline, the code continues
                                                // at step 1 exactly as a later resume would.
                                                this.scope = collector;
                                                this.savedA = filesToDelete;
                                                this.savedB = savedUris;
                                                this.savedC = savedIds;
                                                this.savedD = livePhotoDirs;
                                                this.savedE = entryRef;
                                                this.savedF = attachment;
                                                this.savedG = targetFile;
                                                this.savedH = outputFile;
                                                this.savedI = out;
                                                this.savedJ = null;
                                                resumeLabel = 1;
                                                callResult = reader.copyTo(out, this);
                                                if (callResult != suspended) {
                                                   step = 1;
                                                   continue;
                                                }
                                                return suspended;
                                             }
                                          }
                                          // Binary copy under label 2; an interruption cancels the
                                          // import, while other I/O failures skip only this entry
                                          // through step 7.
                                          try {
                                             if (false) {
                                                throw (InterruptedIOException) null;
                                             }
                                             TransformingInputStream reader = this.archiveReader;
                                             this.scope = collector;
                                             this.savedA = filesToDelete;
                                             this.savedB = savedUris;
                                             this.savedC = savedIds;
                                             this.savedD = livePhotoDirs;
                                             this.savedE = entryRef;
                                             this.savedF = attachment;
                                             this.savedG = targetFile;
                                             this.savedH = outputFile;
                                             this.savedI = out;
                                             this.savedJ = null;
                                             resumeLabel = 2;
                                             callResult = reader.copyTo(out, this);
                                             if (callResult != suspended) {
                                                step = 2;
                                                continue;
                                             }
                                             return suspended;
                                          } catch (InterruptedIOException e) {
                                             ((LogApi) ((LogApi) ReceiveManager.logger.atSevere()).withCause(e).withLogSite(400))
                                                   .log("Interrupted writing file to %s", outputFile.getAbsolutePath());
                                             out.close();
                                             outputFile.delete();
                                             throw CoroutineUtils.cancellationException("User likely cancelled transfer, see above logs.", e);
                                          } catch (IOException e) {
                                             writeError = e;
                                             step = 7;
                                             continue;
                                          }
                                       }
                                       ((LogApi) ReceiveManager.logger.atInfo().withLogSite(403))
                                             .log("Creating directory: %s", targetFile.getAbsolutePath());
                                       targetFile.mkdirs();
                                       entryRef.value = this.archiveReader.nextEntry();
                                    }
                                 }
                                 // All skip paths and directory creation return to step 0 with the
                                 // next entry already loaded.
                                 step = 0;
                                 continue;
                              }
                              // The archive is exhausted. With live photos enabled a status report
                              // precedes conversion; otherwise control jumps straight to
                              // completeTransfer and recorded .pvt directories are left
                              // unconverted.
                              if (FeatureFlags.livePhotosEnabled()) {
                                 this.scope = collector;
                                 this.savedA = filesToDelete;
                                 this.savedB = savedUris;
                                 this.savedC = savedIds;
                                 this.savedD = livePhotoDirs;
                                 this.savedE = null;
                                 this.savedF = null;
                                 this.savedG = null;
                                 this.savedH = null;
                                 this.savedI = null;
                                 this.savedJ = null;
                                 resumeLabel = 7;
                                 // Label 7 is set before the report, so a suspended report resumes
                                 // into the same live-photo list building as an inline return.
                                 if (ReceiveManager.reportStatus(this.saver, this.job.transferId, 1017, this) != suspended) {
                                    break entryLoop;
                                 }
                                 return suspended;
                              }
                              break entriesDone;
                           // The copied byte count is read but not used; control leaves the switch
                           // to flush and publish.
                           case 1:
                              ((Number) callResult).longValue();
                              break;
                           case 2:
                              // The result of a resumed or inline binary copy is checked under the
                              // same interruption and I/O handling as the call itself.
                              try {
                                 if (false) {
                                    throw (InterruptedIOException) null;
                                 }
                                 ((Number) callResult).longValue();
                                 break;
                              } catch (InterruptedIOException e) {
                                 ((LogApi) ((LogApi) ReceiveManager.logger.atSevere()).withCause(e).withLogSite(400))
                                       .log("Interrupted writing file to %s", outputFile.getAbsolutePath());
                                 out.close();
                                 outputFile.delete();
                                 throw CoroutineUtils.cancellationException("User likely cancelled transfer, see above logs.", e);
                              } catch (IOException e) {
                                 writeError = e;
                                 step = 7;
                                 continue;
                              }
                           // Publishes a folder file: a null scan result falls back to the
                           // file-provider URI, a scan broadcast is sent, and the URI is emitted
                           // before step 4 continues.
                           case 3: {
                              Object uri = (Uri) callResult;
                              if (uri == null) {
                                 uri = fallbackUri;
                              }
                              receiveManager.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                    Uri.fromFile(outputFile)));
                              this.scope = collector;
                              this.savedA = filesToDelete;
                              this.savedB = savedUris;
                              this.savedC = savedIds;
                              this.savedD = livePhotoDirs;
                              this.savedE = entryRef;
                              this.savedF = attachment;
                              this.savedG = targetFile;
                              this.savedH = outputFile;
                              this.savedI = null;
                              this.savedJ = null;
                              resumeLabel = 4;
                              if (collector.emit(uri, this) != suspended) {
                                 step = 4;
                                 continue;
                              }
                              return suspended;
                           }
                           // Finds the first attachment whose fileName equals targetFile's name,
                           // not yet in savedIds and, with live photos enabled, not a live photo;
                           // with two attachments named a.jpg, the first entry claims one id and
                           // the next entry claims the other.
                           case 4: {
                              IncompleteShareData shareData = (IncompleteShareData) this.job.shareData;
                              Iterator iterator = shareData.attachments.iterator();
                              Object candidate;
                              while (true) {
                                 if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                 }
                                 candidate = iterator.next();
                                 FileAttachmentWrapper wrapper = (FileAttachmentWrapper) candidate;
                                 if (CollectionsUtilKt.areEqual(wrapper.fileName, targetFile.getName())) {
                                    if (!savedIds.contains(new Long(wrapper.id))
                                          && (!FeatureFlags.livePhotosEnabled() || !wrapper.isLivePhoto)) {
                                       break;
                                    }
                                 }
                              }
                              FileAttachmentWrapper match = (FileAttachmentWrapper) candidate;
                              if (match != null) {
                                 receiveManager = this.saver;
                                 Context context = receiveManager.context;
                                 Uri uri = ExpiringFileUris.getUriForFile(context, outputFile);
                                 String mimeType = match.mimeType;
                                 MediaScanner scanner = MediaScanner.INSTANCE;
                                 // The scan is told whether the share has fewer than 500
                                 // attachments; with 499 the flag is true, with 500 it is false.
                                 boolean smallTransfer = shareData.attachments.size() < 500;
                                 this.scope = collector;
                                 this.savedA = filesToDelete;
                                 this.savedB = savedUris;
                                 this.savedC = savedIds;
                                 this.savedD = livePhotoDirs;
                                 this.savedE = entryRef;
                                 this.savedF = attachment;
                                 this.savedG = outputFile;
                                 this.savedH = receiveManager;
                                 this.savedI = match;
                                 this.savedJ = uri;
                                 resumeLabel = 5;
                                 // The file-provider URI is kept as fallbackUri so step 5 can use
                                 // it when the scan yields no URI.
                                 fallbackUri = uri;
                                 callResult = scanner.scanFile(context, outputFile, mimeType, smallTransfer, this);
                                 if (callResult != suspended) {
                                    savedAttachment = match;
                                    step = 5;
                                    continue;
                                 }
                                 return suspended;
                              }
                              // A written file with no matching attachment is left on disk
                              // unpublished, and the reader advances.
                              step = 6;
                              continue;
                           }
                           // Records the attachment's URI and id; a file that
                           // shouldDeleteAfterImport selects is queued for deletion and neither
                           // broadcast nor emitted, any other file is broadcast and emitted.
                           case 5: {
                              Object uri = (Uri) callResult;
                              if (uri == null) {
                                 uri = fallbackUri;
                              }
                              ((LogApi) ReceiveManager.logger.atInfo().withLogSite(399))
                                    .log("Saved %s to %s, %s", savedAttachment, outputFile, uri);
                              long id = savedAttachment.id;
                              savedUris.put(new Long(id), uri);
                              savedIds.add(new Long(id));
                              if (attachment != null && StreamReader.shouldDeleteAfterImport(attachment)) {
                                 filesToDelete.add(outputFile);
                              } else {
                                 receiveManager.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                       Uri.fromFile(outputFile)));
                                 this.scope = collector;
                                 this.savedA = filesToDelete;
                                 this.savedB = savedUris;
                                 this.savedC = savedIds;
                                 this.savedD = livePhotoDirs;
                                 this.savedE = entryRef;
                                 this.savedF = null;
                                 this.savedG = null;
                                 this.savedH = null;
                                 this.savedI = null;
                                 this.savedJ = null;
                                 resumeLabel = 6;
                                 if (collector.emit(uri, this) == suspended) {
                                    return suspended;
                                 }
                              }
                              step = 6;
                              continue;
                           }
                           // Advances to the next entry and examines it; this is the one point
                           // where a published entry's processing ends.
                           case 6:
                              entryRef.value = this.archiveReader.nextEntry();
                              step = 0;
                              continue;
                           // Step 7: the write failure is logged and the reader advances before
                           // the partial file is closed and deleted, then the next entry is
                           // examined.
                           default:
                              ((LogApi) ((LogApi) ReceiveManager.logger.atSevere()).withCause(writeError).withLogSite(401))
                                    .log("Failed writing file to %s", outputFile.getAbsolutePath());
                              entryRef.value = this.archiveReader.nextEntry();
                              out.close();
                              outputFile.delete();
                              step = 0;
                              continue;
                        }
                        // Common publish point after a copy or note write: the buffer is flushed
                        // and closed before the file is scanned or its URI emitted.
                        out.flush();
                        out.close();
                        // The folder match uses the entry still held in entryRef, since the reader
                        // is advanced only at step 6 or a skip path.
                        if (FeatureFlags.folderSharingEnabled()) {
                           Iterator folderIterator = ((IncompleteShareData) this.job.shareData).folderAttachments.iterator();
                           while (true) {
                              Object folderCandidate;
                              if (folderIterator.hasNext()) {
                                 folderCandidate = folderIterator.next();
                                 if (!Companion.matches((FolderAttachment) folderCandidate, (ArchiveEntry) entryRef.value)) {
                                    continue;
                                 }
                              } else {
                                 folderCandidate = null;
                              }
                              if ((FolderAttachment) folderCandidate != null) {
                                 receiveManager = this.saver;
                                 String name = outputFile.getName();
                                 // The MIME type is looked up from the output file's extension,
                                 // with application/octet-stream when the extension is unknown.
                                 String mimeType = (String) FileHelper.mimeTypesByExtension.get(FileHelper.splitExtension(name).extension);
                                 if (mimeType == null) {
                                    mimeType = "application/octet-stream";
                                 }
                                 Context context = receiveManager.context;
                                 Uri uri = ExpiringFileUris.getUriForFile(context, outputFile);
                                 MediaScanner scanner = MediaScanner.INSTANCE;
                                 this.scope = collector;
                                 this.savedA = filesToDelete;
                                 this.savedB = savedUris;
                                 this.savedC = savedIds;
                                 this.savedD = livePhotoDirs;
                                 this.savedE = entryRef;
                                 this.savedF = attachment;
                                 this.savedG = targetFile;
                                 this.savedH = outputFile;
                                 this.savedI = receiveManager;
                                 this.savedJ = uri;
                                 resumeLabel = 3;
                                 fallbackUri = uri;
                                 // Folder files pass true for the scan flag regardless of how many
                                 // attachments the share holds; label 3 continues at the
                                 // folder-file emit.
                                 callResult = scanner.scanFile(context, outputFile, mimeType, true, this);
                                 if (callResult != suspended) {
                                    step = 3;
                                    continue entryLoop;
                                 }
                                 return suspended;
                              }
                              // No folder matched, so the file goes straight to the attachment
                              // lookup at step 4.
                              break;
                           }
                        }
                        step = 4;
                     }
                  }
                  // Pairs each live-photo attachment with its recorded .pvt directory; the
                  // directory is null when no matching directory entry appeared in the archive.
                  Iterable attachments = ((IncompleteShareData) this.job.shareData).attachments;
                  ArrayList<FileAttachmentWrapper> livePhotoAttachments = new ArrayList<>();
                  for (Object candidate : attachments) {
                     if (((FileAttachmentWrapper) candidate).isLivePhoto) {
                        livePhotoAttachments.add((FileAttachmentWrapper) candidate);
                     }
                  }
                  // Presized to the live-photo count, since the list gets exactly one pair per
                  // live-photo attachment.
                  ArrayList pairs = new ArrayList<>(CollectionsUtilKt.collectionSizeOrDefault(livePhotoAttachments));
                  for (FileAttachmentWrapper livePhotoAttachment : livePhotoAttachments) {
                     Object dir = livePhotoDirs.get(new Long(livePhotoAttachment.id));
                     pairs.add(new Pair(livePhotoAttachment, dir));
                  }
                  livePhotos = pairs.iterator();
                  livePhotoStep = 0;
               }
               // Live-photo steps: 0 takes the next pair and starts conversion, 1 handles the
               // converted file, 2 records and emits its URI.
               while (true) {
                  switch (livePhotoStep) {
                     case 0:
                        if (livePhotos.hasNext()) {
                           Pair pair = (Pair) livePhotos.next();
                           FileAttachmentWrapper photo = (FileAttachmentWrapper) pair.first;
                           File dir = (File) pair.second;
                           ((LogApi) ReceiveManager.logger.atInfo().withLogSite(395))
                                 .log("Converting live photo: %s", dir != null ? dir.getAbsolutePath() : null);
                           // Only an existing directory is converted; a null or non-directory path
                           // is logged and the pair skipped.
                           if (dir != null && dir.isDirectory()) {
                              // A parentFolder in the metadata places the converted file under
                              // that sanitized subfolder of the output directory, created if
                              // missing.
                              String parentFolder = photo.metadata.parentFolder;
                              File destination = this.outputDir;
                              if (parentFolder != null) {
                                 destination = new File(destination, FileHelper.INSTANCE.sanitizePath(parentFolder));
                                 if (!destination.exists()) {
                                    destination.mkdirs();
                                 }
                              }
                              // The converter is fetched from the saver's provider for every pair
                              // before converting the directory into the destination.
                              LivePhotoConverter2 converter = (LivePhotoConverter2) this.saver.livePhotoConverter.get();
                              this.scope = collector;
                              this.savedA = filesToDelete;
                              this.savedB = savedUris;
                              this.savedC = savedIds;
                              this.savedD = livePhotos;
                              this.savedE = photo;
                              this.savedF = dir;
                              resumeLabel = 8;
                              callResult = converter.convertDirectory(dir, destination, this);
                              if (callResult != suspended) {
                                 livePhoto = photo;
                                 livePhotoDir = dir;
                                 livePhotoStep = 1;
                                 continue;
                              }
                              return suspended;
                           }
                           ((LogApi) ReceiveManager.logger.atWarning().withLogSite(396))
                                 .log("Live photo directory is not a directory: %s", dir != null ? dir.getAbsolutePath() : null);
                           livePhotoStep = 0;
                           continue;
                        }
                        break;
                     case 1:
                        // A null result means conversion failed; the failure is logged with the
                        // directory path and the next pair is taken.
                        converted = (File) callResult;
                        if (converted != null) {
                           ReceiveManager manager = this.saver;
                           String mimeType = livePhoto.mimeType;
                           Context context = manager.context;
                           convertedUri = ExpiringFileUris.getUriForFile(context, converted);
                           MediaScanner scanner = MediaScanner.INSTANCE;
                           // The same under-500-attachments flag as for ordinary files is passed
                           // to the scan of the converted file.
                           boolean smallTransfer = ((IncompleteShareData) this.job.shareData).attachments.size() < 500;
                           this.scope = collector;
                           this.savedA = filesToDelete;
                           this.savedB = savedUris;
                           this.savedC = savedIds;
                           this.savedD = livePhotos;
                           this.savedE = livePhoto;
                           this.savedF = converted;
                           this.savedG = convertedUri;
                           resumeLabel = 9;
                           callResult = scanner.scanFile(context, converted, mimeType, smallTransfer, this);
                           if (callResult != suspended) {
                              livePhotoStep = 2;
                              continue;
                           }
                           return suspended;
                        }
                        ((LogApi) ReceiveManager.logger.atWarning().withLogSite(397))
                              .log("Failed to convert live photo: %s", livePhotoDir != null ? livePhotoDir.getAbsolutePath() : null);
                        livePhotoStep = 0;
                        continue;
                     // The scan's URI replaces the file-provider URI only when non-null; the id
                     // and URI are recorded, a scan broadcast is sent and the URI emitted.
                     default: {
                        Uri uri = (Uri) callResult;
                        if (uri != null) {
                           convertedUri = uri;
                        }
                        ((LogApi) ReceiveManager.logger.atInfo().withLogSite(398)).log("Saved %s, %s", converted, convertedUri);
                        long id = livePhoto.id;
                        savedUris.put(new Long(id), convertedUri);
                        savedIds.add(new Long(id));
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                              Uri.fromFile(converted));
                        this.saver.context.sendBroadcast(intent);
                        this.scope = collector;
                        this.savedA = filesToDelete;
                        this.savedB = savedUris;
                        this.savedC = savedIds;
                        this.savedD = livePhotos;
                        this.savedE = null;
                        this.savedF = null;
                        this.savedG = null;
                        resumeLabel = 10;
                        if (collector.emit(convertedUri, this) == suspended) {
                           return suspended;
                        }
                        livePhotoStep = 0;
                        continue;
                     }
                  }
                  break;
               }
            }
            // After all entries and live photos, the id-to-URI map is handed over to complete the
            // transfer; the transfer id was checked at the start.
            MoseyTransferData transferData = ((IncompleteShareData) this.job.shareData).transferData;
            // Only the deletion list is needed after completeTransfer, so it moves into scope and
            // every other slot is cleared to drop its reference.
            this.scope = filesToDelete;
            this.savedA = null;
            this.savedB = null;
            this.savedC = null;
            this.savedD = null;
            this.savedE = null;
            this.savedF = null;
            this.savedG = null;
            this.savedH = null;
            this.savedI = null;
            this.savedJ = null;
            resumeLabel = 11;
            if (this.saver.completeTransfer(transferData.transferId, savedUris, this) == suspended) {
               return suspended;
            }
         }
         // Deletion runs only after completeTransfer returns, so the queued files still exist
         // while it runs.
         Iterator iterator = filesToDelete.iterator();
         while (iterator.hasNext()) {
            ((File) iterator.next()).delete();
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance bound to the given collector and runs it from label 0 with Unit as
      // the initial result.
      Continuation continuation = create((FlowCollector) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      return ((CpioArchiveImporter) continuation).invokeSuspend(unit);
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // The new instance shares the job, reader, output directory and saver, starts at resumeLabel
      // 0, and keeps the collector in scope for label 0.
      CpioArchiveImporter importer = new CpioArchiveImporter(job, archiveReader, outputDir, saver, completion);
      importer.scope = scope;
      return importer;
   }

   /**
    * The unchecked cast to T lets a checked exception pass without being declared; the method
    * never returns normally, so callers write throw before it only to satisfy the compiler.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
