/*
 * Holds a tag name and a byte priority; both fields are public and mutable.
 */
package unnamed;

public class NamedTag {
    public String name;
    public byte priority;

    /**
     * The priority keeps its default of 0 when only a name is given.
     */
    public NamedTag(String name) {
        this.name = name;
    }

    public NamedTag(String name, byte priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public byte getPriority() {
        return priority;
    }
}
