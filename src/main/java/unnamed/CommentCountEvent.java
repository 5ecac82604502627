package unnamed;

/**
 * Posted after a comment on a work is added or deleted: the work id, the kind of change and the new comment count.
 */
public class CommentCountEvent extends WorkCountEvent {
}
