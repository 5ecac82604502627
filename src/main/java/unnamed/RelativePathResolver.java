/*
 * Computes one path relative to a base after normalizing both, adding checks to Path.relativize. A
 * base starting with .. segments must be matched by the same leading .. segments in the path, or
 * IllegalArgumentException is thrown. A trailing separator is stripped, and an empty base that
 * differs from the path returns the normalized path.
 */
package unnamed;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * 相对路径解析器
 */
public final class RelativePathResolver {

    public static final RelativePathResolver INSTANCE = new RelativePathResolver();
    public static final Path EMPTY_PATH = Paths.get("");
    public static final Path PARENT_PATH = Paths.get("..");

    /**
     * 获取相对路径
     */
    public final Path relativize(Path path, Path base) {
        Path relativize;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(base, "base");
        Path normalizedBase = base.normalize();
        Path path2 = path.normalize();
        Path result = normalizedBase.relativize(path2);
        // Scans only the leading .. names of base, and the first other name ends the scan; e.g.
        // base ../a with path b fails at index 0.
        int count = Math.min(normalizedBase.getNameCount(), path2.getNameCount());
        for (int i = 0; i < count; i++) {
            if (Intrinsics.areEqual(normalizedBase.getName(i), PARENT_PATH)) {
                if (!Intrinsics.areEqual(path2.getName(i), PARENT_PATH)) {
                    throw new IllegalArgumentException("Unable to compute relative path");
                }
            } else {
                break;
            }
        }
        if (Intrinsics.areEqual(path2, normalizedBase) || !Intrinsics.areEqual(normalizedBase, EMPTY_PATH)) {
            String string = result.toString();
            String separator = result.getFileSystem().getSeparator();
            Intrinsics.checkNotNullExpressionValue(separator, "getSeparator(...)");
            // When the text ends with the separator, that many characters are dropped and the path
            // is rebuilt through the same file system.
            if (Strings2.endsWith(string, separator, false, 2, null)) {
                relativize = result.getFileSystem().getPath(Substrings.dropLast(string, result.getFileSystem().getSeparator().length()));
            } else {
                relativize = result;
            }
        } else {
            relativize = path2;
        }
        Intrinsics.checkNotNull(relativize);
        return relativize;
    }
}
