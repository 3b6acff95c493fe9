package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/** An OkHttp Call: {@code e} runs it here, {@code k} in the background. */
public final class emn {
    public final Call call;

    public emn(Call call) {
        this.call = call;
    }

    public elf e() throws IOException {
        return new elf(call.execute());
    }

    public void k(Callback callback) {
        call.enqueue(callback);
    }
}
