/*
 * Packs a share's content into one archive streamed to the sink's output stream, and reports which
 * media type that archive has. a() and b() scan attachment sizes with the same threshold, so the
 * declared type always matches the format written: ZIP through CountingZipOutputStream when any
 * attachment exceeds it, otherwise a CPIO archive written by esa over a
 * ChunkedDeflaterOutputStream. Both formats write three sections in order: file attachments with
 * live photos expanded, text attachment files, then folder groups with their directory entries.
 * Progress for either format goes to a ByteProgressReporter built from the payload and options.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.nearby.sharing.Attachment;

import j$.io.InputStreamRetargetClass;
import java.nio.file.Path;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;

public final class AttachmentArchiveWriter extends eld {

  public static final int FLAG_FORCE_OLD_FORMAT = 0;

  /**
   * Source of everything archived: its attachment sizes pick the format, and its unique-filename
   * list, text attachments and file groups fill the archive.
   */
  final ShareContent payload;
  final dry options;
  /**
   * Supplies the Android context used to write items, the live photo coroutines and the log.
   */
  final NsdSendProvider service;

  public AttachmentArchiveWriter(ShareContent payload, dry options,
      NsdSendProvider service) {
    this.payload = payload;

    this.options = options;
    this.service = service;
  }

  @Override
  public final MediaTypes a() {
    // A List is always a Collection, so this guard only asks whether the list is empty; an empty
    // list skips the scan and gets the default type below.
    List attachments = this.payload.attachments;
    if (!(attachments instanceof Collection) || !attachments.isEmpty()) {
      Iterator iterator = attachments.iterator();

      while (iterator.hasNext()) {
        // Attachments of 8 GiB or more are sent as ZIP rather than CPIO.
        if (((Attachment) iterator.next()).a() > 8589934591L) {
          return dtb.ah("application/zip");
        }
      }
    }

    // Returned when no attachment exceeds the threshold; b() then writes CPIO, so a() and b() must
    // keep the same test.
    return dtb.ah("application/x-dvzip");
  }

  @Override
  public final void b(eqc sink) throws IOException {
    ShareContent payload = this.payload;

    List attachments = payload.attachments;
    // Same size scan as a(): the first oversized attachment switches to ZIP and the method returns
    // from inside this loop, while no match falls through to the CPIO writer below.
    if (!(attachments instanceof Collection) || !attachments.isEmpty()) {
      Iterator attachmentIterator = attachments.iterator();

      while (attachmentIterator.hasNext()) {
        if (((Attachment) attachmentIterator.next()).a() > 8589934591L) {
          // The reporter gets a fresh zero counter; the 3 here and the 4 in the CPIO path are the
          // only difference between the two reporters.
          dsy counter = new dsy(0);
          OutputStream out = sink.n();
          ByteProgressReporter callback = new ByteProgressReporter(counter, payload, this.options, 3);
          CountingZipOutputStream zipStream = new CountingZipOutputStream(out, callback);

          NsdSendProvider service = this.service;

          try {
            // Breaking out of this label stops adding content but still reaches the close of
            // zipStream below, so a failure leaves a shorter archive and no exception.
            writeZip:
            {
              for (AttachmentItem item : (List<AttachmentItem>) payload.withUniqueFilenames()) {
                // A live photo item is first replaced by the item that CoroutineBuilders.J returns
                // for a SharingTaskContinuation.
                if (item.isLivePhoto) {
                  item = (AttachmentItem) CoroutineBuilders.J(
                      new SharingTaskContinuation(item, service, null, 9));
                }

                LivePhoto livePhoto = item.livePhoto;
                // Items carrying a LivePhoto are written by ActionCoroutine straight into
                // zipStream, and writeToZip is skipped for them.
                if (livePhoto != null) {
                  CoroutineBuilders.J(new ActionCoroutine(livePhoto, service, zipStream, null, 0));
                  continue;
                }
                // The first Failure from writeToZip ends every section: remaining files, text
                // attachments and groups are all skipped.
                if (item.writeToZip(service.context, zipStream) instanceof kotlin.Result.Failure) {
                  LogBuilder logBuilder = (LogBuilder) NsdSendProvider.log.g().I(476);

                  logBuilder.o("Failed to add file to ZIP archive");
                  break writeZip;
                }
              }

              Iterator textIterator = payload.textAttachments.iterator();
              while (textIterator.hasNext()) {
                MoseyTextAttachment textAttachment = (MoseyTextAttachment) textIterator.next();
                File f = textAttachment.file;

                // Text attachments without a file add nothing.
                if (f != null) {
                  // The entry takes the file's own name, and its size is set from the file length
                  // before the entry opens.
                  ZipEntry fileEntry = new ZipEntry(f.getName());
                  fileEntry.setTime(System.currentTimeMillis());
                  fileEntry.setSize(f.length());
                  zipStream.putNextEntry(fileEntry);

                  FileInputStream input = new FileInputStream(f);

                  // On an error the input and the error go to dsr.x and the error is rethrown; on
                  // success dsr.x gets null, so the input reaches dsr.x on both paths before the
                  // entry closes.
                  try {
                    BufferedInputStream buffered = new BufferedInputStream(
                        input, 8192);

                    InputStreamRetargetClass.transferTo(buffered, zipStream);
                  } catch (Throwable error) {
                    try {
                      throw error;
                    } catch (Throwable rethrown) {
                      dsr.x(input, error);
                      throw rethrown;
                    }
                  }
                  dsr.x(input, null);

                  zipStream.closeEntry();
                }
              }

              Iterator groupIterator = payload.fileAttachmentGroups.iterator();
              while (groupIterator.hasNext()) {
                MoseyFileAttachmentGroup group = (MoseyFileAttachmentGroup) groupIterator.next();
                Context context = service.context;

                // The set starts with the parent folder, whose entry is written just below, so a
                // path segment equal to it adds no second entry.
                Set folders = cqn.x(new String[] {group.parentFolder});

                // A trailing slash with size zero makes this a directory entry.
                ZipEntry groupEntry = new ZipEntry(group.parentFolder + "/");
                groupEntry.setTime(System.currentTimeMillis());
                groupEntry.setSize(0L);
                zipStream.putNextEntry(groupEntry);
                zipStream.closeEntry();
                Iterator itemIterator = group.attachments.iterator();

                // result ends as either the first Failure from an item, which stops the group at
                // once, or doq.a after every item was written.
                Object result;
                while (true) {
                  if (itemIterator.hasNext()) {
                    AttachmentItem item = (AttachmentItem) itemIterator.next();
                    String h = item.sharingAttachment.h;
                    // Every grouped item needs a non-null h; a null throws, passes through the
                    // outer catch, and zipStream still reaches dsr.x before the exception leaves.
                    if (h == null) {
                      throw new IllegalStateException("Required value was null.");
                    }

                    Path path = Path.of(h);

                    Iterator segmentIterator = ShareAttachmentPreparer.pathSegments(path)
                        .iterator();

                    // Each segment seen for the first time in this group gets one empty directory
                    // entry before the file's data; the set is rebuilt per group, so folders
                    // repeat only across groups.
                    while (segmentIterator.hasNext()) {
                      String folder = (String) segmentIterator.next();
                      if (folders.add(folder)) {
                        ZipEntry folderEntry = new ZipEntry(folder + "/");
                        folderEntry.setTime(System.currentTimeMillis());
                        folderEntry.setSize(0L);
                        zipStream.putNextEntry(folderEntry);
                        zipStream.closeEntry();
                      }
                    }

                    result = item.writeToZip(context, zipStream);
                    if (result instanceof kotlin.Result.Failure) {
                      break;
                    }
                    continue;
                  }
                  doq done = doq.a;
                  result = done;
                  break;
                }

                // A failed group stops the group loop, so later groups are not written while
                // earlier entries stay in the archive.
                if (result instanceof kotlin.Result.Failure) {
                  LogBuilder logBuilder = (LogBuilder) NsdSendProvider.log.g().I(474);

                  logBuilder.o("Failed to add file attachment group to ZIP archive");
                  break;
                }
              }
            }
          } catch (Throwable error) {
            try {
              throw error;
            } catch (Throwable rethrown) {
              dsr.x(zipStream, error);
              throw rethrown;
            }
          }

          // Reached on success and after any logged failure; the ZIP path returns here and never
          // runs the CPIO code.
          dsr.x(zipStream, null);
          return;
        }
      }
    }

    // No attachment exceeded the threshold, so the content goes out as CPIO: esa writes entries
    // into the chunked stream, which writes to the sink's output.
    dsy counter = new dsy(0);
    OutputStream out = sink.n();
    ByteProgressReporter callback = new ByteProgressReporter(counter, payload, this.options, 4);
    ChunkedDeflaterOutputStream chunkedStream = new ChunkedDeflaterOutputStream(out, callback);
    esa cpioStream = new esa(chunkedStream);

    NsdSendProvider sendProvider = this.service;

    try {
      // As in the ZIP path, breaking this label ends all content but still reaches the close of
      // cpioStream.
      writeCpio:
      {
        for (AttachmentItem item : (List<AttachmentItem>) payload.withUniqueFilenames()) {
          if (item.isLivePhoto) {
            item = (AttachmentItem) CoroutineBuilders.J(
                new SharingTaskContinuation(item, sendProvider, null, 10, null));
          }

          LivePhoto livePhoto = item.livePhoto;
          if (livePhoto != null) {
            CoroutineBuilders.J(new ActionCoroutine(livePhoto, sendProvider, cpioStream, null, 2));
            continue;
          }
          // Items are written with writeContent here rather than writeToZip; a Failure ends the
          // archive early.
          if (item.writeContent(sendProvider.context, cpioStream) instanceof kotlin.Result.Failure) {
            LogBuilder logBuilder = (LogBuilder) NsdSendProvider.log.g().I(479);

            logBuilder.o("Failed to add file to CPIO archive");
            break writeCpio;
          }
        }

        Iterator textIterator = payload.textAttachments.iterator();
        while (textIterator.hasNext()) {
          Object result;
          writeText:
          {
            MoseyTextAttachment textAttachment = (MoseyTextAttachment) textIterator.next();

            File f = textAttachment.file;
            if (f != null) {
              // CPIO entry names carry a ./ prefix and the time is kept in whole seconds, e.g.
              // 1700000000123 ms becomes 1700000000.
              erz fileEntry = new erz("./" + f.getName());
              // Regular file with permissions 0644.
              fileEntry.j(33188L);
              TimeUnit unit = TimeUnit.MILLISECONDS;
              fileEntry.i = System.currentTimeMillis() / 1000L;

              try {
                // l() rejects a length it cannot hold with IllegalArgumentException; that is
                // logged, turned into a Failure by cqn.aM, and ends the archive through the check
                // after this block.
                fileEntry.l(f.length());
              } catch (IllegalArgumentException tooLarge) {
                LogBuilder logBuilder =
                    (LogBuilder) ((LogBuilder) MoseyTextAttachment.logger.f()).g(tooLarge).I(246);

                logBuilder.r("File too large: %s", f.getName());
                result = cqn.aM(tooLarge);
                break writeText;
              }

              // f() opens the entry and e() closes it after the bytes are copied, the CPIO
              // counterpart of putNextEntry and closeEntry.
              cpioStream.f(fileEntry);

              FileInputStream input = new FileInputStream(f);

              try {
                BufferedInputStream buffered = new BufferedInputStream(
                    input, 8192);

                InputStreamRetargetClass.transferTo(buffered, cpioStream);
              } catch (Throwable error) {
                try {
                  throw error;
                } catch (Throwable rethrown) {
                  dsr.x(input, error);
                  throw rethrown;
                }
              }
              dsr.x(input, null);

              cpioStream.e();
            }
            // A missing file and a copied one both yield doq.a, so only the size error fails here.
            doq done = doq.a;
            result = done;
          }

          if (result instanceof kotlin.Result.Failure) {
            LogBuilder logBuilder = (LogBuilder) NsdSendProvider.log.g().I(478);

            logBuilder.o("Failed to add text attachment to CPIO archive");
            break writeCpio;
          }
        }

        Iterator groupIterator = payload.fileAttachmentGroups.iterator();
        while (groupIterator.hasNext()) {
          MoseyFileAttachmentGroup group = (MoseyFileAttachmentGroup) groupIterator.next();
          Context context = sendProvider.context;

          Set folders = cqn.x(new String[] {group.parentFolder});

          // Unlike the ZIP directory entry this name has no trailing slash; it has size zero and
          // passes getSizeLimit() to j, where files pass 33188.
          erz groupEntry = new erz("./".concat(group.parentFolder));
          groupEntry.j(ShareAttachmentPreparer.getSizeLimit());
          TimeUnit unit = TimeUnit.MILLISECONDS;
          groupEntry.i = System.currentTimeMillis() / 1000L;
          groupEntry.l(0L);
          cpioStream.f(groupEntry);
          cpioStream.e();

          Iterator itemIterator = group.attachments.iterator();

          Object result;
          while (true) {
            if (itemIterator.hasNext()) {
              AttachmentItem item = (AttachmentItem) itemIterator.next();
              String h = item.sharingAttachment.h;
              if (h == null) {
                throw new IllegalStateException(
                    "Required value was null.");
              }

              Path path = Path.of(h);

              Iterator segmentIterator = ShareAttachmentPreparer.pathSegments(path)
                  .iterator();

              while (segmentIterator.hasNext()) {
                String folder = (String) segmentIterator.next();
                // Same per-group folder set as the ZIP path, so each new segment gets one empty
                // entry before the item's data.
                if (folders.add(folder)) {
                  erz folderEntry = new erz("./" + folder);
                  folderEntry.j(ShareAttachmentPreparer.getSizeLimit());
                  unit = TimeUnit.MILLISECONDS;
                  folderEntry.i = System.currentTimeMillis() / 1000L;
                  folderEntry.l(0L);
                  cpioStream.f(folderEntry);
                  cpioStream.e();
                }
              }

              result = item.writeContent(context, cpioStream);
              if (result instanceof kotlin.Result.Failure) {
                break;
              }
              continue;
            }
            doq done = doq.a;
            result = done;
            break;
          }

          if (result instanceof kotlin.Result.Failure) {
            LogBuilder logBuilder = (LogBuilder) NsdSendProvider.log.g().I(477);

            logBuilder.o("Failed to add file attachment group to CPIO archive");
            break writeCpio;
          }
        }
      }
    } catch (Throwable error) {
      try {
        throw error;
      } catch (Throwable rethrown) {
        dsr.x(cpioStream, error);
        throw rethrown;
      }
    }

    // The archive stream is closed first so anything it still holds reaches the sink's output
    // stream, which is then closed along with the sink itself.
    dsr.x(cpioStream, null);
    sink.n().close();
    sink.close();
  }
}
