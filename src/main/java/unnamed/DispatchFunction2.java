/*
 * Picks one small single-argument behaviour by the integer kind fixed at construction, and applies
 * it to the argument together with the stored value. Each branch casts the argument and the value
 * to the types that branch expects, so a kind and a value must be paired correctly or apply fails
 * with a ClassCastException. Most branches either compute a result from both objects or trigger a
 * side effect on the value and return Unit. The default branch treats the value as a function that
 * maps throwables.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.Map;

import kotlin.Result.Failure;

public final class DispatchFunction2 implements Predicate {
    /**
     * Kinds 0 to 14 each have a branch in apply, and any other number falls to the default branch
     * that maps throwables.
     */
    private final int kind;
    /**
     * Its expected type depends on kind; for example, kinds 3 to 5 need a ValueChannel and kind 13
     * needs an IntMapper.
     */
    public final Object value;

    public DispatchFunction2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public DispatchFunction2(int kind) {
        this.kind = kind;
        this.value = "";
    }

    @Override
    public final Object apply(Object obj) {
        int selected = kind;
        switch (selected) {
            case 0:
                // The identity check prints a placeholder when an object contains itself, instead
                // of recursing into its own string form.
                if (obj == value) {
                    return "(this)";
                }
                return String.valueOf(obj);
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // getClass() here only forces a NullPointerException for a null entry before the
                // view is read.
                entry.getClass();
                View view = (View) entry.getValue();
                int apiLevel = ViewSupport.apiLevel;
                String transitionName = view.getTransitionName();
                // Looks up the view's transition name within the iterable held in value.
                return CollectionUtils.findByName((Iterable) value, transitionName);
            case 2:
                ((String) obj).getClass();
                // Unit is returned only once the registry's lifecycle state is flagged as created;
                // any earlier call throws.
                if (((LifecycleStatus) ((StateRegistry) value).lifecycleState).created) {
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
            // Kinds 3, 4 and 5 behave the same: unboxing throws on a null Long, and the value is
            // then offered to the channel.
            case 3:
                ((Long) obj).longValue();
                ((ValueChannel) value).offer((Long) obj);
                return Unit.INSTANCE;
            case 4:
                ((Long) obj).longValue();
                ((ValueChannel) value).offer((Long) obj);
                return Unit.INSTANCE;
            case 5:
                ((Long) obj).longValue();
                ((ValueChannel) value).offer((Long) obj);
                return Unit.INSTANCE;
            case 6:
                // The throwable is ignored, so any completion, whether failed or not, closes the
                // dispatcher.
                Throwable ignoredCause = (Throwable) obj;
                ((ExecutorDispatcher) value).close();
                return Unit.INSTANCE;
            case 7:
                Throwable error = (Throwable) obj;
                return HttpClientFactory.handleError((HttpClientFactory) value, error);
            case 8:
                ShareTarget shareTarget = (ShareTarget) obj;
                shareTarget.getClass();
                // Only the a_2 fields of the two share targets are compared.
                if (shareTarget.a_2 == ((ShareTarget) value).a_2) {
                    return true;
                }
                return false;
            case 9:
                float progress = ((Float) obj).floatValue();
                ((LogBuilder) NsdSendProvider.log.getLog().withSite(522)).log("Upload progress: %s", Float.valueOf(progress));
                // Kinds 9 and 10 differ only in the log site and in the second constructor
                // argument, 1 here and 0 below; both emit under code 1005.
                SetMeterValueAction action = new SetMeterValueAction(progress, 1);
                ((Continuation2) value).emit(1005, action);
                return Unit.INSTANCE;
            case 10:
                float secondProgress = ((Float) obj).floatValue();
                ((LogBuilder) NsdSendProvider.log.getLog().withSite(549)).log("Upload progress: %s", Float.valueOf(secondProgress));
                SetMeterValueAction secondAction = new SetMeterValueAction(secondProgress, 0);
                ((Continuation2) value).emit(1005, secondAction);
                return Unit.INSTANCE;
            case 11:
                if (obj == value) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            case 12:
                obj.getClass();
                return ((DataSourceProvider) value).get();
            case 13:
                return ((IntMapper) value).map(((Integer) obj).intValue());
            case 14:
                obj.getClass();
                // Puts the value's string form in front of the argument; for example, value "ab"
                // and argument "c" give "abc".
                return String.valueOf(value).concat((String) obj);
            default:
                // Keeps the mapped throwable only if its message equals the original's message or
                // the original's toString(). For example, an original "java.io.IOException: x"
                // whose mapping has message "x" is kept, while a mapping with message "y" becomes
                // null. Any exception inside the try, including the NullPointerException a null
                // mapping causes at getMessage(), is caught and turned into a Failure.
                Throwable thrown = (Throwable) obj;
                int recoveryMode = ErrorRecovery.MODE;
                Object result;
                try {
                    Throwable mapped = (Throwable) ((Predicate) value).apply(thrown);
                    result = mapped;
                    if (!Closeables.areEqual(thrown.getMessage(), mapped.getMessage()) && !Closeables.areEqual(mapped.getMessage(), thrown.toString())) {
                        result = null;
                    }
                } catch (Throwable e) {
                    result = CollectionUtils.createFailure(e);
                }
                // A failed mapping yields no throwable.
                return (Throwable) (result instanceof Failure ? null : result);
        }
    }
}
