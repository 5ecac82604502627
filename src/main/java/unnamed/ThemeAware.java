package unnamed;

/**
 * Implemented by activities, fragments and views that redraw themselves when the skin changes.
 */
public interface ThemeAware {
    default void onThemeChanged() {
    }
}
