/*
 * Wraps a stream attachment's ParcelFileDescriptor so that closing it also calls
 * StreamAttachment.b with the attachment's d and 2, where the read side passes 0.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.nearby.sharing.StreamAttachment;

import java.io.IOException;

public final class StreamWriteDescriptor extends android.os.ParcelFileDescriptor {
  final StreamAttachment attachment;

  public StreamWriteDescriptor(StreamAttachment streamAttachment, ParcelFileDescriptor fileDescriptor) {
    super(fileDescriptor);
    this.attachment = streamAttachment;
  }

  @Override
  public final void close() throws IOException {
    // If super.close throws, b is not called.
    super.close();
    StreamAttachment.b(attachment.d, 2);
  }
}
