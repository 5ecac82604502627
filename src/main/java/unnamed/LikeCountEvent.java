package unnamed;

/**
 * Posted after a like or dislike of a work: the work id, the kind of change and the new like count.
 */
public class LikeCountEvent extends WorkCountEvent {
}
