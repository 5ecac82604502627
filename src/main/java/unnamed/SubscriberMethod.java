/*
 * Describes one subscriber method with its event type, thread mode, priority and sticky flag. For
 * equality, each instance builds a key once from the declaring class name, the method name and the
 * event type name, and the keys are compared. Hashing uses the Method itself.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Details about a specific event subscriber method.
 */
public class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    /**
     * Used for efficient comparison
     */
    public String methodString;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    public final synchronized void initMethodString() {
        // The key is built lazily under the instance lock, in the form A#onEvent(Event with no
        // closing parenthesis.
        if (methodString == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    //两个Method是否相等：声明它的类是否相等 ，参数列表是否相等，名字是否相等，比较他们的 mehodString 字符串是否相同。
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            initMethodString();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod)other;
            // Both keys are built before comparing, since either may still be null.
            otherSubscriberMethod.initMethodString();
            // Thread mode, priority and the sticky flag take no part in equality.
            return methodString.equals(otherSubscriberMethod.methodString);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
