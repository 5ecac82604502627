package unnamed;

/**
 * Search page "热门" (SearchActivity): the search results carry no list for it, so the page stays blank.
 */
public class HotPoemFragment extends EmptyFragment {

    public static HotPoemFragment newInstance() {
        return new HotPoemFragment();
    }
}
