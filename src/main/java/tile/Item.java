package tile;

/**
 * A row of the render pool; see model.Item.
 */
public class Item extends model.Item {
}
