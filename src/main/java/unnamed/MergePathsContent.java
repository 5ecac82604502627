/*
 * Combines the paths of the path contents that precede it in a content list into one Android Path,
 * following the mode of its MergePaths model. collectPrecedingPaths must run first: it walks back
 * to this object, then moves every earlier PathContent into pathContents and removes it from the
 * iterated list. getPath rebuilds resultPath on each call, either appending all paths or applying
 * a Path boolean operation; the three Path fields are reused, so the returned Path is overwritten
 * by the next call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements PathContent, GreedyContent {
    public final Path firstPath = new Path();
    public final Path tempPath = new Path();
    public final Path resultPath = new Path();
    public final List<PathContent> pathContents = new ArrayList<>();
    public final String name;
    public final MergePaths mergePaths;

    public MergePathsContent(MergePaths mergePaths) {
        this.name = mergePaths.getName();
        this.mergePaths = mergePaths;
    }

    @Override public void setContents(List<Content> contentsBefore,
                                      List<Content> contentsAfter) {
        // Forwards the surrounding contents to each collected child.
        for (int i = 0; i < pathContents.size(); i++) {
            pathContents.get(i).setContents(contentsBefore, contentsAfter);
        }
    }

    @Override public void collectPrecedingPaths(ListIterator<Content> itr) {
        // Steps the cursor backward until it has passed this object, so only contents before it
        // are considered.
        while (itr.hasPrevious() && itr.previous() != this) {
            // Do nothing
        }
        // Collects nearest first: for a list A, B, this with the cursor at the end, pathContents
        // becomes B, A and the list is left holding only this.
        while (itr.hasPrevious()) {
            Content previousContent = itr.previous();
            if (previousContent instanceof PathContent) {
                pathContents.add((PathContent) previousContent);
                itr.remove();
            }
        }
    }

    @Override public Path getPath() {
        resultPath.reset();

        // A hidden merge yields the freshly reset, empty path.
        if (mergePaths.isHidden()) {
            return resultPath;
        }

        switch (mergePaths.getMode()) {
            case MERGE:
                addContentPaths();
                break;
            case ADD:
                mergeWithOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                // REVERSE_DIFFERENCE subtracts firstPath from tempPath, so the result is the union
                // of the farther contents minus the content nearest this one.
                mergeWithOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                mergeWithOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                // A mode not listed leaves resultPath empty.
                mergeWithOp(Path.Op.XOR);
        }

        return resultPath;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void mergeWithOp(Path.Op op) {
        tempPath.reset();
        firstPath.reset();

        // Indexes from the last down to 1 are collected into tempPath; index 0 becomes the first
        // operand separately.
        for (int i = pathContents.size() - 1; i >= 1; i--) {
            PathContent content = pathContents.get(i);
            // A group contributes each child path after applying the group's transform matrix.
            if (content instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) content;
                List<PathContent> pathList = contentGroup.getPathContents();
                for (int j = pathList.size() - 1; j >= 0; j--) {
                    Path path = pathList.get(j).getPath();
                    path.transform(contentGroup.getTransformMatrix());
                    tempPath.addPath(path);
                }
            } else {
                tempPath.addPath(content.getPath());
            }
        }

        // With nothing collected this get throws IndexOutOfBoundsException.
        PathContent content = pathContents.get(0);
        if (content instanceof ContentGroup) {
            ContentGroup contentGroup = (ContentGroup) content;
            List<PathContent> pathList = contentGroup.getPathContents();
            for (int i = 0; i< pathList.size(); i++) {
                Path path = pathList.get(i).getPath();
                path.transform(contentGroup.getTransformMatrix());
                firstPath.addPath(path);
            }
        } else {
            firstPath.set(content.getPath());
        }

        // Writes the combination of firstPath and tempPath into resultPath.
        resultPath.op(firstPath, tempPath, op);
    }

    /**
     * MERGE mode appends each path with no boolean operation, so overlaps are kept.
     */
    public final void addContentPaths() {
        for (int i = 0; i< pathContents.size(); i++) {
            resultPath.addPath(pathContents.get(i).getPath());
        }
    }
}
