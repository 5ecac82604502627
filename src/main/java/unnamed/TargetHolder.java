/*
 * Holds a mutable Target reference and renders it as the class name followed by the target's name
 * and value.
 */
package unnamed;

public final class TargetHolder implements Key2 {
    public Target target;

    public Target getTarget() {
        return target;
    }

    @Override
    public String toString() {
        // Requires target to be set, since its name and value are read directly.
        return new StringBuffer(64).append(TargetHolder.class.getName()).append(" [")
            .append(target.getName()).append(", ").append(target.getValue())
            .append("]").toString(); 
    }
}
