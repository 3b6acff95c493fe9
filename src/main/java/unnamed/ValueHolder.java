/*
 * Mutable holder of four public untyped slots; each constructor ends up in the no-argument one, so
 * every slot starts null.
 */
package unnamed;

public final class ValueHolder {
    public Object value;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;

    public ValueHolder() {
        this.firstValue = null;
        this.secondValue = null;
        this.thirdValue = null;
    }

    public ValueHolder(char[] chars) {
        this();
    }

    public ValueHolder(byte[] bytes) {
        this();
    }
}
