/*
 * Turns parallel arrays of path-step kinds, keys and indices into a JSONPath-style string that
 * starts with "$".
 */
package util.path;

public final class JsonPath {

    public static final int KIND_ROOT = 6;
    public static final int KIND_SUBSCRIPT = 2;
    public static final int KIND_FIELD = 4;
    public static final int KIND_MEMBER = 3;
    public static final int KIND_PROPERTY = 5;
    public static final int KIND_INDEX = 1;
    public static final int KIND_END = 8;
    public static final int KIND_NAME = 7;

    private JsonPath() {
    }

    /**
     * Reads only the first depth entries, so every array must hold at least that many. Kinds
     * {KIND_FIELD, KIND_INDEX}, keys {"a", null} and indices {0, 3} give "$.a[3]". Root, end, name
     * and unknown kinds add nothing, and a null key adds just ".".
     */
    public static String toPath(int depth, int[] kinds, String[] keys, int[] indices) {
        StringBuilder builder = new StringBuilder();
        builder.append('$');
        for (int i = 0; i < depth; ++i) {
            switch (kinds[i]) {
                case KIND_INDEX:
                case KIND_SUBSCRIPT:
                    builder.append('[');
                    builder.append(indices[i]);
                    builder.append(']');
                    break;
                case KIND_FIELD:
                case KIND_PROPERTY:
                case KIND_MEMBER:
                    builder.append('.');
                    if (keys[i] != null) {
                        builder.append(keys[i]);
                    }
                    break;
                default:
                    break;
            }
        }
        return builder.toString();
    }

}
