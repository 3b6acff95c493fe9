package unnamed;

import okio.Pipe;

/** An Okio Pipe holding at most the given number of bytes: {@code g} its sink, {@code h} its source. */
public final class eqv {
    public final okio.Sink g;
    public final okio.Source h;

    public eqv(long maxBufferSize) {
        Pipe pipe = new Pipe(maxBufferSize);
        this.g = pipe.sink();
        this.h = pipe.source();
    }
}
