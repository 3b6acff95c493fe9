/*
 * Builds a new Session from the stored context, config and an empty prefix for each call, and
 * returns a DirectResolver over it. Each call also records, in a caller-shared boolean array, that
 * the function ran.
 */
package unnamed;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class CachedFunction implements Function {

    public final Context2 context;
    public final NameConfig options;
    public final String prefix;
    /**
     * Caller-supplied flag array; apply writes element 0, so the array needs at least one element,
     * and the owner can read it to learn that apply ran.
     */
    public final boolean[] seen;

    public CachedFunction(Context2 context, NameConfig nameConfig, boolean[] kept) {
        this.context = context;
        this.options = nameConfig;
        this.prefix = "";
        this.seen = kept;
    }

    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        String name = (String) obj;
        Session session = new Session(this.context, this.options, this.prefix);
        boolean legacy = this.options.legacy;
        DirectResolver directResolver = new DirectResolver(session);
        this.seen[0] = true;
        return directResolver;
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
