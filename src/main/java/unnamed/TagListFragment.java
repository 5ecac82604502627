package unnamed;

/**
 * Search page "标签" (SearchActivity): the search results carry no list for it, so the page stays blank.
 */
public class TagListFragment extends EmptyFragment {

    public static TagListFragment newInstance() {
        return new TagListFragment();
    }
}
