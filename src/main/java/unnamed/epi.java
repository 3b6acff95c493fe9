package unnamed;

import java.io.IOException;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;

/** Resumes a waiting coroutine with a call's response (as {@link elf}) or its failure. */
public final class epi implements Callback {
    private final CancellableContinuation continuation;

    /** The second argument is not read. */
    public epi(CancellableContinuation continuation, Object unused) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        continuation.resumeWith(new elf(response));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        continuation.resumeWith(ResultKt.createFailure(e));
    }
}
