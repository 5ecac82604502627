/*
 * Chapter metadata that adds a title and a short level to BaseMeta.
 */
package unnamed;

public interface ChapterMeta extends BaseMeta {
    String getTitle();

    short getLevel();
}
