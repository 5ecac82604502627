/*
 * Interface that maps an int source ID to three strings: a label, a subtitle and an icon name.
 */
package unnamed;

public interface ResourceNameResolver {
    String getLabel(int srcId);

    String getSubtitle(int srcId);

    String getIconName(int srcId);
}
