package callback;

/**
 * Click on the item at this adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
