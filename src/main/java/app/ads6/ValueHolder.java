/*
 * Mutable single-value container; getValue returns null until setValue is called.
 */
package app.ads6;

public class ValueHolder<T> {
    private T value;
    public void setValue(T value) {
        this.value = value;
    }
    public T getValue() {
        return this.value;
    }
}
