package resource;

/**
 * Maps string names to ids and back.
 */
public interface StringProvider {

    int getId(String name);

    int lookupId(String name, boolean checkLoaded);

    boolean containsId(int id);

    boolean containsName(String name);

    String getString(int id);
}
