package unnamed;

/** The dictionary that AskResponder writes back to the sender. */
public final class ResponseBody extends PlistDict {

    public String toJson() {
        return n();
    }
}
