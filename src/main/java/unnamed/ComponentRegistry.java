/*
 * Builds three helper objects once at construction and exposes the name resolver as the content
 * source; getName always throws UnsupportedOperationException and initialize does nothing.
 */
package unnamed;

public class ComponentRegistry implements ContentSource {
    public final NameResolver firstHelper;
    public final RangeMarker secondHelper;
    public final ComponentHandler thirdHelper;

    public ComponentRegistry() {
        firstHelper = new NameResolver();
        secondHelper = new DefaultRangeMarker();
        thirdHelper = new DefaultComponentHandler();
    }

    public NameResolver getFirstHelper() {
        return firstHelper;
    }

    @Override
    public ContentProvider getSource() {
        // Returns the same instance as getFirstHelper.
        return firstHelper;
    }

    @Override
    public String getName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void initialize() {
    }
}
