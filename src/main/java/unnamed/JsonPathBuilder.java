package unnamed;

/**
 * Builds a JSONPath string from a stack of path entry kinds, names and array indexes.
 */
public final class JsonPathBuilder {

    /**
     * Only the first depth slots are read, so each array needs at least depth entries; kinds other
     * than 1 to 5 append nothing.
     */
    public static String format(int depth, int[] pathStack, String[] names, int[] arrayPathIx) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i = 0; i < depth; i++) {
            switch (pathStack[i]) {
            // array entries: append the index
            case 1:
            case 2:
                sb.append('[').append(arrayPathIx[i]).append(']');
                break;
            // object entries and field names: append the name
            case 3:
            case 4:
            case 5:
                sb.append('.');
                String name = names[i];
                // A null name still leaves the dot, e.g. "$." for a lone object entry.
                if (name != null) {
                    sb.append(name);
                }
                break;
            }
        }
        return sb.toString();
    }
}
