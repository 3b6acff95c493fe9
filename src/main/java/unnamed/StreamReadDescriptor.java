/*
 * Wraps a stream attachment's ParcelFileDescriptor so that closing it also calls
 * StreamAttachment.b with the attachment's d and 0.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.nearby.sharing.StreamAttachment;

import java.io.IOException;

public final class StreamReadDescriptor extends android.os.ParcelFileDescriptor {
  final StreamAttachment attachment;

  public StreamReadDescriptor(StreamAttachment streamAttachment, ParcelFileDescriptor fileDescriptor) {
    super(fileDescriptor);
    this.attachment = streamAttachment;
  }

  @Override
  public final void close() throws IOException {
    // b runs only after the underlying close, and only if that close succeeds.
    super.close();
    StreamAttachment.b(attachment.d, 0);
  }
}
