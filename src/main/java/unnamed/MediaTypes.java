package unnamed;

import okhttp3.MediaType;

/** An OkHttp MediaType; its text is the content type. */
public final class MediaTypes {
    public final MediaType mediaType;

    public MediaTypes(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
