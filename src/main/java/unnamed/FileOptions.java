/*
 * Maps a follow-symlinks flag to shared, precomputed option values for java.nio.file calls: a
 * LinkOption array and a FileVisitOption set.
 */
package unnamed;

import java.nio.file.FileVisitOption;
import java.nio.file.LinkOption;
import java.util.Set;

public final class FileOptions {
    public static final FileOptions INSTANCE = new FileOptions();

    public static final LinkOption[] LINK_OPTIONS_NOFOLLOW = new LinkOption[]{LinkOption.NOFOLLOW_LINKS};
    public static final LinkOption[] LINK_OPTIONS_FOLLOW = new LinkOption[0];

    /**
     * Following links is the default and needs no option, hence the empty array; not following
     * passes NOFOLLOW_LINKS.
     */
    public final LinkOption[] linkOptions(boolean followLinks) {
            return followLinks ? LINK_OPTIONS_FOLLOW : LINK_OPTIONS_NOFOLLOW;
    }

    public static final Set<FileVisitOption> VISIT_OPTIONS_NOFOLLOW = EmptySetFactory.create();
    public static final Set<FileVisitOption> VISIT_OPTIONS_FOLLOW = SingletonSetFactory.create(FileVisitOption.FOLLOW_LINKS);

    public final Set<FileVisitOption> visitOptions(boolean followLinks) {
        return followLinks
                ? VISIT_OPTIONS_FOLLOW
                : VISIT_OPTIONS_NOFOLLOW;
    }
}
