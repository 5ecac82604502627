/*
 * An iteration contract: hasNext, then accept with an EventBus, which returns a VisitResult.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
public interface RecordVisitor {
    boolean hasNext();
    VisitResult accept(EventBus context);
}
