package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlinx.coroutines.CoroutineScope under a descriptive name. {@code getException()} is the
 * scope's only member, getCoroutineContext, under a guessed name (ScanSendCoroutine passes it to
 * {@link CoroutineUtils#reportError}, where MoseyJobCoroutine passes getCoroutineContext()).
 */
public interface ContentWrapper extends kotlinx.coroutines.CoroutineScope {
  default CoroutineContext getException() {
    return getCoroutineContext();
  }
}
