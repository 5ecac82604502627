/*
 * Plain holder for an array of Paths and two single Paths, set in the constructor and returned by
 * the getters as the same references.
 */
package unnamed;

import android.graphics.Path;

public class PathGroup {

    public Path[] paths;
    public Path path;
    public Path path1;

    public PathGroup(Path[] paths, Path path, Path path1) {
        this.paths = paths;
        this.path = path;
        this.path1 = path1;
    }


    public Path getPath() {
        return path;
    }

    public Path getPath1() {
        return path1;
    }

    public Path[] getPaths() {
        return paths;
    }

}
