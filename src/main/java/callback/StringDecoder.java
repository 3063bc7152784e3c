package callback;

/**
 * Tells the owner which item of a list was tapped.
 */
public interface StringDecoder<T> {
    void onItemClick(T item);
}
