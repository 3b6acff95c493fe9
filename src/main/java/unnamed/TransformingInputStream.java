/*
 * Abstract base for streams over a wrapped source; subclasses supply open, which yields a
 * ChunkInfo, and process, which takes an OutputStream and a continuation.
 */
package unnamed;

import j$.io.DesugarInputStream;
import j$.io.InputStreamRetargetInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class TransformingInputStream extends InputStream implements InputStreamRetargetInterface {
	private final InputStream source;

	public TransformingInputStream(InputStream source) {
		this.source = source;
	}

	public abstract ChunkInfo open() throws IOException;
	public abstract Object process(OutputStream outputStream, dee continuation);
	@Override
	public int read() throws IOException {
		// Passes bytes through unchanged unless a subclass overrides it.
		return this.source.read();
	}

	@Override
	public final long transferTo(OutputStream outputStream) throws IOException {
		return DesugarInputStream.transferTo(this, outputStream);
	}
}
