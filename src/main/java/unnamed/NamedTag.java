package unnamed;

public class NamedTag {
    public String name;
    public byte priority;

    /**
     * priority is left at 0, the default for a byte field.
     */
    public NamedTag(String _name) {
        name = _name;
    }

    public NamedTag(String _name, byte _priority) {
        name = _name;
        priority = _priority;
    }

    public String getName() {
        return name;
    }

    public byte getPriority() {
        return priority;
    }
}
