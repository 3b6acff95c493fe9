/*
 * Runs one extraction as a resumable state machine: it wraps the input in a decoding stream chosen
 * by kind, passes that stream to the collector's b, and once b finishes hands a CloseAction over
 * the stream to dgr.af. Before each call that can suspend, it saves label, scope and pending so
 * that a later call to a can restore them. c builds a fresh instance bound to a scope, and b
 * starts that instance.
 */
package unnamed;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

// kind selects the stream format: 0 gzip, 1 chunked deflate, 2 zip.
public final class ArchiveExtractionCoroutine extends deu implements dgc {
	/**
	 * Decoding stream handed to the collector, kept so the close step can still reach it after a
	 * suspension.
	 */
	Object pending;
	/**
	 * Resume point: 0 on first entry, 1 after the collector call suspended, 2 once the close step
	 * has started; any value other than 0 or 1 returns dcr.a.
	 */
	int label;
	private Object scope;
	private final int kind;
	final InputStream input;
	final dgc collector;

	public ArchiveExtractionCoroutine(InputStream input, dgc collector, dee continuation, int kind) {
		super(2, continuation);
		this.kind = kind;
		this.input = input;
		this.collector = collector;
	}

	@Override
	public final Object a(Object result) {
		try {
			switch (this.kind) {
				case 0: {
					Object suspended = dek.COROUTINE_SUSPENDED;
					Object pending;
					dnn scope;
					completed: {
						Throwable failure;
						if (this.label != 0) {
							if (this.label != 1) {
								dhb.bL(result);
								return dcr.a;
							}
							pending = this.pending;
							scope = (dnn) this.scope;
							try {
								dhb.bL(result);
								break completed;
							} catch (Throwable exception) {
								failure = exception;
							}
						} else {
							dhb.bL(result);
							scope = (dnn) this.scope;
							CountingGzipInputStream gzipStream = new CountingGzipInputStream(this.input,
									new ScopeByteCounter(scope, 3));
							try {
								dgc collector = this.collector;
								// Saved before the call so that, if it suspends, re-entry with
								// label 1 resumes with the same stream instead of building a new
								// one.
								this.scope = scope;
								this.pending = gzipStream;
								this.label = 1;
								if (collector.b(gzipStream, this) != suspended) {
									pending = gzipStream;
									break completed;
								}
								return suspended;
							} catch (Throwable exception) {
								failure = exception;
							}
						}
						// Reached when the collector call threw; dgr.ae also runs on the success
						// path, before the close step.
						dgr.ae(scope);
						throw failure;
					}
					dgr.ae(scope);
					CloseAction step = new CloseAction(pending, 8);
					// Cleared and set to 2 before dgr.af, so re-entry after that call suspends
					// goes straight to returning dcr.a.
					this.scope = null;
					this.pending = null;
					this.label = 2;
					if (dgr.af(scope, step, this) == suspended) {
						return suspended;
					}
					return dcr.a;
				}
				case 1: {
					Object suspended = dek.COROUTINE_SUSPENDED;
					Object pending;
					dnn scope;
					if (this.label != 0) {
						if (this.label != 1) {
							dhb.bL(result);
							return dcr.a;
						}
						pending = this.pending;
						scope = (dnn) this.scope;
						try {
							dhb.bL(result);
						} catch (Throwable failure) {
							dgr.ae(scope);
							throw failure;
						}
					} else {
						dhb.bL(result);
						scope = (dnn) this.scope;
						// Unlike the other two kinds, the stream is built inside the try, so a
						// failure while building it also reaches dgr.ae.
						try {
							ChunkedInflaterInputStream chunkedStream = new ChunkedInflaterInputStream(this.input,
									new ScopeByteCounter(scope, 2));
							dgc collector = this.collector;
							this.scope = scope;
							this.pending = chunkedStream;
							this.label = 1;
							if (collector.b(chunkedStream, this) == suspended) {
								return suspended;
							}
							pending = chunkedStream;
						} catch (Throwable failure) {
							dgr.ae(scope);
							throw failure;
						}
					}
					dgr.ae(scope);
					CloseAction step = new CloseAction(pending, 7);
					this.scope = null;
					this.pending = null;
					this.label = 2;
					if (dgr.af(scope, step, this) == suspended) {
						return suspended;
					}
					return dcr.a;
				}
				default: {
					Object suspended = dek.COROUTINE_SUSPENDED;
					Object pending;
					dnn scope;
					completed: {
						Throwable failure;
						if (this.label != 0) {
							if (this.label != 1) {
								dhb.bL(result);
								return dcr.a;
							}
							pending = this.pending;
							scope = (dnn) this.scope;
							try {
								dhb.bL(result);
								break completed;
							} catch (Throwable exception) {
								failure = exception;
							}
						} else {
							dhb.bL(result);
							scope = (dnn) this.scope;
							// Any kind other than 0 or 1 ends up here.
							ZipInputReader zipReader = new ZipInputReader(new ZipInputStream(this.input),
									new ScopeByteCounter(scope, 4));
							try {
								dgc collector = this.collector;
								this.scope = scope;
								this.pending = zipReader;
								this.label = 1;
								if (collector.b(zipReader, this) != suspended) {
									pending = zipReader;
									break completed;
								}
								return suspended;
							} catch (Throwable exception) {
								failure = exception;
							}
						}
						dgr.ae(scope);
						throw failure;
					}
					dgr.ae(scope);
					CloseAction step = new CloseAction(pending, 9);
					this.scope = null;
					this.pending = null;
					this.label = 2;
					if (dgr.af(scope, step, this) == suspended) {
						return suspended;
					}
					return dcr.a;
				}
			}
		} catch (Throwable undeclared) {
			// Rethrows the original throwable unchanged, checked or not.
			throw rethrow(undeclared);
		}
	}

	@Override
	public final Object b(Object object, Object object2) {
		return switch (kind) {
			case 0 -> {
				dee var3 = c((dnn) object, (dee) object2);
				dcr var4 = dcr.a;
				yield ((ArchiveExtractionCoroutine) var3).a(var4);
			}
			case 1 -> {
				dee var3 = c((dnn) object, (dee) object2);
				dcr var4 = dcr.a;
				yield ((ArchiveExtractionCoroutine) var3).a(var4);
			}
			default -> {
				dee var3 = c((dnn) object, (dee) object2);
				dcr var4 = dcr.a;
				yield ((ArchiveExtractionCoroutine) var3).a(var4);
			}
		};
	}

	@Override
	public final dee c(Object scope, dee continuation) {
		return switch (kind) {
			case 0 -> {
				ArchiveExtractionCoroutine coroutine = new ArchiveExtractionCoroutine(this.input, this.collector,
						continuation, 0);
				coroutine.scope = scope;
				yield coroutine;
			}
			case 1 -> {
				ArchiveExtractionCoroutine coroutine = new ArchiveExtractionCoroutine(this.input, this.collector,
						continuation, 1, (byte[]) null);
				coroutine.scope = scope;
				yield coroutine;
			}

			default -> {
				ArchiveExtractionCoroutine coroutine = new ArchiveExtractionCoroutine(this.input, this.collector,
						continuation, 2, (char[]) null);
				coroutine.scope = scope;
				yield coroutine;
			}
		};
	}

	/**
	 * Same as the four-argument constructor; the array argument, like the one in the char[]
	 * overload, is ignored.
	 */
	public ArchiveExtractionCoroutine(InputStream input, dgc collector, dee continuation, int kind, byte[] unused) {
		super(2, continuation);
		this.kind = kind;
		this.input = input;
		this.collector = collector;
	}

	public ArchiveExtractionCoroutine(InputStream input, dgc collector, dee continuation, int kind, char[] unused) {
		super(2, continuation);
		this.kind = kind;
		this.input = input;
		this.collector = collector;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
