package unnamed;

/** A future a completion settles (AndroidAsync's SimpleFuture.setComplete): a failure, or else a value. */
public interface ResultHolder {
    void setResult(Exception exception, Object value);
}
