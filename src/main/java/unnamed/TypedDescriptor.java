package unnamed;

/**
 * Generic interface that fixes FunctionDescriptor's type argument to Unit and adds no members.
 */
public interface TypedDescriptor<V> extends FunctionDescriptor<Unit> {
}
