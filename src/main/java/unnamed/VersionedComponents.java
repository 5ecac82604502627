/*
 * Creates a default resolver, range marker and registry once in the constructor and holds them in
 * final fields. It reports the static VERSION_NAME as its name, and initialize does nothing.
 */
package unnamed;

public class VersionedComponents implements ContentSource {
    public static String VERSION_NAME = "2.0.99";
    public final NameResolver logger;
    public final RangeMarker cache;
    public final ComponentRegistry registry;

    public VersionedComponents() {
        this.logger = new DefaultNameResolver();
        this.cache = new DefaultRangeMarker();
        this.registry = new DefaultComponentRegistry();
    }

    @Override
    public NameResolver getSource() {
        return logger;
    }

    @Override
    public void initialize() {

    }

    @Override
    public String getName() {
        return VERSION_NAME;
    }

}
