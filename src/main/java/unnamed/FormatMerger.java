package unnamed;

public interface FormatMerger {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    Format merge(Format format, Format manifestFormat);
}
