/*
 * Extends DescriptorBase and ResultBase with flags for the external, infix, inline, operator and
 * suspend modifiers.
 */
package unnamed;

public interface FunctionDescriptor<R> extends DescriptorBase<R>, ResultBase<R> {
    public boolean isExternal();
    public boolean isInfix();
    public boolean isInline();
    public boolean isOperator();
    @Override
    public boolean isSuspend();
}
