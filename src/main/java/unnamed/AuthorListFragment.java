package unnamed;

/**
 * Search page "作者" (SearchActivity): the search results carry no list for it, so the page stays blank.
 */
public class AuthorListFragment extends EmptyFragment {

    public static AuthorListFragment newInstance() {
        return new AuthorListFragment();
    }
}
